// Stand-in for Firebase JobDispatcher's simple job service under the name its caller uses (not served): a() runs the job, b() stops it.
package com.firebase.jobdispatcher;

public abstract class p extends JobService {
    public abstract void a();

    public abstract void b();

    @Override
    public boolean onStartJob(JobParameters job) {
        a();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        b();
        return false;
    }
}
