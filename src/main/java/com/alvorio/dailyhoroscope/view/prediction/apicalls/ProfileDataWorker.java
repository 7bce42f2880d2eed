/*
 * Background WorkManager job that runs the cart checks for one product. doWork reads SKU,
 * USERPROFILE and PORUTHAMDATA from its input and posts a ProfileLoadTask to the main looper,
 * which starts the ProfileDataProcess chain. That chain ends in ProfileResultSaver, which writes
 * the JSON result to the task_output preference and to outputData. doWork returns success carrying
 * outputData.
 */
package com.alvorio.dailyhoroscope.view.prediction.apicalls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;

import java.util.HashMap;

public class ProfileDataWorker extends Worker {
   /**
    * Key under which the result is stored, both in outputData and in the shared preference.
    */
   public static final String TASK_OUTPUT = "task_output";
   Context mContext;
   /**
    * Starts as task_output mapped to an empty string, and ProfileResultSaver replaces it.
    */
   Data outputData;

   public ProfileDataWorker(Context context, WorkerParameters parameters) {
      super(context, parameters);
      // Seeds the output with an empty task_output, so the key is present before any result is
      // saved.
      HashMap map = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>("task_output", ""));
      Data initialData = new Data.Builder().putAll(map).build();
      this.outputData = initialData;
      this.mContext = context;
   }

   @Override
   public ListenableWorker.Result doWork() {
      DailyHoroscopeDatabase database = DailyHoroscopeDatabase.getInstance(this.mContext);
      Data inputData = this.getInputData();
      String sku = inputData.getString("SKU");
      String userProfile = inputData.getString("USERPROFILE");
      String poruthamData = inputData.getString("PORUTHAMDATA");
      (new Handler(Looper.getMainLooper())).post(new ProfileLoadTask(this, database, sku, userProfile, poruthamData));
      Data currentOutput = this.outputData;
      return ListenableWorker.Result.success(currentOutput);
   }

   // Carries the worker input to the main thread, where the cart checks start.
   static final class ProfileLoadTask implements Runnable {
      final ProfileDataWorker worker;
      final DailyHoroscopeDatabase database;
      final String sku;
      final String profileData;
      final String poruthamData;

      ProfileLoadTask(ProfileDataWorker worker, DailyHoroscopeDatabase database, String sku, String profileData, String poruthamData) {
         this.worker = worker;
         this.database = database;
         this.sku = sku;
         this.profileData = profileData;
         this.poruthamData = poruthamData;
      }

      @Override
      public final void run() {
         ProfileDataProcess process = new ProfileDataProcess(new GetAllUsersTask(this), this.worker.mContext);
         process.getAllUsers(this.database);
      }
   }

   /**
    * Passed as the UserListResponse, so later steps can reach the ProfileLoadTask and, through it,
    * the worker, the database and the input.
    */
   static final class GetAllUsersTask implements ProfileDataProcess.UserListResponse {
      final ProfileLoadTask task;

      GetAllUsersTask(ProfileLoadTask task) {
         this.task = task;
      }
   }
}
