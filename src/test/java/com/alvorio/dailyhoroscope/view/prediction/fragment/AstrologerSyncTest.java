package com.alvorio.dailyhoroscope.view.prediction.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.view.consultancy.model.AstrologerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Consultancy: the astrologer list from the server replaces the stored one, active astrologers only, each field in its column. */
@RunWith(RobolectricTestRunner.class)
public class AstrologerSyncTest {

    private static String astrologer(String id, String status) {
        return "{\"id\":\"" + id + "\",\"name\":\"Name " + id + "\",\"status\":\"" + status + "\",\"img_url\":\"img" + id
            + "\",\"description\":\"desc" + id + "\",\"experience\":\"12\",\"consultation_type\":\"call\","
            + "\"detail_description\":\"detail" + id + "\",\"education\":\"edu\",\"achievements\":\"ach\","
            + "\"expertise\":[\"vedic\"],\"languages\":[\"hi\"],\"services\":[\"S1\"],\"category\":[\"love\"],\"area\":[\"career\"]}";
    }

    @Test
    public void syncKeepsActiveAstrologersWithTheirFields() {
        Context context = RuntimeEnvironment.getApplication();
        DailyHoroscopeDatabase database = DailyHoroscopeDatabase.getInstance(context);
        database.saveAstrologer(new AstrologerModel("1", "old", "active", "Old", "d", "i", "dd", "[]", "e", "a", "[]", "[]", "[]", "[]", "1", "chat"));
        String json = "{\"version_code\":[\"7\"],\"languageList\":[],\"specialization\":[],\"areaExpertize\":[],\"astrologer\":["
            + astrologer("a1", "active") + "," + astrologer("a2", "inactive") + "]}";
        AstrologerListFragment fragment = new AstrologerListFragment();
        fragment.context = context;

        fragment.new AstrologerSyncTask(json).doInBackground(new String[0]);

        List<AstrologerModel> astrologers = database.getAstrologers();
        assertEquals(1, astrologers.size());
        AstrologerModel stored = astrologers.get(0);
        assertEquals("7", stored.getAstrologer_version_code());
        assertEquals("a1", stored.getAstrologer_id());
        assertEquals("Name a1", stored.getAstrologer_name());
        assertEquals("desca1", stored.getAstrologer_description());
        assertEquals("imga1", stored.getAstrologer_image());
        assertEquals("detaila1", stored.getAstrologer_detail_description());
        assertEquals("[\"vedic\"]", stored.getAstrologer_expertise());
        assertEquals("[\"hi\"]", stored.getAstrologer_language());
        assertEquals("[\"S1\"]", stored.getAstrologer_service());
        assertEquals("[\"career\"]", stored.getAstrologer_area());
        assertEquals("12", stored.getAstrologer_experience());
        assertEquals("call", stored.getAstrologer_consultation_type());
        assertEquals("7", context.getSharedPreferences("version_check", 0).getString("versionCode", null));
    }
}
