package com.alvorio.dailyhoroscope.phaseII.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alvorio.dailyhoroscope.phaseII.di.repository.AuthRepositoryImpl;
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepositoryImpl;
import com.alvorio.dailyhoroscope.phaseII.model.PurchaseModel;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

/** Reports: an order's reports count as downloaded only when every file its report path names is in the Reports folder. */
@RunWith(RobolectricTestRunner.class)
public class YourOrdersReportsTest {

    private static PurchaseModel order(String reportPath) {
        return new PurchaseModel("Asha", reportPath, "O1", "1", "PCOL", "2026-01-01", "1", "499", "01-01-1990", "Report", "{}", "INR");
    }

    @Test
    public void reportsAvailableOnlyWhenEveryFileIsStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(CurrentSelectedStaticVariables.tagSharedPreferences, Context.MODE_PRIVATE).edit()
            .putStringSet("InappProducts", Collections.singleton("PCOL"))
            .putStringSet("SubscriptionProducts", Collections.emptySet()).commit();
        File reports = new File(context.getExternalFilesDir("/Android/data").getAbsolutePath() + "/" + context.getPackageName() + "/Reports");
        assertTrue(reports.mkdirs() || reports.isDirectory());
        assertTrue(new File(reports, "a.pdf").createNewFile());
        assertTrue(new File(reports, "b.pdf").createNewFile());
        YourOrdersViewModel viewModel = new YourOrdersViewModel(context, new AuthRepositoryImpl(), new CheckoutRepositoryImpl(context));

        assertTrue(viewModel.areReportsAvailable(order("https://reports.example/x/a.pdf,https://reports.example/y/b.pdf")));
        assertFalse(viewModel.areReportsAvailable(order("https://reports.example/x/a.pdf,https://reports.example/y/c.pdf")));
        assertTrue(viewModel.areReportsAvailable(order("https://reports.example/x/b.pdf")));
        assertFalse(viewModel.areReportsAvailable(order("https://reports.example/x/c.pdf")));
        assertFalse(viewModel.areReportsAvailable(order("NULL")));
    }
}
