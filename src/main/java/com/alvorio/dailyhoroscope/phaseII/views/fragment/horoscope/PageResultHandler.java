package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import android.database.Cursor;

import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The target's type depends on the method used: a Map for apply, the fragment for onSuccess, and
 * the remote config for then.
 */
public final class PageResultHandler implements PriceApiResponseListener.PriceResponseListener,
        com.google.android.datatransport.runtime.scheduling.persistence.w.a, SuccessContinuation {

   public final Object target;

   public PageResultHandler(Object target) {
      super();
      this.target = target;
   }

   @Override
   public final Object apply(Object value) {
      Map map = (Map)this.target;
      Cursor cursor = (Cursor)value;
      com.google.android.datatransport.c encoding = com.google.android.datatransport.runtime.scheduling.persistence.w.f;

      // Groups the rows' string pairs by the id in the first column.
      while(cursor.moveToNext()) {
         long id = cursor.getLong(0);
         // A row with a new id starts a new set; a repeated pair under one id is stored once,
         // since sets drop duplicates.
         Set existing = (Set)map.get(id);
         Object set = existing;
         if (existing == null) {
            set = new HashSet();
            map.put(id, set);
         }

         ((Set)set).add(new com.google.android.datatransport.runtime.scheduling.persistence.w.b(cursor.getString(1), cursor.getString(2)));
      }

      // The map passed in is filled in place, so the return value carries nothing.
      return null;
   }

   @Override
   public final void onSuccess(String response) {
      IndepthHoroscopeFragment fragment = (IndepthHoroscopeFragment)this.target;
      fragment.priceResponse = response;
      // The price is stored before the "LI" details open, so they can read it.
      fragment.openProductDetails("LI", fragment.languageCode);
   }

   @Override
   public final Task then(Object value) {
       com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig)this.target;
       Void unused = (Void) value;
       return remoteConfig.activate();
   }
}
