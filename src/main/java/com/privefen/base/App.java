/*
 * Application subclass that, on process start, stores itself in instance, configures the logger,
 * opens the preferences held by AppLookups, starts Amplitude with foreground tracking and records
 * an app_launch event. logEvent sends each event to Firebase Analytics and to Amplitude, and
 * createDownloadChannel registers a notification channel; both read instance, so they only work
 * once onCreate has set it.
 */
package com.privefen.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import f.f.a.d.c;
import f.f.a.d.d_2;
import app.search2.AppLookups;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application {

    public static App instance;

    /**
     * Registers channel download with high importance; re-creating an existing channel ID keeps
     * its importance, so repeat calls do no harm. Does nothing below API 26.
     */
    public static void createDownloadChannel() {
        // NotificationChannel only exists on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "download",
                    "Downloads",
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager =
                    (NotificationManager) instance.getSystemService(
                    Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Each backend sits in its own try block, so a Firebase failure does not stop the Amplitude
     * send, and exceptions are printed instead of reaching the caller.
     */
    public static void logEvent(String event, Bundle params) {
        try {
            Log.i("OneLineLog", "ANALYTICS " + event);
            AppHelpers.checkEventParams(params);
            FirebaseAnalytics.getInstance(instance).logEvent(event, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Log.i("OneLineLog", "ANALYTICS " + event);
            AmplitudeClient amplitude = Amplitude.getInstance();
            JSONObject jsonObject = new JSONObject();
            // A null params throws here and skips the Amplitude send; values are copied key by
            // key, with JSONObject.wrap turning arrays, collections and maps into JSON forms.
            for (String key : params.keySet()) {
                // A value that put rejects, such as a NaN or infinite double, drops only its own
                // key instead of the whole event.
                try {
                    jsonObject.put(key, JSONObject.wrap(params.get(key)));
                } catch (JSONException ignored) {
                }
            }
            amplitude.logEvent(event, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set this first: logEvent, createDownloadChannel and DB.initInstance all read
        // App.instance.
        instance = this;

        // Logger configuration with default formatters, then one-time logger initialization
        f.f.a.a.a_2 logConfigBuilder = new f.f.a.a.a_2();
        logConfigBuilder.a = true;
        logConfigBuilder.b = null;
        logConfigBuilder.c = 5;
        logConfigBuilder.d = true;
        if (logConfigBuilder.e == null) {
            logConfigBuilder.e = new f.f.a.b.b.a.a();
        }
        if (logConfigBuilder.f == null) {
            logConfigBuilder.f = new f.f.a.b.b.d.a();
        }
        if (logConfigBuilder.g == null) {
            logConfigBuilder.g = new f.f.a.b.b.c.a();
        }
        if (logConfigBuilder.h == null) {
            logConfigBuilder.h = new f.f.a.b.d.a();
        }
        if (logConfigBuilder.i == null) {
            logConfigBuilder.i = new f.f.a.b.c.a();
        }
        if (logConfigBuilder.j == null) {
            logConfigBuilder.j = new f.f.a.b.a.a();
        }
        if (logConfigBuilder.k == null) {
            logConfigBuilder.k = new HashMap<>(f.f.a.c.a.a.a());
        }
        f.f.a.a logConfig = new f.f.a.a(logConfigBuilder);
        c[] printers = new c[1];
        f.f.a.c.a platform = f.f.a.c.a.a;
        printers[0] = platform.b();
        // A repeat run finds the flag already true and passes the already-initialized message to
        // platform.c, yet still replaces the stored config and printers.
        if (f.e.a.a.c) {
            platform.c("XLog is already initialized, do not initialize again");
        }
        f.e.a.a.c = true;
        f.e.a.a.a_4 = logConfig;
        f.e.a.a.b_3 = new d_2(printers);

        String packageName = getPackageName();
        // The file name is the package name plus _preferences, opened in private mode;
        // AppLookups.preferences keeps it for the rest of the process.
        AppLookups.preferences = getSharedPreferences(
                (TextUtils.isEmpty(packageName) ? getPackageName() : packageName) + "_preferences",
                Context.MODE_PRIVATE);

        AmplitudeClient amplitude = Amplitude.getInstance();
        amplitude.initialize(this, "YOUR_AMPLITUDE_API_KEY");
        amplitude.enableForegroundTracking(this);

        // An empty Bundle rather than null, because logEvent reads its key set for the Amplitude
        // copy.
        Bundle bundle = new Bundle();
        logEvent("app_launch", bundle);
    }
}
