/*
 * Handles the result of a Firebase sign-in started from the login screen. On success it saves the
 * user's email and registers the user in two view-model coroutines, then routes the registration
 * result to LoginResourceHandler and logs an analytics event. On failure it logs a failure event,
 * hides the loading view and reports the failure once. skipFlow is only passed on to the result
 * handler.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.alvorio.dailyhoroscope.phaseII.utils.Resource;
import com.alvorio.dailyhoroscope.phaseII.utils.Status;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.RegisterUserCoroutine;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.SaveEmailCoroutine;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.UserViewModel;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public final class LoginSignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final boolean skipFlow;
    public final LoginActivity loginActivity;

    public LoginSignInCompleteListener(LoginActivity loginActivity, boolean skipFlow) {
        this.loginActivity = loginActivity;
        this.skipFlow = skipFlow;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        boolean successful = task.isSuccessful();
        LoginActivity loginActivity = this.loginActivity;
        if (successful) {
            FirebaseAuth firebaseAuth = loginActivity.firebaseAuth;
            // The email of the user just signed in feeds both the save and the registration
            // coroutines.
            String email = firebaseAuth.getCurrentUser().getEmail();
            UserViewModel userViewModel = loginActivity.getUserViewModel();
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(userViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveEmailCoroutine(loginActivity, email, null));
            UserViewModel userViewModel2 = loginActivity.getUserViewModel();
            boolean skipFlow = this.skipFlow;
            // The registration outcome travels through this LiveData, which is created here,
            // handed to RegisterUserCoroutine and observed below.
            MutableLiveData liveData = new MutableLiveData<>();
            try {
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(userViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegisterUserCoroutine(liveData, userViewModel2, email, null));
            } catch (Exception ex) {
                // If launching throws, an ERROR resource with the exception text is posted
                // instead, so the observer still receives an outcome.
                liveData.postValue(new Resource<>(Status.ERROR, null, ex.toString()));
            }
            LoginResourceHandler resourceHandler = new LoginResourceHandler(loginActivity, skipFlow);
            // With the activity as lifecycle owner, results are delivered only while it is
            // started, and the observer is removed when it is destroyed.
            liveData.observe(loginActivity, new LoginActivity.FunctionObserver(resourceHandler));
            Bundle bundle = new Bundle();
            bundle.putString("item_name", "google_signup_SKIP");
            // This success event is logged at once, before registration has finished.
            loginActivity.firebaseAnalytics.logEvent("google_signup_SKIP", bundle);
            return;
        }
        Bundle failureBundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("item_name", "Login screen SKIP_failed"));
        loginActivity.firebaseAnalytics.logEvent("SKIP_failed", failureBundle);
        // The loading view shown by LoginClickListener is hidden so the form can be used again.
        loginActivity.mainBinding.loadingView.setVisibility(View.GONE);
        // isLoading acts as a once-only latch here: the first failure sets it and reports, and
        // later failures skip the report.
        if (loginActivity.isLoading) {
            return;
        }
        loginActivity.isLoading = true;
        try {
            // On a failed task getResult throws, so the catch reports the fixed "result exception"
            // text instead.
            MoEngageEventTracker.trackFirebaseAuthFailure(loginActivity, task.getResult().toString());
        } catch (Exception ex) {
            MoEngageEventTracker.trackFirebaseAuthFailure(loginActivity, "result exception");
        }
    }
}
