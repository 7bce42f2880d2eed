package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the account deletion explanation screen (account_deletion_explanation).
 */
public final class AccountDeletionExplanationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnAccountDeletion;

  @NonNull
  public final TextView tvSubscriptionCancel;

  private AccountDeletionExplanationBinding(@NonNull View rootView,
      @NonNull Button btnAccountDeletion,
      @NonNull TextView tvSubscriptionCancel) {
    this.rootView = rootView;
    this.btnAccountDeletion = btnAccountDeletion;
    this.tvSubscriptionCancel = tvSubscriptionCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeletionExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.account_deletion_explanation, null, false));
  }

  @NonNull
  private static AccountDeletionExplanationBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.btn_account_deletion;
      Button btnAccountDeletion = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDeletion == null) {
        break missingId;
      }

      id = R.id.tv_subscription_cancel;
      TextView tvSubscriptionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionCancel == null) {
        break missingId;
      }

      return new AccountDeletionExplanationBinding(rootView, btnAccountDeletion, tvSubscriptionCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
