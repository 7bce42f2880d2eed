/*
 * Shows a PDF report page by page and, for sample reports, offers a purchase bar. onCreate reads
 * the file path, name, SKU, parent SKU, language, user profile and UI flag from the intent extras,
 * titles the toolbar, and builds a PDFPagerAdapter for the path. Purchase results come back
 * through onActivityResult and are passed on to AddtoCartListener, and onDestroy releases what the
 * adapter holds.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.AddtoCartListener;
import com.alvorio.horoscope.hindi.R;
import com.google.gson.Gson;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

public class PdfActivity extends AppCompatActivity {
    public PDFViewPager pdfViewPager;
    public String pdfPath;
    public String pdfFileName;
    public PDFPagerAdapter pdfAdapter;
    public ConstraintLayout paymentContainer;
    public String parentSku = "";
    public UserVarients userData;
    public String sku = "";
    public String reportLanguage = "";
    public boolean fromNewUi = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_activity);
        Bundle extras = this.getIntent().getExtras();
        // Path and name are read only as a pair; if either key is missing both stay null.
        if (extras.containsKey("PDFREPORTPATH") && extras.containsKey("PDFFILENAME")) {
            this.pdfPath = extras.getString("PDFREPORTPATH");
            this.pdfFileName = extras.getString("PDFFILENAME");
        }

        if (extras.containsKey("user_data")) {
            Gson gson = new Gson();
            // The profile travels as a JSON string and is rebuilt into a UserVarients with Gson.
            this.userData = gson.fromJson(extras.getString("user_data"), UserVarients.class);
        }

        if (extras.containsKey("SKU")) {
            this.sku = extras.getString("SKU");
        }

        if (extras.containsKey("parent_sku")) {
            this.parentSku = extras.getString("parent_sku");
        }

        if (extras.containsKey("reportLanguage")) {
            this.reportLanguage = extras.getString("reportLanguage");
        }

        if (extras.containsKey("isFromNewUi")) {
            this.fromNewUi = extras.getBoolean("isFromNewUi");
        }

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        // With a SKU the title is the product name from StaticMethods.getSkuProducts followed by
        // the "sample" string; without one it is the file name.
        if (!this.sku.equals("")) {
            toolbar.setTitle(StaticMethods.getSkuProducts(this, this.sku) + this.getString(R.string.sample));
        } else {
            toolbar.setTitle(this.pdfFileName);
        }

        this.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new PdfCloseClickListener(this));

        this.paymentContainer = this.findViewById(R.id.ll_btn_payment);
        // The purchase bar appears only for files whose path contains a "/Sample/" segment; every
        // other report hides it.
        if (this.pdfPath.contains("/Sample/")) {
            this.paymentContainer.setVisibility(View.VISIBLE);
        } else {
            this.paymentContainer.setVisibility(View.GONE);
        }

        this.pdfViewPager = this.findViewById(R.id.pdfView);

        // A failure opening the file is only logged, leaving the pager empty while the rest of the
        // screen stays usable.
        try {
            this.pdfAdapter = new PDFPagerAdapter(this, this.pdfPath);
            this.pdfViewPager.setAdapter(this.pdfAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.paymentContainer.setOnClickListener(new BuyNowClickListener(this));
    }

    @Override
    public final void onBackPressed() {
        this.finish();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 102 and 12 are forwarded to AddtoCartListener; other results get just
        // the default handling.
        if (requestCode == 102 || requestCode == 12) {
            AddtoCartListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Release the cached page bitmaps and close the PDF renderer
        if (pdfAdapter != null && pdfAdapter.f != null) {
            es.voghdev.pdfviewpager.library.adapter.d btmap = pdfAdapter.f;
            // Each non-null entry below index b is recycled and then nulled, so nothing keeps
            // referring to a recycled object afterwards.
            for (int i = 0; i < btmap.b; i++) {
                if (btmap.a[i] != null) {
                    btmap.a[i].recycle();
                    btmap.a[i] = null;
                }
            }
        }

        if (pdfAdapter != null && pdfAdapter.e != null) {
            pdfAdapter.e.close();
        }

    }
}
