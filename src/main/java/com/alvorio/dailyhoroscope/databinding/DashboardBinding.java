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
import com.google.android.play.core.appupdate.e;

/**
 * Holds typed references to the dashboard layout's views; an instance exists only once bind has
 * found every required view.
 */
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
    @NonNull
    public final View rootView;

    /**
     * Stores the views it is given without checking them; bind is the only path shown that checks
     * for missing views before calling it.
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
     * Binds to an already inflated layout and throws NullPointerException on the first missing
     * required view instead of returning a partial binding.
     */
    @NonNull
    public static DashboardBinding bind(@NonNull ConstraintLayout rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a failed lookup breaks out with id
        // naming the view that was missing; the lookup order decides which missing view gets
        // reported first.
        missingId: {
            id = R.id.badgelayout;
            // This view is looked up only to require that it exists; it is not kept in the
            // binding.
            ConstraintLayout badgelayout = (ConstraintLayout) e.h(R.id.badgelayout, rootView);
            if (badgelayout == null) {
                break missingId;
            }

            id = R.id.btnaddcart;
            MaterialButton btnaddcart = (MaterialButton) e.h(R.id.btnaddcart, rootView);
            if (btnaddcart == null) {
                break missingId;
            }

            id = R.id.btnbuynow;
            MaterialButton btnbuynow = (MaterialButton) e.h(R.id.btnbuynow, rootView);
            if (btnbuynow == null) {
                break missingId;
            }

            id = R.id.btnchangelanguage;
            Button btnchangelanguage = (Button) e.h(R.id.btnchangelanguage, rootView);
            if (btnchangelanguage == null) {
                break missingId;
            }

            id = R.id.btnchangeprofile;
            Button btnchangeprofile = (Button) e.h(R.id.btnchangeprofile, rootView);
            if (btnchangeprofile == null) {
                break missingId;
            }

            // Like badgelayout, img_recycleview, imgauthentic, imgpages, imgpdf, ll_language,
            // ll_profile, profileview, txtlanguage and txtprofile are required to exist but are
            // then dropped.
            id = R.id.img_recycleview;
            LinearLayout imgRecycleview = (LinearLayout) e.h(R.id.img_recycleview, rootView);
            if (imgRecycleview == null) {
                break missingId;
            }

            id = R.id.imgauthentic;
            ImageView imgauthentic = (ImageView) e.h(R.id.imgauthentic, rootView);
            if (imgauthentic == null) {
                break missingId;
            }

            id = R.id.imgpages;
            ImageView imgpages = (ImageView) e.h(R.id.imgpages, rootView);
            if (imgpages == null) {
                break missingId;
            }

            id = R.id.imgpdf;
            ImageView imgpdf = (ImageView) e.h(R.id.imgpdf, rootView);
            if (imgpdf == null) {
                break missingId;
            }

            id = R.id.imgremedies;
            ImageView imgremedies = (ImageView) e.h(R.id.imgremedies, rootView);
            if (imgremedies == null) {
                break missingId;
            }

            id = R.id.imgvedic;
            ImageView imgvedic = (ImageView) e.h(R.id.imgvedic, rootView);
            if (imgvedic == null) {
                break missingId;
            }

            id = R.id.layout_pages;
            LinearLayout layoutPages = (LinearLayout) e.h(R.id.layout_pages, rootView);
            if (layoutPages == null) {
                break missingId;
            }

            id = R.id.ll_language;
            LinearLayout llLanguage = (LinearLayout) e.h(R.id.ll_language, rootView);
            if (llLanguage == null) {
                break missingId;
            }

            id = R.id.ll_profile;
            LinearLayout llProfile = (LinearLayout) e.h(R.id.ll_profile, rootView);
            if (llProfile == null) {
                break missingId;
            }

            id = R.id.profilelayout;
            // No cast is applied here, so profilelayout may be any View type in the layout.
            View profilelayout = e.h(R.id.profilelayout, rootView);
            if (profilelayout == null) {
                break missingId;
            }

            id = R.id.profileview;
            ConstraintLayout profileview = (ConstraintLayout) e.h(R.id.profileview, rootView);
            if (profileview == null) {
                break missingId;
            }

            id = R.id.txtauthentic;
            TextView txtauthentic = (TextView) e.h(R.id.txtauthentic, rootView);
            if (txtauthentic == null) {
                break missingId;
            }

            id = R.id.txtlanguage;
            TextView txtlanguage = (TextView) e.h(R.id.txtlanguage, rootView);
            if (txtlanguage == null) {
                break missingId;
            }

            id = R.id.txtlanguagename;
            TextView txtlanguagename = (TextView) e.h(R.id.txtlanguagename, rootView);
            if (txtlanguagename == null) {
                break missingId;
            }

            id = R.id.txtpages;
            TextView txtpages = (TextView) e.h(R.id.txtpages, rootView);
            if (txtpages == null) {
                break missingId;
            }

            id = R.id.txtpdf;
            TextView txtpdf = (TextView) e.h(R.id.txtpdf, rootView);
            if (txtpdf == null) {
                break missingId;
            }

            id = R.id.txtprofile;
            TextView txtprofile = (TextView) e.h(R.id.txtprofile, rootView);
            if (txtprofile == null) {
                break missingId;
            }

            id = R.id.txtprofilename;
            TextView txtprofilename = (TextView) e.h(R.id.txtprofilename, rootView);
            if (txtprofilename == null) {
                break missingId;
            }

            id = R.id.txtremedies;
            TextView txtremedies = (TextView) e.h(R.id.txtremedies, rootView);
            if (txtremedies == null) {
                break missingId;
            }

            id = R.id.txtvedic;
            TextView txtvedic = (TextView) e.h(R.id.txtvedic, rootView);
            if (txtvedic == null) {
                break missingId;
            }

            return new DashboardBinding(rootView, btnaddcart,
                    btnbuynow, btnchangelanguage, btnchangeprofile,
                    imgremedies, imgvedic, layoutPages,
                    profilelayout, txtauthentic, txtlanguagename,
                    txtpages, txtpdf, txtprofilename, txtremedies, txtvedic);
        }
        // Reached only through a break, so id holds the first missing view; getResourceName turns
        // it into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
