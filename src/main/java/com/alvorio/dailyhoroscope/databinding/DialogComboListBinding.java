package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the combo contents dialog (dialog_combo_list).
 */
public final class DialogComboListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ListView profileList;

  private DialogComboListBinding(@NonNull View rootView,
      @NonNull ListView profileList) {
    this.rootView = rootView;
    this.profileList = profileList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComboListBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.profile_list;
      ListView profileList = ViewBindings.findChildViewById(rootView, id);
      if (profileList == null) {
        break missingId;
      }

      return new DialogComboListBinding(rootView, profileList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
