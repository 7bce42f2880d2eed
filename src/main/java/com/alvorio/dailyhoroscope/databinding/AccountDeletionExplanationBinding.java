/*
 * Holds typed references to the button and the text view of the account_deletion_explanation
 * layout. inflate builds the layout with no parent and passes it to bind. bind finds both views
 * under the root, then either returns a binding holding them or throws, naming the first one
 * missing.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the account deletion explanation screen (account_deletion_explanation).
 */
public final class AccountDeletionExplanationBinding implements ViewBinding {
  private final View rootView;

  public final Button btnAccountDeletion;

  public final TextView tvSubscriptionCancel;

  private AccountDeletionExplanationBinding(View rootView,
      Button btnAccountDeletion,
      TextView tvSubscriptionCancel) {
    this.rootView = rootView;
    this.btnAccountDeletion = btnAccountDeletion;
    this.tvSubscriptionCancel = tvSubscriptionCancel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AccountDeletionExplanationBinding inflate(LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not applied; the caller sizes
    // the root when adding it.
    return bind(inflater.inflate(R.layout.account_deletion_explanation, null, false));
  }

  private static AccountDeletionExplanationBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.btn_account_deletion;
      // The search covers the root's descendants, not the root itself. A view of another type
      // under this id fails with a ClassCastException at this assignment.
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
