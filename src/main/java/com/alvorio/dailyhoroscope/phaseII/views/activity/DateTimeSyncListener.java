/*
 * One listener object serves two unrelated callbacks, and each one assumes a different concrete
 * owner. A time picker result formats the chosen time into a user add screen, and a login result
 * refetches products on a combo product screen. The callback that fires decides the cast, so the
 * owner must be a UserAddActivity for onTimeSet and a ComboProductDetails for onLoginResult.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import androidx.lifecycle.LiveData;

import com.alvorio.dailyhoroscope.phaseII.utils.Resource;

import com.alvorio.dailyhoroscope.data.customDatePicker.TimePickerDialog2;
import com.alvorio.dailyhoroscope.data.network.GoogleSync;
import com.alvorio.dailyhoroscope.databinding.UserAddEditBinding;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity;
import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class DateTimeSyncListener implements GoogleSync.LoginResponseListener, TimePickerDialog2.TimeSetListener {

    public final BaseActivity owner;

    public DateTimeSyncListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onTimeSet(int hour, int minute) {
        UserAddActivity activity = (UserAddActivity) owner;
        Calendar now = Calendar.getInstance();
        // Combines today's date with the picked hour and minute; only the time is formatted, so
        // hour 14 and minute 5 become 02:05 PM in English 12-hour form.
        Calendar calendar = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH), hour, minute);
        UserAddEditBinding binding = activity.getBinding();
        binding.txtTime.setText(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(calendar.getTime()));
    }

    @Override
    public final void onLoginResult(String userId) {
        ComboProductDetails activity = (ComboProductDetails) owner;
        activity.getUserProfiles().clear();
        LiveData data = activity.getViewModel().fetchProducts();
        ComboResourceHandler handler = new ComboResourceHandler(activity);
        // The observer is bound to the activity's lifecycle, and each emitted Resource is passed
        // to the combo resource handler.
        data.observe(activity, value -> handler.invoke((Resource<?>) value));
    }
}
