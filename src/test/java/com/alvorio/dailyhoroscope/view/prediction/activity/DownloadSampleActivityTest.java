/*
 * Gives the backend a features answer with two sample reports and two languages, then opens
 * DownloadSampleActivity with the product screen's extras and waits for its list to hold two rows.
 * The rows are expected to read the languages in the answer's order, with the second row's PDF
 * image visible.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.ShownText;
import com.alvorio.horoscope.hindi.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sample report screen, opened as the product screen's "view sample" opens it: a row for each language of the samples. */
@RunWith(RobolectricTestRunner.class)
public class DownloadSampleActivityTest {
    @Rule public BackendAnswers backend = new BackendAnswers();

    @Test
    public void eachLanguageOfTheSamplesHasARow() throws Exception {
        backend.answer("PREMIUM_PRODUCT_FEATURES.json", "{\"sampleReports\":{\"HIN\":\"https://apps.service.example/sample_hin.pdf\","
            + "\"ENG\":\"https://apps.service.example/sample_eng.pdf\"},\"availableLanguages\":[\"Hindi\",\"English\"]}");
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the screen is built, so any permission check it makes while opening finds
        // the permission held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent(app, DownloadSampleActivity.class).putExtra("sku", "LI").putExtra("isFromNewUi", true);
        DownloadSampleActivity screen = Robolectric.buildActivity(DownloadSampleActivity.class, intent).setup().get();

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The rows appear only once the answer has been loaded, hence the wait; asserting its
        // result makes a timeout fail here, not at the text check.
        assertTrue(BackendAnswers.waitFor(() -> list.getChildCount() == 2));
        assertEquals("Hindi\nEnglish\n", ShownText.of(list));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.pdf_image).getVisibility());
    }
}
