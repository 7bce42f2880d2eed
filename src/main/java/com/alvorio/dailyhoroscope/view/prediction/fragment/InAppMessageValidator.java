/*
 * Serves as a Firebase deferred handler and as an RxJava predicate over in-app messaging results.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import io.reactivex.functions.Predicate;

public final class InAppMessageValidator implements Deferred.DeferredHandler, Predicate<com.google.firebase.inappmessaging.internal.a1> {

  /**
   * Looks up three string ids and discards the strings, then returns the fragment's Resources, not
   * the one passed in; a missing id throws Resources.NotFoundException.
   */
  public static Resources resolveResources(final Resources resources, final int n, final DailyPredictionFragment dailyPredictionFragment, final int n2, final int n3) {
    resources.getString(n);
    dailyPredictionFragment.getResources().getString(n2);
    dailyPredictionFragment.getResources().getString(n3);
    return dailyPredictionFragment.getResources();
  }

  @Override
  public void handle(final Provider provider) {
  }

  /**
   * Passes only when result.a() and the token from result.b() are both non-empty; TextUtils treats
   * null as empty.
   */
  @Override
  public boolean test(final com.google.firebase.inappmessaging.internal.a1 result) {
    return !TextUtils.isEmpty(result.a()) && !TextUtils.isEmpty(result.b().getToken());
  }
}
