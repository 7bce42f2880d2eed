/*
 * A Runnable that does one of three deferred jobs chosen by kind, with target and payload cast to
 * match. Kind 0 gives the splash background and text the white colour resource, starts the text
 * animation and schedules the next splash step half a second later. Kind 1 clears, sets up and
 * shows the wealth horoscope web view, then loads the given URL. Any other kind has a Bank fetch
 * its JavaScript file if no local copy exists, parse the local file as JSON and post a runnable to
 * the UI thread. Callers must pass the target and payload types that their kind expects.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.View;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.WealthHoroscopeFragment;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.payu.custombrowser.Bank;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class DelayedTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DelayedTaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                SplashActivity context = (SplashActivity) target;
                Animation AniTemp = (Animation) payload;
                context.binding.background.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                context.binding.textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                context.binding.textView.startAnimation(AniTemp);
                // 500 ms after the animation starts, a DeferredActionRunnable in mode 0 runs on
                // the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredActionRunnable(context, 0), 500L);
                return;
            }
            case 1: {
                WealthHoroscopeFragment fragment = (WealthHoroscopeFragment) target;
                String url = (String) payload;
                // The cache, including disk files, is cleared before setup so the page loads from
                // the network rather than from stored content.
                fragment.binding.webView.clearCache(true);
                fragment.setupWebView(fragment.binding.webView);
                fragment.binding.webView.setVisibility(View.VISIBLE);
                fragment.binding.webView.loadUrl(url);
                return;
            }
            default: {
                Bank bank = (Bank) target;
                String bankKey = (String) payload;
                // N0 stays true until the local file is parsed and the UI runnable posted. A null
                // b_4 or an exception in the finally block leaves it true.
                bank.N0 = true;
                try {
                    if (bank.b_4 != null) {
                        String fileName = bank.e.getString(bankKey);
                        // The bank script is downloaded only when no cached copy exists.
                        if (!new File(bank.b_4.getFilesDir(), fileName).exists()) {
                            // The remote name carries a ".js" suffix, while the existence check
                            // above and the later openFileInput use the name without it.
                            HttpsURLConnection connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(bank.a_4 + fileName + ".js").openConnection());
                            connection.setRequestMethod("GET");
                            connection.setSSLSocketFactory(new com.payu.custombrowser.util.e());
                            connection.setRequestProperty("Accept-Charset", "UTF-8");
                            // Any status other than 200 writes nothing. The finally block then
                            // tries to open a file that may not exist and reaches the
                            // FileNotFoundException branch.
                            if (connection.getResponseCode() == 200) {
                                InputStream inputStream = connection.getInputStream();
                                com.payu.custombrowser.util.b.o(inputStream, bank.b_4, fileName);
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception with a null message is dropped without an analytics event.
                    if (e.getMessage() != null) {
                        bank.addEventAnalytics("cb_exception", "bankFound_url_connection_" + e.getMessage());
                    }
                } finally {
                    // This runs whether the download succeeded, failed or was skipped, so a file
                    // saved on an earlier run is still loaded.
                    try {
                        if (bank.b_4 != null) {
                            String fileName = bank.e.getString(bankKey);
                            bank.f = new JSONObject(com.payu.custombrowser.util.b.e(bank.b_4.openFileInput(fileName)));
                            Activity activity = bank.b_4;
                            if (activity != null && !activity.isFinishing()) {
                                // The parsed JSON is handed to the UI thread only while the
                                // activity is not finishing, yet N0 is cleared in either case.
                                bank.b_4.runOnUiThread(new com.payu.custombrowser.t(bank));
                            }
                            bank.N0 = false;
                        }
                    } catch (JSONException | FileNotFoundException e) {
                        if (e.getMessage() != null) {
                            // A missing file or bad JSON is logged with the
                            // "bankFound_finally_je_" prefix; other failures use
                            // "bankFound_finally_".
                            LogUtils.logException(e, new StringBuilder("bankFound_finally_je_"), bank, "cb_exception");
                        }
                    } catch (Exception e) {
                        if (e.getMessage() != null) {
                            LogUtils.logException(e, new StringBuilder("bankFound_finally_"), bank, "cb_exception");
                        }
                    }
                }
                return;
            }
        }
    }
}
