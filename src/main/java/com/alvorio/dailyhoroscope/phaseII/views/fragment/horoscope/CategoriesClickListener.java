/*
 * Click handler that reads the prediction_categories array from the app's remote config and then
 * calls the fragment's onConfigLoaded.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import android.view.View;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;

import org.json.JSONException;

public final class CategoriesClickListener implements View.OnClickListener {

   public final BaseHoroscopeFragment fragment;
   public final BaseHoroscopeFragment.JsBridge bridge;

   public CategoriesClickListener(BaseHoroscopeFragment fragment, BaseHoroscopeFragment.JsBridge bridge) {
      super();
      this.fragment = fragment;
      this.bridge = bridge;
   }

   @Override
   public final void onClick(View view) {
      BaseHoroscopeFragment fragment = this.fragment;
      BaseHoroscopeFragment.JsBridge bridge = this.bridge;

      try {
         // getClass() here only makes a null bridge fail with NullPointerException before the
         // config is read.
         bridge.getClass();
         // getJSONArray throws JSONException when the key is missing or is not an array; the catch
         // prints it, and onConfigLoaded is then skipped.
         StaticMethods.getAppRemoteConfig().getJSONArray("prediction_categories").toString();
         fragment.onConfigLoaded();
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }
}
