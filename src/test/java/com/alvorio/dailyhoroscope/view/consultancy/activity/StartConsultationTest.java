/*
 * Opens StartConsultation with the extras an astrologer's page sends; setup() takes it through
 * create, start and resume. It then taps the payment button while the city field is empty. It
 * expects an error on that field, with the activity still running rather than finishing.
 */
package com.alvorio.dailyhoroscope.view.consultancy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.horoscope.hindi.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The consultation form, opened as an astrologer's page opens it: a field it rejects is flagged and the form stays. */
@RunWith(RobolectricTestRunner.class)
public class StartConsultationTest {
    @Rule
    public BackendAnswers backend = new BackendAnswers();

    @Test
    public void rejectedFieldIsFlaggedAndTheFormStays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartConsultation.class)
            .putExtra("reptLang", "Hindi").putExtra("name", "Pandit Ravi").putExtra("astrologer_Id", "7")
            .putExtra("imgUrl", "").putExtra("consultation_type", "call").putExtra("serviceId", "S1")
            .putExtra("serviceName", "Career").putExtra("servicePrice", "499");
        StartConsultation form = Robolectric.buildActivity(StartConsultation.class, intent).setup().get();

        form.findViewById(R.id.btn_consult_payment).performClick(); // the city is left empty

        // The error is compared with the string resource, not literal text, so the check holds
        // whatever language the resources give; getError returns a CharSequence, hence toString.
        assertEquals(form.getString(R.string.enter_city_name), form.city.getError().toString());
        assertFalse(form.isFinishing());
    }
}
