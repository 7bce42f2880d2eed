/*
 * Connects a fragment to Hilt by wrapping its host context in a fragment context wrapper and
 * building the component manager lazily. Each onAttach overload builds the wrapper before calling
 * inject(), which casts the component to SetupCallback and runs onSetupDone. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views see this fragment's
 * component. The injected flag and the volatile, lock-guarded componentManager are the shared
 * state that keep setup to one run per instance.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

// Hilt base: wraps the context and runs the component entry point once on attach.
public abstract class BaseHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Stays false until the wrapper is first built; it then records whether Hilt's getContext fix
    * is disabled, which getContext uses to decide whether to answer while detached.
    */
   public boolean contextFlag;
   public final Object componentManagerLock = new Object();
   /**
    * Volatile so that a manager published inside the lock in generatedComponent is seen fully
    * built by threads that read the field without the lock.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
   public boolean injected = false;

   public BaseHiltFragment() {
      super();
   }

   public final void createContextWrapper() {
      // The wrapper is built once; later calls keep the first wrapper even if the base context
      // changes, which is why onAttach(Activity) checks the activity.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         this.contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked test skips the lock once a manager exists, and the
      // second test inside the lock stops two threads that both saw null from building two
      // managers.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // With the fix enabled (contextFlag false), a detached fragment returns null; with it
      // disabled, the already built wrapper is returned even after detach.
      if (super.getContext() == null && !this.contextFlag) {
         return null;
      } else {
          createContextWrapper();
          return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory is given the default factory as the fallback for view models that
      // Hilt does not provide.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // The flag is set before the entry point runs, so a second attach call skips it; if the cast
      // or onSetupDone throws, setup is not retried.
      if (!this.injected) {
         this.injected = true;
          ((SetupCallback) this.generatedComponent()).onSetupDone();
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
       createContextWrapper();
      this.inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // No wrapper yet means this is the first attach; otherwise the activity found from the
      // existing wrapper must be the one attaching now, or checkState throws
      // IllegalStateException.
      if (wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
       createContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater into a wrapper built around it lets views inflated by this fragment
      // resolve the fragment's component from their context.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
