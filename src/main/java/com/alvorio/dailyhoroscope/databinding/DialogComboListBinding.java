/*
 * Binds the combo dialog's single ListView under a root that the caller has already inflated;
 * there is no inflate method, so the caller owns inflation. If profile_list is absent, bind throws
 * a NullPointerException naming it and no binding is created.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.ListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the combo contents dialog (dialog_combo_list).
 */
public final class DialogComboListBinding implements ViewBinding {
  private final View rootView;

  public final ListView profileList;

  private DialogComboListBinding(View rootView,
      ListView profileList) {
    this.rootView = rootView;
    this.profileList = profileList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogComboListBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    // With a single lookup, a failure always reports profile_list.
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
