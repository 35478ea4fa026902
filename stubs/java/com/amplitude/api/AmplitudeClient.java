// Stand-in for Amplitude's AmplitudeClient: logs events and foreground changes to logcat, sends nothing.
package com.amplitude.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

public class AmplitudeClient {
    private static final String TAG = "Amplitude";
    private Context context;
    private String apiKey;

    public synchronized AmplitudeClient initialize(Context context, String apiKey) {
        this.context = context.getApplicationContext();
        this.apiKey = apiKey;
        return this;
    }

    /**
     * The callbacks only log resume and pause, while the Amplitude SDK uses them to start and end
     * sessions.
     */
    public AmplitudeClient enableForegroundTracking(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) {
                Log.i(TAG, "foreground: " + activity.getClass().getSimpleName());
            }
            @Override public void onActivityPaused(Activity activity) {
                Log.i(TAG, "background: " + activity.getClass().getSimpleName());
            }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        return this;
    }

    /**
     * Events only reach logcat, unlike the SDK, which stores them and uploads them to Amplitude's
     * servers.
     */
    public synchronized void logEvent(String eventType, JSONObject properties) {
        if (context == null || apiKey == null) {
            Log.e(TAG, "logEvent before initialize, dropped: " + eventType);
            return;
        }
        Log.i(TAG, eventType + " " + (properties == null ? "{}" : properties.toString()));
    }
}
