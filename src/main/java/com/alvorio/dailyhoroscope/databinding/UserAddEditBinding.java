package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.alvorio.horoscope.hindi.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of the user add or edit layout.
 */
public final class UserAddEditBinding {
    @NonNull
    public final ImageView imgDate;
    @NonNull
    public final ImageView imgTime;
    @NonNull
    public final ConstraintLayout layoutDob;
    @NonNull
    public final ConstraintLayout layoutTob;
    @NonNull
    public final ConstraintLayout layoutUserAction;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final ProgressBar pbInputPlaceLoading;
    @NonNull
    public final ProgressBar progressUser;
    @NonNull
    public final RadioGroup toggleGender;
    @NonNull
    public final TextView txtDob;
    @NonNull
    public final TextView txtHeading;
    @NonNull
    public final EditText txtName;
    @NonNull
    public final AutoCompleteTextView txtPlace;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtUserAction;
    @NonNull
    public final ConstraintLayout rootView;

    public UserAddEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDate,
            @NonNull ImageView imgTime, @NonNull ConstraintLayout layoutDob,
            @NonNull ConstraintLayout layoutTob, @NonNull ConstraintLayout layoutUserAction,
            @NonNull NestedScrollView nestedScroll, @NonNull ProgressBar pbInputPlaceLoading,
            @NonNull ProgressBar progressUser, @NonNull RadioGroup toggleGender,
            @NonNull TextView txtDob, @NonNull TextView txtHeading, @NonNull EditText txtName,
            @NonNull AutoCompleteTextView txtPlace, @NonNull TextView txtTime,
            @NonNull TextView txtUserAction) {
        this.rootView = rootView;
        this.imgDate = imgDate;
        this.imgTime = imgTime;
        this.layoutDob = layoutDob;
        this.layoutTob = layoutTob;
        this.layoutUserAction = layoutUserAction;
        this.nestedScroll = nestedScroll;
        this.pbInputPlaceLoading = pbInputPlaceLoading;
        this.progressUser = progressUser;
        this.toggleGender = toggleGender;
        this.txtDob = txtDob;
        this.txtHeading = txtHeading;
        this.txtName = txtName;
        this.txtPlace = txtPlace;
        this.txtTime = txtTime;
        this.txtUserAction = txtUserAction;
    }

    @NonNull
    public static UserAddEditBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_useradd_edit, null, false);
        // id starts at the first lookup's ID because the first check runs before any later
        // assignment.
        int id = R.id.btn_female;
        missingId: {
            // The gender radio buttons, img_name, img_place, layout_name and layout_pob are
            // required but not kept; only toggleGender is exposed.
            RadioButton btnFemale = (RadioButton) ViewBindings.findChildViewById(root, R.id.btn_female);
            if (btnFemale == null) {
                break missingId;
            }
            id = R.id.btn_male;
            RadioButton btnMale = (RadioButton) ViewBindings.findChildViewById(root, R.id.btn_male);
            if (btnMale == null) {
                break missingId;
            }
            // Casts the inflated root directly; if the layout's root is not a ConstraintLayout
            // this throws ClassCastException instead of the missing-view exception.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            id = R.id.img_date;
            ImageView imgDate = (ImageView) ViewBindings.findChildViewById(root, R.id.img_date);
            if (imgDate == null) {
                break missingId;
            }
            id = R.id.img_name;
            ImageView imgName = (ImageView) ViewBindings.findChildViewById(root, R.id.img_name);
            if (imgName == null) {
                break missingId;
            }
            id = R.id.img_place;
            ImageView imgPlace = (ImageView) ViewBindings.findChildViewById(root, R.id.img_place);
            if (imgPlace == null) {
                break missingId;
            }
            id = R.id.img_time;
            ImageView imgTime = (ImageView) ViewBindings.findChildViewById(root, R.id.img_time);
            if (imgTime == null) {
                break missingId;
            }
            id = R.id.layout_dob;
            ConstraintLayout layoutDob = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_dob);
            if (layoutDob == null) {
                break missingId;
            }
            id = R.id.layout_name;
            LinearLayout layoutName = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_name);
            if (layoutName == null) {
                break missingId;
            }
            id = R.id.layout_pob;
            LinearLayout layoutPob = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_pob);
            if (layoutPob == null) {
                break missingId;
            }
            id = R.id.layout_tob;
            ConstraintLayout layoutTob = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_tob);
            if (layoutTob == null) {
                break missingId;
            }
            id = R.id.layout_user_action;
            ConstraintLayout layoutUserAction = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_user_action);
            if (layoutUserAction == null) {
                break missingId;
            }
            id = R.id.nested_scroll;
            NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(root, R.id.nested_scroll);
            if (nestedScroll == null) {
                break missingId;
            }
            id = R.id.pb_input_place_loading;
            ProgressBar pbInputPlaceLoading = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pb_input_place_loading);
            if (pbInputPlaceLoading == null) {
                break missingId;
            }
            id = R.id.progress_user;
            ProgressBar progressUser = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_user);
            if (progressUser == null) {
                break missingId;
            }
            id = R.id.toggle_gender;
            RadioGroup toggleGender = (RadioGroup) ViewBindings.findChildViewById(root, R.id.toggle_gender);
            if (toggleGender == null) {
                break missingId;
            }
            id = R.id.txt_dob;
            TextView txtDob = (TextView) ViewBindings.findChildViewById(root, R.id.txt_dob);
            if (txtDob == null) {
                break missingId;
            }
            id = R.id.txt_heading;
            TextView txtHeading = (TextView) ViewBindings.findChildViewById(root, R.id.txt_heading);
            if (txtHeading == null) {
                break missingId;
            }
            id = R.id.txt_name;
            EditText txtName = (EditText) ViewBindings.findChildViewById(root, R.id.txt_name);
            if (txtName == null) {
                break missingId;
            }
            id = R.id.txt_place;
            AutoCompleteTextView txtPlace = (AutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.txt_place);
            if (txtPlace == null) {
                break missingId;
            }
            id = R.id.txt_time;
            TextView txtTime = (TextView) ViewBindings.findChildViewById(root, R.id.txt_time);
            if (txtTime == null) {
                break missingId;
            }
            id = R.id.txt_user_action;
            TextView txtUserAction = (TextView) ViewBindings.findChildViewById(root, R.id.txt_user_action);
            if (txtUserAction == null) {
                break missingId;
            }
            return new UserAddEditBinding(rootLayout, imgDate, imgTime, layoutDob,
                    layoutTob, layoutUserAction, nestedScroll, pbInputPlaceLoading, progressUser,
                    toggleGender, txtDob, txtHeading, txtName, txtPlace, txtTime, txtUserAction);
        }
        // Reached only through a break, so id names the first view that was not found.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
