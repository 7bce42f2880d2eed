/*
 * View binding for the profile dialog layout. inflate builds the layout without a parent, looks up
 * each required child by id and builds the binding only when every child is found. The binding's
 * root is the layout's top LinearLayout.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the profile dialog: a title, the list to pick from and an add-profile button.
 */
public final class DialogProfileBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final Button addProfile;
  @NonNull
  public final ListView profileList;
  @NonNull
  public final TextView selectProfile;

  public DialogProfileBinding(@NonNull LinearLayout rootView, @NonNull Button addProfile,
                              @NonNull ListView profileList, @NonNull TextView selectProfile) {
    this.rootView = rootView;
    this.addProfile = addProfile;
    this.profileList = profileList;
    this.selectProfile = selectProfile;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means no container layout params apply, and the caller must
    // show or attach the root itself.
    View view = inflater.inflate(R.layout.dialog_profile, null, false);
    // id is reassigned before each lookup so the exception names the id that failed. Lookups stop
    // at the first missing view.
    int id = R.id.addProfile;
    Button addProfile = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (addProfile != null) {
      id = R.id.profileList;
      ListView profileList = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (profileList != null) {
        id = R.id.select_profile;
        TextView selectProfile = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (selectProfile != null) {
          return new DialogProfileBinding((LinearLayout) view, addProfile, profileList, selectProfile);
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName turns the numeric id into its
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
