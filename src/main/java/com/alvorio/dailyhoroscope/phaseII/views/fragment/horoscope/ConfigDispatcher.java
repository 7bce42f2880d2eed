/*
 * One holder serving five callback interfaces, where each method casts the same target to the type
 * it expects, so an instance works only with the methods whose cast fits the object it was given.
 * The methods are independent of each other: setting a Sentry scope transaction, wrapping an
 * OkHttp event listener as a factory, storing a price response on the in-depth fragment, passing
 * each Cursor row to the target's m method, and handling a remote config task result.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope;

import android.database.Cursor;
import android.util.Log;

import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.ScopeCallback;

import java.util.Iterator;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.json.JSONArray;
import org.json.JSONException;

public final class ConfigDispatcher implements ApiDataProcess.PriceResultListener,
        com.google.android.datatransport.runtime.scheduling.persistence.w.a, Continuation, ScopeCallback, EventListener.Factory {

   /**
    * Typed as Object because its real type depends on which interface method is called; a call
    * that does not match it throws ClassCastException.
    */
   public final Object target;

   public ConfigDispatcher(Object target) {
      super();
      this.target = target;
   }

   @Override
   public final void run(Scope scope) {
      scope.setTransaction((ITransaction)this.target);
   }

   @Override
   public final EventListener create(Call call) {
      // Util.asFactory turns the single listener into a factory that returns that same listener
      // for every call, and a new factory is built on each create.
      return Util.asFactory((EventListener)this.target).create(call);
   }

   /**
    * Stores the response on the fragment only; no view is touched.
    */
   @Override
   public final void onPriceResult(String response) {
      ((IndepthHoroscopeFragment)this.target).priceResponse = response;
   }

   @Override
   public final Object apply(Object value) {
      com.google.android.datatransport.runtime.scheduling.persistence.w eventStore = (com.google.android.datatransport.runtime.scheduling.persistence.w)this.target;
      Cursor cursor = (Cursor)value;
      com.google.android.datatransport.c encoding = com.google.android.datatransport.runtime.scheduling.persistence.w.f;
      eventStore.getClass();

      // moveToNext starts before the first row, so every row is visited and an empty cursor makes
      // no calls; a row (3, "x") leads to m(3, MAX_RETRIES_REACHED, "x").
      while(cursor.moveToNext()) {
         int count = cursor.getInt(0);
         String name = cursor.getString(1);
         eventStore.m(count, com.google.android.datatransport.runtime.firebase.transport.c.a.MAX_RETRIES_REACHED, name);
      }

      return null;
   }

   @Override
   public final Object then(Task task) {
       com.google.firebase.remoteconfig.f remoteConfig = (com.google.firebase.remoteconfig.f)this.target;
       remoteConfig.getClass();
       // Only a successful task leads to the steps below; a failed one returns false with no side
       // effects.
       if (task.isSuccessful()) {
          com.google.firebase.remoteconfig.internal.e cacheClient = remoteConfig.d;
          // cacheClient.c is replaced by an already completed task holding null, inside
          // cacheClient's monitor, so this cannot interleave with other code holding the same
          // lock.
          synchronized(cacheClient) {
             cacheClient.c = Tasks.forResult(null);
          }

          com.google.firebase.remoteconfig.internal.q storageClient = cacheClient.b;
          // deleteFile is called with storageClient.b while storageClient's monitor is held.
          synchronized(storageClient) {
             storageClient.a.deleteFile(storageClient.b);
          }

          com.google.firebase.remoteconfig.internal.f container = (com.google.firebase.remoteconfig.internal.f)task.getResult();
          // A null result only logs an error, and the method still returns true.
          if (container != null) {
             JSONArray experiments = container.d;
             com.google.firebase.abt.b abt = remoteConfig.b;
             // ABT failures are logged and do not stop rollout publishing: AbtException as a
             // warning, JSONException as an error.
             if (abt != null) {
                try {
                    abt.d(com.google.firebase.remoteconfig.f.i(experiments));
                } catch (AbtException e) {
                   Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                } catch (JSONException e) {
                   Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                }
             }

             com.google.firebase.remoteconfig.internal.rollouts.d rollouts = remoteConfig.l;
             rollouts.getClass();

             try {
                com.google.firebase.remoteconfig.interop.rollouts.c state = rollouts.b.a(container);
                Iterator iterator = rollouts.d.iterator();

                // Each subscriber gets the same state object through a task submitted to
                // rollouts.c; an exception while building the state skips every subscriber.
                while(iterator.hasNext()) {
                    com.google.firebase.remoteconfig.interop.rollouts.f subscriber = (com.google.firebase.remoteconfig.interop.rollouts.f)iterator.next();
                   rollouts.c.execute(new com.google.firebase.components.i(2, subscriber, state));
                }
             } catch (FirebaseRemoteConfigException e) {
                Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e);
             }
          } else {
             Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
          }

          // true reflects only the task's success, not whether the steps above worked.
          return true;
       } else {
          return false;
       }
   }
}
