/*
 * Inflates the reward points layout and holds its five required views. inflate always inflates
 * detached, adds the root to the parent itself when asked, and then binds. bind looks the views up
 * in a fixed order inside a labeled block and either builds the binding or throws with the name of
 * the first missing id.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the reward points screen (reward_point).
 */
public final class RewardPointBinding implements ViewBinding {
  private final View rootView;

  public final LinearLayout layout;

  public final LinearLayout llBtnPayment;

  public final ProgressBar progressReward;

  public final TextView txtOnePoint;

  public final TextView txtRewardPoint;

  /**
   * Private, so a binding only comes out of inflate after every view has been found.
   */
  private RewardPointBinding(View rootView,
      LinearLayout layout,
      LinearLayout llBtnPayment,
      ProgressBar progressReward,
      TextView txtOnePoint,
      TextView txtRewardPoint) {
    this.rootView = rootView;
    this.layout = layout;
    this.llBtnPayment = llBtnPayment;
    this.progressReward = progressReward;
    this.txtOnePoint = txtOnePoint;
    this.txtRewardPoint = txtRewardPoint;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RewardPointBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.reward_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private static RewardPointBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    // A break out of this block skips the return and lands on the throw below, with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_btn_payment;
      LinearLayout llBtnPayment = ViewBindings.findChildViewById(rootView, id);
      if (llBtnPayment == null) {
        break missingId;
      }

      id = R.id.progress_reward;
      ProgressBar progressReward = ViewBindings.findChildViewById(rootView, id);
      if (progressReward == null) {
        break missingId;
      }

      id = R.id.txt_one_point;
      TextView txtOnePoint = ViewBindings.findChildViewById(rootView, id);
      if (txtOnePoint == null) {
        break missingId;
      }

      id = R.id.txt_reward_point;
      TextView txtRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardPoint == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new RewardPointBinding(rootView, layout, llBtnPayment, progressReward, txtOnePoint, txtRewardPoint);
    }
    // getResourceName turns the id into its full name, package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
