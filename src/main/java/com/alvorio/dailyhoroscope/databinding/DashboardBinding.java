/*
 * Gives typed access to the dashboard screen's views. bind walks a fixed list of child ids under
 * the given ConstraintLayout and returns a binding only when every one is found. Otherwise it
 * throws, naming the first id in that order that was absent. Several checked views are not kept in
 * the binding, so they must be present even though callers cannot reach them here. The resulting
 * object only holds the views it was given and carries no other state.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvorio.horoscope.hindi.R;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;

public final class DashboardBinding {
    @NonNull
    public final MaterialButton btnAddCart;
    @NonNull
    public final MaterialButton btnBuyNow;
    @NonNull
    public final Button btnChangeLanguage;
    @NonNull
    public final Button btnChangeProfile;
    @NonNull
    public final ImageView imgRemedies;
    @NonNull
    public final ImageView imgVedic;
    @NonNull
    public final LinearLayout layoutPages;
    /**
     * Typed as plain View, so any view class with this id is accepted; bind does no cast for it.
     */
    @NonNull
    public final View profileLayout;
    @NonNull
    public final TextView txtAuthentic;
    @NonNull
    public final TextView txtLanguageName;
    @NonNull
    public final TextView txtPages;
    @NonNull
    public final TextView txtPdf;
    @NonNull
    public final TextView txtProfileName;
    @NonNull
    public final TextView txtRemedies;
    @NonNull
    public final TextView txtVedic;
    /**
     * Declared as View although the constructor only accepts a ConstraintLayout, so callers
     * needing layout-specific methods must cast it back.
     */
    @NonNull
    public final View rootView;

    /**
     * Parameters come in a different order from the field declarations and are mapped by name, so
     * the argument order in bind must follow this signature, not the field list.
     */
    public DashboardBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnaddcart, @NonNull MaterialButton btnbuynow,
            @NonNull Button btnchangelanguage, @NonNull Button btnchangeprofile,
            @NonNull ImageView imgremedies,
            @NonNull ImageView imgvedic, @NonNull LinearLayout layoutPages,
            @NonNull View profilelayout,
            @NonNull TextView txtauthentic,
            @NonNull TextView txtlanguagename, @NonNull TextView txtpages, @NonNull TextView txtpdf,
            @NonNull TextView txtprofilename,
            @NonNull TextView txtremedies, @NonNull TextView txtvedic) {
        this.rootView = rootView;
        this.btnAddCart = btnaddcart;
        this.btnBuyNow = btnbuynow;
        this.btnChangeLanguage = btnchangelanguage;
        this.btnChangeProfile = btnchangeprofile;
        this.imgRemedies = imgremedies;
        this.imgVedic = imgvedic;
        this.layoutPages = layoutPages;
        this.profileLayout = profilelayout;
        this.txtAuthentic = txtauthentic;
        this.txtLanguageName = txtlanguagename;
        this.txtPages = txtpages;
        this.txtPdf = txtpdf;
        this.txtProfileName = txtprofilename;
        this.txtRemedies = txtremedies;
        this.txtVedic = txtvedic;
    }

    /**
     * Callers pass an already-inflated root; each lookup uses ViewBindings.findChildViewById,
     * which searches the views beneath rootView by id.
     */
    @NonNull
    public static DashboardBinding bind(@NonNull ConstraintLayout rootView) {
        // Assigned just before each lookup, so when a lookup fails and control breaks out of the
        // block, it names exactly the view that was missing.
        int id;
        // Every failed lookup breaks out of this labeled block to the error path below; only a
        // full pass reaches the return. Checks run in order, so if both btnbuynow and txtpdf were
        // missing, the message would name btnbuynow.
        missingId: {
            id = R.id.badgelayout;
            // Found but never stored: this lookup only enforces that the layout contains the view.
            // The same holds for img_recycleview, imgauthentic, imgpages, imgpdf, ll_language,
            // ll_profile, profileview, txtlanguage and txtprofile.
            ConstraintLayout badgelayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.badgelayout);
            if (badgelayout == null) {
                break missingId;
            }

            id = R.id.btnaddcart;
            // The cast runs before the null check, so a view with this id but of another class
            // raises ClassCastException instead of the missing-view error.
            MaterialButton btnaddcart = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnaddcart);
            if (btnaddcart == null) {
                break missingId;
            }

            id = R.id.btnbuynow;
            MaterialButton btnbuynow = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnbuynow);
            if (btnbuynow == null) {
                break missingId;
            }

            id = R.id.btnchangelanguage;
            Button btnchangelanguage = (Button) ViewBindings.findChildViewById(rootView, R.id.btnchangelanguage);
            if (btnchangelanguage == null) {
                break missingId;
            }

            id = R.id.btnchangeprofile;
            Button btnchangeprofile = (Button) ViewBindings.findChildViewById(rootView, R.id.btnchangeprofile);
            if (btnchangeprofile == null) {
                break missingId;
            }

            id = R.id.img_recycleview;
            LinearLayout imgRecycleview = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.img_recycleview);
            if (imgRecycleview == null) {
                break missingId;
            }

            id = R.id.imgauthentic;
            ImageView imgauthentic = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgauthentic);
            if (imgauthentic == null) {
                break missingId;
            }

            id = R.id.imgpages;
            ImageView imgpages = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgpages);
            if (imgpages == null) {
                break missingId;
            }

            id = R.id.imgpdf;
            ImageView imgpdf = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgpdf);
            if (imgpdf == null) {
                break missingId;
            }

            id = R.id.imgremedies;
            ImageView imgremedies = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgremedies);
            if (imgremedies == null) {
                break missingId;
            }

            id = R.id.imgvedic;
            ImageView imgvedic = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgvedic);
            if (imgvedic == null) {
                break missingId;
            }

            id = R.id.layout_pages;
            LinearLayout layoutPages = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_pages);
            if (layoutPages == null) {
                break missingId;
            }

            id = R.id.ll_language;
            LinearLayout llLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_language);
            if (llLanguage == null) {
                break missingId;
            }

            id = R.id.ll_profile;
            LinearLayout llProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_profile);
            if (llProfile == null) {
                break missingId;
            }

            id = R.id.profilelayout;
            // Unlike the other lookups, this one has no cast, matching the View-typed
            // profileLayout field.
            View profilelayout = ViewBindings.findChildViewById(rootView, R.id.profilelayout);
            if (profilelayout == null) {
                break missingId;
            }

            id = R.id.profileview;
            ConstraintLayout profileview = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.profileview);
            if (profileview == null) {
                break missingId;
            }

            id = R.id.txtauthentic;
            TextView txtauthentic = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtauthentic);
            if (txtauthentic == null) {
                break missingId;
            }

            id = R.id.txtlanguage;
            TextView txtlanguage = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtlanguage);
            if (txtlanguage == null) {
                break missingId;
            }

            id = R.id.txtlanguagename;
            TextView txtlanguagename = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtlanguagename);
            if (txtlanguagename == null) {
                break missingId;
            }

            id = R.id.txtpages;
            TextView txtpages = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtpages);
            if (txtpages == null) {
                break missingId;
            }

            id = R.id.txtpdf;
            TextView txtpdf = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtpdf);
            if (txtpdf == null) {
                break missingId;
            }

            id = R.id.txtprofile;
            TextView txtprofile = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtprofile);
            if (txtprofile == null) {
                break missingId;
            }

            id = R.id.txtprofilename;
            TextView txtprofilename = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtprofilename);
            if (txtprofilename == null) {
                break missingId;
            }

            id = R.id.txtremedies;
            TextView txtremedies = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtremedies);
            if (txtremedies == null) {
                break missingId;
            }

            id = R.id.txtvedic;
            TextView txtvedic = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtvedic);
            if (txtvedic == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the unstored views are dropped here, and
            // fifteen children plus the root go into the binding.
            return new DashboardBinding(rootView, btnaddcart,
                    btnbuynow, btnchangelanguage, btnchangeprofile,
                    imgremedies, imgvedic, layoutPages,
                    profilelayout, txtauthentic, txtlanguagename,
                    txtpages, txtpdf, txtprofilename, txtremedies, txtvedic);
        }
        // Turns the numeric id of the first missing view into its package-qualified resource name
        // for the message; getResourceName throws Resources.NotFoundException if the id has no
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child surfaces as a NullPointerException whose message carries that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
