package com.alvorio.dailyhoroscope.utilities;

import com.alvorio.dailyhoroscope.Activity.BaseActivity;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class NetworkCheckerService extends JobService {
    /**
     * Null until the first job run; the unboxing check in onStartJob then throws NPE, and the
     * catch swallows it.
     */
    public static Boolean networkConnected;

    public NetworkCheckerService() {
    }

    /**
     * Records the network state and, when the network is available, notifies the activities
     * and restarts the pending sync task.
     */
    @Override
    public boolean onStartJob(JobParameters job) {
        try {
            if (!isNetworkAvailable(getApplicationContext())) {
                if (networkConnected) {
                    networkConnected = false;
                }
            } else {
                //network available
                networkConnected = true;

                BaseActivity.notifyNetworkConnected();
                // The sync task is restarted only when it exists and reports itself active.
                if (AppUtils.syncTask != null && AppUtils.syncTask.isActive()) {
                    AppUtils.syncTask.start();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Answers the question: "Is there still work going on?"
        return false;
    }

    /**
     * Called when the scheduling engine has decided to stop this job before jobFinished was called.
     *
     * @param job
     */
    @Override
    public boolean onStopJob(JobParameters job) {
        // Answers the question: "Should this job be retried?"
        return false;
    }

    private static boolean isNetworkAvailable(android.content.Context context) {
        return AppUtils.isNetworkAvailable(context);
    }
}
