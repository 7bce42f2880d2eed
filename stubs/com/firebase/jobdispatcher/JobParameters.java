// Stand-in for Firebase JobDispatcher's job parameters (not served).
package com.firebase.jobdispatcher;

public interface JobParameters {
    String getTag();
}
