/*
 * Final step of the cart checks. It writes the result JSON text to the task_output shared
 * preference using the worker's context. It then replaces the worker's outputData with a single
 * task_output entry holding the same text.
 */
package com.alvorio.dailyhoroscope.view.prediction.apicalls;

import androidx.work.Data;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;

import java.util.HashMap;

import org.json.JSONObject;

public final class ProfileResultSaver implements ProfileDataProcess.ResultResponse {
   public final UserListHolder holder;

   public ProfileResultSaver(UserListHolder holder) {
      this.holder = holder;
   }

   public final void saveTaskOutput(JSONObject result) {
      UserListHolder userListHolder = this.holder;
      SharedPreferenceMethods.setToSharedPreference(userListHolder.listener.task.worker.mContext, "task_output", result.toString());
      ProfileDataWorker worker = userListHolder.listener.task.worker;
      HashMap map = new HashMap<>();
      map.put("task_output", result.toString());
      Data taskData = new Data.Builder().putAll(map).build();
      worker.outputData = taskData;
   }
}
