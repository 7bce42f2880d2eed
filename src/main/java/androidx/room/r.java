package androidx.room;

import android.app.Dialog;


import com.alvorio.dailyhoroscope.phaseII.utils.LogoutClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.horoscope.hindi.R;
import com.moengage.trigger.evaluator.internal.k3;
import com.moengage.trigger.evaluator.internal.y2;

import io.sentry.n2;
import io.sentry.y3;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.EmptyList;

public final class r implements Runnable {
    public final int a;
    public final Object b;

    public r(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                EmptyList empty = EmptyList.INSTANCE;
                throw null;
            case 1:
                LauncherActivity launcherActivity = (LauncherActivity) this.b;
                LauncherActivity.InstanceHolder holder = LauncherActivity.holder;
                String string = launcherActivity.getString(R.string.title_account_deleted_from_other_source);
                String string2 = launcherActivity.getString(R.string.txt_account_deleted_from_other_source);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(launcherActivity);
                builder.setMessage(string2);
                builder.setTitle(string);
                builder.setPositiveButton(launcherActivity.getString(R.string.ok), new LogoutClickListener(launcherActivity));
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                return;
            case 2:
                com.moengage.trigger.evaluator.internal.a campaignHandler = (com.moengage.trigger.evaluator.internal.a) this.b;
                com.moengage.trigger.evaluator.internal.models.d module = campaignHandler.c_3;
                com.moengage.core.internal.model.z sdkInstance2 = campaignHandler.b_4;
                try {
                    com.moengage.core.internal.logger.g.b(sdkInstance2.d, 0, null, null,
                            new com.moengage.trigger.evaluator.internal.x(campaignHandler), 7);
                    LinkedHashMap instances = k3.a;
                    List<com.moengage.trigger.evaluator.internal.models.e> paths = k3.c(campaignHandler.a_4, sdkInstance2).k(module);
                    y2 pathEvaluator = new y2(sdkInstance2);
                    LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
                    for (com.moengage.trigger.evaluator.internal.models.e campaignPath : paths) {
                        com.moengage.core.internal.logger.g.b(sdkInstance2.d, 0, null, null,
                                new com.moengage.trigger.evaluator.internal.y(campaignHandler, campaignPath), 7);
                        if (pathEvaluator.b(campaignPath)) {
                            com.moengage.core.internal.logger.g.b(sdkInstance2.d, 0, null, null,
                                    new com.moengage.trigger.evaluator.internal.z(campaignHandler), 7);
                            linkedHashSet.add(campaignPath.b);
                            campaignHandler.f(campaignPath);
                        }
                        campaignHandler.e.a(campaignPath);
                    }
                    campaignHandler.e.i(module);
                    if (!linkedHashSet.isEmpty()) {
                        campaignHandler.e.f(module,
                                com.moengage.trigger.evaluator.internal.models.c.SECONDARY_PATH_TIME_EXPIRED,
                                linkedHashSet);
                    }
                    campaignHandler.c();
                    com.moengage.core.internal.logger.g.b(sdkInstance2.d, 0, null, null,
                            new com.moengage.trigger.evaluator.internal.a0(campaignHandler), 7);
                    return;
                } catch (Throwable th2) {
                    com.moengage.core.internal.logger.g.b(sdkInstance2.d, 1, th2, null,
                            new com.moengage.trigger.evaluator.internal.b0(campaignHandler), 4);
                    return;
                }
            default:
                y3 options = (y3) this.b;
                ThreadLocal<io.sentry.e0> threadLocal = n2.a;
                for (io.sentry.g0 observer : options.getOptionsObservers()) {
                    observer.f(options.getRelease());
                    observer.e(options.getProguardUuid());
                    observer.b(options.getSdkVersion());
                    observer.c(options.getDist());
                    observer.d(options.getEnvironment());
                    observer.a(options.getTags());
                }
                return;
        }
    }
}
