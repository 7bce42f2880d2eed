/*
 * Runnable that performs one of several UI or in-app steps chosen by a kind code. Kind 1 hides a
 * button. Kind 3 calls onNetworkUnavailable on every listener of a NetworkObserver. Any other kind
 * except 0 swaps a placeholder view for its content view. Kind 2 filters campaigns in several
 * stages and passes each that qualifies to c0.c with the reason "context_change".
 */
package androidx.room;

import android.view.View;
import android.content.Context;
import android.widget.Button;

import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.moengage.inapp.internal.e4;
import com.moengage.inapp.internal.h2;
import com.moengage.inapp.internal.i2;
import com.moengage.inapp.internal.j2;
import com.moengage.inapp.internal.k2;
import com.moengage.inapp.internal.l2;
import com.moengage.inapp.internal.n1;
import com.moengage.inapp.internal.u2;
import com.moengage.inapp.internal.v2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import viewswitch.ViewSwitchHolder;

public final class y implements Runnable {
    public final int a;
    public final Object b_4;

    /**
     * Arguments come object first, kind second; the object's type must match what the kind's
     * branch casts it to.
     */
    public y(Object obj, int i) {
        this.a = i;
        this.b_4 = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                throw null;
            case 1:
                Button button = (Button) this.b_4;
                LauncherActivity.InstanceHolder holder = LauncherActivity.holder;
                button.setVisibility(View.GONE);
                return;
            case 2:
                n1 inAppController = (n1) this.b_4;
                com.moengage.core.internal.model.z sdkInstance = inAppController.a_4;
                try {
                    com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null, new h2(inAppController), 7);
                    v2 moduleManager = v2.a_4;
                    Context context = v2.d();
                    // A null v2.d() and a context with no application context both lead to the
                    // same early return after the l2 log.
                    Context applicationContext = context != null ? context.getApplicationContext() : null;
                    if (applicationContext == null) {
                        com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null, new l2(inAppController), 7);
                        return;
                    }
                    // The map's keys are campaign ids looked up one by one below; its values are
                    // the config objects fetched later with campaigns.get.
                    LinkedHashMap campaigns = com.moengage.inapp.internal.repository.r.a(sdkInstance);
                    com.moengage.inapp.internal.repository.e0 repository = u2.e(applicationContext, sdkInstance);
                    ArrayList arrayList = new ArrayList();
                    Iterator entryIterator = campaigns.entrySet().iterator();
                    while (entryIterator.hasNext()) {
                        // Ids that Q cannot resolve are dropped, e.g. keys A, B, C with Q(B) null
                        // leave only A and C.
                        com.moengage.inapp.internal.model.meta.f campaign = repository.Q((String) ((Map.Entry) entryIterator.next()).getKey());
                        if (campaign != null) {
                            arrayList.add(campaign);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList();
                    Iterator campaignIterator = arrayList.iterator();
                    while (campaignIterator.hasNext()) {
                        com.moengage.inapp.internal.model.meta.f campaign = (com.moengage.inapp.internal.model.meta.f) campaignIterator.next();
                        Collection collection = (Collection) campaign.d.e_3.a.b;
                        // Campaigns whose collection at d.e_3.a.b is null or empty are dropped, so
                        // with A's collection empty only C goes on to the final loop.
                        if (!(collection == null || collection.isEmpty())) {
                            arrayList2.add(campaign);
                        }
                    }
                    Iterator filteredIterator = arrayList2.iterator();
                    while (filteredIterator.hasNext()) {
                        com.moengage.inapp.internal.model.meta.f campaign = (com.moengage.inapp.internal.model.meta.f) filteredIterator.next();
                        com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null, new i2(inAppController, campaign), 7);
                        // Only a campaign for which e4.i returns false goes on, checked against
                        // field f of the value from u2.a.
                        if (!e4.i(sdkInstance, u2.a(sdkInstance).f, campaign.d.e_3.a.b)) {
                            com.moengage.inapp.internal.model.configmeta.c campaignConfig =
                                    (com.moengage.inapp.internal.model.configmeta.c) campaigns.get(campaign.d.a);
                            if (campaignConfig != null) {
                                com.moengage.core.internal.logger.g.b(sdkInstance.d, 0, null, null, new j2(inAppController, campaignConfig), 7);
                                // c0.c runs only when e on the controller's b_4 accepts the
                                // application context and config, with null as the second
                                // argument.
                                if (inAppController.b_4.e(applicationContext, null, campaignConfig)) {
                                    androidx.appcompat.app.c0.c(applicationContext, sdkInstance, campaignConfig, "context_change");
                                }
                            }
                        }
                    }
                    return;
                } catch (Throwable th) {
                    // Any failure in the kind 2 stages is logged with k2 and ends the run;
                    // campaigns not yet reached in the loop are not processed.
                    com.moengage.core.internal.logger.g.b(sdkInstance.d, 1, th, null, new k2(inAppController), 4);
                    return;
                }
            case 3:
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.NetworkObserver tracker =
                        (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.NetworkObserver) this.b_4;
                for (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.NetworkObserver.Listener listener :
                        tracker.getListeners()) {
                    listener.onNetworkUnavailable();
                }
                return;
            default:
                ViewSwitchHolder viewSwitchHolder = (ViewSwitchHolder) this.b_4;
                // The placeholder is hidden before the content view is made visible.
                viewSwitchHolder.placeholderView.setVisibility(View.GONE);
                viewSwitchHolder.contentView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
