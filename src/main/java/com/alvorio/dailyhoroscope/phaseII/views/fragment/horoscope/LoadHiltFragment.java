/*
 * Gives the wealth horoscope fragment the Hilt attach sequence: each onAttach overload ensures
 * that one context wrapper exists, then inject() casts the result of generatedComponent() to
 * HoroscopeLoadCallback and calls onReady at most once per instance. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and every override except onAttach(Context) is
 * final, so the order cannot be changed below.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class LoadHiltFragment extends com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.BaseHoroscopeFragment {

   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean contextFlag;
   public boolean injected = false;

   public LoadHiltFragment() {
   }

   /**
    * Builds the wrapper and reads the fix flag only on first use; afterwards both fields keep
    * their first values.
    */
   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         this.contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Returns null when the base context is gone and the fix is enabled, and also before any
      // wrapper exists, since contextFlag starts false.
      if (super.getContext() == null && !this.contextFlag) {
         return null;
      } else {
          ensureContextWrapper();
          return this.contextWrapper;
      }
   }

   @Override
   public final void inject() {
      // Marking injected before calling onReady keeps it to one call even when both onAttach
      // overloads run.
      if (!this.injected) {
         this.injected = true;
         ((HoroscopeLoadCallback)this.generatedComponent()).onReady();
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
       ensureContextWrapper();
      this.inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // checkState throws IllegalStateException when an existing wrapper's activity differs from
      // the one attaching now.
      if (wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
       ensureContextWrapper();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning into a wrapper around the inflater lets views inflated here reach the fragment's
      // component.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
