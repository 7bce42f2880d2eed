package com.alvorio.dailyhoroscope.phaseII.views.activity;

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

/**
 * Adapter that lets one object serve as a login listener, a price listener and an Rx mapping
 * function; each callback casts target to the type it expects, so only the matching callback may
 * be invoked for a given target.
 */
public final class ResultCallbackAdapter implements GoogleSync.LoginResponseListener, PriceApiResponseListener.PriceResponseListener, Function {
    public final Object target;

    public ResultCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        // Used as a Function, target must be the in-app messaging stream owner and the input a
        // campaign; any other types throw ClassCastException.
        Object owner = this.target;
        com.google.internal.firebase.inappmessaging.v1.c content = (com.google.internal.firebase.inappmessaging.v1.c) obj;
        com.google.firebase.inappmessaging.internal.y0 streamOwner = (com.google.firebase.inappmessaging.internal.y0) owner;
        // Campaigns for which J() is true are emitted as they are, skipping the impression lookup
        // below.
        if (content.J()) {
            return io.reactivex.i.c(content);
        }
        com.google.firebase.inappmessaging.internal.g0 storage = streamOwner.g;
        String payloadId;
        // The id to match comes from the vanilla payload for VANILLA_PAYLOAD campaigns and from
        // the other payload for every other kind.
        if (content.K().equals(com.google.internal.firebase.inappmessaging.v1.c.c_2.VANILLA_PAYLOAD)) {
            payloadId = content.N().H();
        } else {
            payloadId = content.I().H();
        }
        io.reactivex.internal.operators.maybe.n mapped = new io.reactivex.internal.operators.maybe.n<>(storage.a(), new androidx.constraintlayout.core.widgets.a());
        com.google.android.datatransport.runtime.scheduling.persistence.k mapper = new com.google.android.datatransport.runtime.scheduling.persistence.k(1);
        io.reactivex.m observable;
        if ((Object) mapped instanceof io.reactivex.internal.fuseable.d) {
            observable = ((io.reactivex.internal.fuseable.d) (Object) mapped).a();
        } else {
            observable = new io.reactivex.internal.operators.maybe.u<>(mapped);
        }
        // Concurrency is unbounded (Integer.MAX_VALUE) and the buffer uses the library's default
        // size; both are checked as positive before the flat map is built.
        int bufferSize = io.reactivex.e.a_4;
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        io.reactivex.m flattened;
        // A source that can hand over its value at once is mapped directly; a null value gives the
        // empty observable instead of a flat map.
        if (observable instanceof io.reactivex.internal.fuseable.h) {
            Object value = ((io.reactivex.internal.fuseable.h) observable).call();
            if (value == null) {
                flattened = io.reactivex.internal.operators.observable.d.a;
            } else {
                flattened = new io.reactivex.internal.operators.observable.m<>(mapper, value);
            }
        } else {
            flattened = new io.reactivex.internal.operators.observable.f<>(observable, mapper, bufferSize);
        }
        io.reactivex.internal.operators.observable.k ids = new io.reactivex.internal.operators.observable.k<>(flattened, new androidx.constraintlayout.core.widgets.f());
        // A campaign without a payload id fails here with NullPointerException instead of reaching
        // the equality match.
        if (payloadId == null) {
            throw new NullPointerException("element is null");
        }
        io.reactivex.internal.operators.observable.c matches = new io.reactivex.internal.operators.observable.c<>(ids, new io.reactivex.internal.functions.a.e<>(payloadId));
        io.reactivex.internal.operators.single.a checked = new io.reactivex.internal.operators.single.a<>(matches, new ImpressionCheckHandler());
        Boolean fallback = Boolean.FALSE;
        if (fallback == null) {
            throw new NullPointerException("value is null");
        }
        // If the impression check errors, the result falls back to false and the campaign is not
        // dropped for that reason.
        io.reactivex.internal.operators.single.d recovered = new io.reactivex.internal.operators.single.d<>(checked, new io.reactivex.internal.functions.a.g<>(new io.reactivex.internal.operators.single.c<>(fallback)));
        io.reactivex.internal.operators.single.b observed = new io.reactivex.internal.operators.single.b<>(recovered, new com.google.firebase.inappmessaging.internal.q0(content));
        io.reactivex.internal.operators.maybe.f filtered = new io.reactivex.internal.operators.maybe.f<>(observed, new androidx.room.b0());
        // The campaign comes out only when the filter on the check result passes; otherwise the
        // Maybe completes empty.
        return new io.reactivex.internal.operators.maybe.n<>(filtered, new com.google.firebase.inappmessaging.internal.r0(content));
    }

    @Override // com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener.PriceResponseListener
    public final void onSuccess(String str) {
        WealthHoroscopeFragment wealthHoroscopeFragment = (WealthHoroscopeFragment) this.target;
        wealthHoroscopeFragment.priceData = str;
        WealthWebViewBinding wealthWebViewBinding = wealthHoroscopeFragment.binding;
        wealthWebViewBinding.webView.post(new WebUrlRunnable(0, wealthHoroscopeFragment, str));
    }

    @Override // com.alvorio.dailyhoroscope.data.network.GoogleSync.LoginResponseListener
    public final void onLoginResult(String str) {
        Object obj = this.target;
        RecyclerHeaderBinding recyclerHeaderBinding = ((ChangeLanguageActivity) obj).binding;
        if (recyclerHeaderBinding == null) {
            recyclerHeaderBinding = null;
        }
        recyclerHeaderBinding.progressBar.setVisibility(0);
        ChangeLanguageActivity changeLanguageActivity = (ChangeLanguageActivity) obj;
        UserViewModel userViewModel = (UserViewModel) changeLanguageActivity.viewModel.getValue();
        MutableLiveData mutableLiveData = new MutableLiveData();
        try {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(userViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UserLoginCoroutine(mutableLiveData, userViewModel, str, null));
        } catch (Exception e) {
            mutableLiveData.postValue(new Resource(Status.ERROR, null, e.toString()));
        }
        mutableLiveData.observe(changeLanguageActivity, new FunctionObserverAdapter(new ChangeLanguageResourceHandler(changeLanguageActivity)));
    }
}
