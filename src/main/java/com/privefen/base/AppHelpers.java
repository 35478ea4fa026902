/*
 * Static helpers that callers use without an instance. The Date and SetDetail converters pass null
 * straight through in both directions, so a null stored value stays null. The download folder is
 * one string under DOWNLOAD_FOLDER in AppLookups.preferences, so every folder method needs those
 * preferences set first. getDownloadFolder rebuilds its wrapper from the saved string on each
 * call.
 */
package com.privefen.base;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.privefen.api.model.SetDetail;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import app.search2.AppLookups;

/**
 * The app's static helpers: event checks, stored-value converters, the download folder setting
 * and stream copying.
 */
public final class AppHelpers {
    public static final String DOWNLOAD_FOLDER = "download_folder";

    public static void checkEventParams(Bundle params) {
        if (params == null) {
            throw new IllegalArgumentException("Event params cannot be null");
        }
    }

    public static Long dateToMillis(Date date) {
        // Null gives null instead of a NullPointerException; otherwise the result is milliseconds
        // since the epoch.
        return date == null ? null : date.getTime();
    }

    public static String setDetailToJson(SetDetail setDetail) {
        // Each call makes its own Gson; a null SetDetail stores null rather than the JSON text
        // "null".
        return setDetail == null ? null : new Gson().toJson(setDetail);
    }

    public static SetDetail jsonToSetDetail(String json) {
        return json == null ? null : new Gson().fromJson(json, SetDetail.class);
    }

    /**
     * The saved download folder as a tree document Uri string, or null when none is saved.
     */
    public static String getDownloadFolderUri() {
        return AppLookups.preferences.getString(DOWNLOAD_FOLDER, null);
    }

    public static e.l.a.a getDownloadFolder() {
        String uri = getDownloadFolderUri();
        // Parses the saved string on every call and wraps it with App.instance as the context;
        // returns null when nothing is saved.
        return uri == null ? null : new e.l.a.b(null, App.instance, Uri.parse(uri));
    }

    /**
     * Saves the download folder; null clears it.
     */
    public static void saveDownloadFolder(String uri) {
        // Passing null to putString removes the key. apply() writes to disk in the background, but
        // the next getString already sees the new value.
        AppLookups.preferences.edit().putString(DOWNLOAD_FOLDER, uri).apply();
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in chunks of up to 8192 bytes; read returns -1 only at end of stream, so a
            // short read just loops again.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    public static void logRequestFailure(String request, String message) {
        Log.e("OneLineLog", "Request " + request + " failed: " + message);
    }
}
