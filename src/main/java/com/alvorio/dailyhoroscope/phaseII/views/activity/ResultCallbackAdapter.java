/*
 * Serves three callback roles, each casting the shared target to the type it needs. As an RxJava
 * Function it checks in-app messaging content against ids read from storage. As a price listener
 * it passes price data to a WealthHoroscopeFragment, and as a login listener it starts a login
 * through UserViewModel for a ChangeLanguageActivity. Each method assumes the target was built as
 * its own type, so calling another role's method throws ClassCastException.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.alvorio.dailyhoroscope.data.network.GoogleSync;
import com.alvorio.dailyhoroscope.databinding.RecyclerHeaderBinding;
import com.alvorio.dailyhoroscope.databinding.WealthWebViewBinding;
import com.alvorio.dailyhoroscope.phaseII.utils.Resource;
import com.alvorio.dailyhoroscope.phaseII.utils.Status;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.UserLoginCoroutine;
import com.alvorio.dailyhoroscope.phaseII.viewmodel.UserViewModel;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.WealthHoroscopeFragment;
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.WebUrlRunnable;
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;

import io.reactivex.functions.Function;

public final class ResultCallbackAdapter implements GoogleSync.LoginResponseListener, PriceApiResponseListener.PriceResponseListener, Function {
    public final Object target;

    public ResultCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        Object owner = this.target;
        com.google.internal.firebase.inappmessaging.v1.c content = (com.google.internal.firebase.inappmessaging.v1.c) obj;
        com.google.firebase.inappmessaging.internal.y0 streamOwner = (com.google.firebase.inappmessaging.internal.y0) owner;
        // When J() is true, the content passes on unchanged as a one-item Maybe and the lookup
        // below is skipped.
        if (content.J()) {
            return io.reactivex.Maybe.just(content);
        }
        com.google.firebase.inappmessaging.internal.g0 storage = streamOwner.g;
        String payloadId;
        // The id to search for comes from N() when the content is a VANILLA_PAYLOAD and from I()
        // otherwise.
        if (content.K().equals(com.google.internal.firebase.inappmessaging.v1.c.c_2.VANILLA_PAYLOAD)) {
            payloadId = content.N().H();
        } else {
            payloadId = content.I().H();
        }
        io.reactivex.Maybe mapped = storage.a().map(new androidx.constraintlayout.core.widgets.a());
        com.google.android.datatransport.runtime.scheduling.persistence.k mapper = new com.google.android.datatransport.runtime.scheduling.persistence.k(1);
        io.reactivex.Observable observable = mapped.toObservable();
        // Concurrency is unbounded and the buffer uses the library's default size.
        io.reactivex.Observable flattened = observable.flatMap(mapper);
        io.reactivex.Observable ids = flattened.map(new androidx.constraintlayout.core.widgets.f());
        // contains gives a Single of Boolean that is true when payloadId appears among the ids
        // flattened out of storage.a().
        io.reactivex.Single matches = ids.contains(payloadId);
        // Any lookup error goes to ImpressionCheckHandler and is then replaced by false. A failed
        // read therefore acts like a missing id rather than ending the stream with an error.
        io.reactivex.Single checked = matches.doOnError(new ImpressionCheckHandler());
        Boolean fallback = Boolean.FALSE;
        io.reactivex.Single recovered = checked.onErrorResumeNext(io.reactivex.Single.just(fallback));
        io.reactivex.Single observed = recovered.doOnSuccess(new com.google.firebase.inappmessaging.internal.q0(content));
        // The Boolean is filtered into a Maybe and then mapped with the content. The result is
        // either empty or a single value built from the content.
        io.reactivex.Maybe filtered = observed.filter(new androidx.room.b0());
        return filtered.map(new com.google.firebase.inappmessaging.internal.r0(content));
    }

    @Override // com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener.PriceResponseListener
    public final void onSuccess(String str) {
        WealthHoroscopeFragment wealthHoroscopeFragment = (WealthHoroscopeFragment) this.target;
        // The price string is stored on the fragment and also given to the WebUrlRunnable. Posting
        // to the web view queues that runnable on the view's UI thread.
        wealthHoroscopeFragment.priceData = str;
        WealthWebViewBinding wealthWebViewBinding = wealthHoroscopeFragment.binding;
        wealthWebViewBinding.webView.post(new WebUrlRunnable(0, wealthHoroscopeFragment, str));
    }

    @Override // com.alvorio.dailyhoroscope.data.network.GoogleSync.LoginResponseListener
    public final void onLoginResult(String str) {
        Object obj = this.target;
        RecyclerHeaderBinding recyclerHeaderBinding = ((ChangeLanguageActivity) obj).binding;
        recyclerHeaderBinding.progressBar.setVisibility(View.VISIBLE);
        ChangeLanguageActivity changeLanguageActivity = (ChangeLanguageActivity) obj;
        UserViewModel userViewModel = (UserViewModel) changeLanguageActivity.viewModel.getValue();
        MutableLiveData mutableLiveData = new MutableLiveData();
        try {
            // Launches UserLoginCoroutine in the view model's scope, which cancels it when the
            // view model is cleared. The coroutine receives the live data observed below.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(userViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UserLoginCoroutine(mutableLiveData, userViewModel, str, null));
        } catch (Exception e) {
            // If launching throws, an ERROR Resource holding the exception text is posted instead,
            // so the observer still receives a result.
            mutableLiveData.postValue(new Resource(Status.ERROR, null, e.toString()));
        }
        // Observes with the activity as lifecycle owner, so ChangeLanguageResourceHandler receives
        // values only while the activity is active. A value posted before this line is still
        // delivered as the latest one once observing begins.
        mutableLiveData.observe(changeLanguageActivity, new FunctionObserverAdapter(new ChangeLanguageResourceHandler(changeLanguageActivity)));
    }
}
