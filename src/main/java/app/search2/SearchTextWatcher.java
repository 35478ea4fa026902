/*
 * Debounces search input: each text change cancels the pending search, and afterTextChanged stores
 * the text and schedules searchRunnable 400 ms later, so only a pause in typing starts a search.
 * The runnable trims the query and ignores it if empty. Under three characters it shows a hint
 * toast. Otherwise it shows the loader, logs the event, saves the query to history, clears the tab
 * badges and enqueues the server request with a SearchCallback.
 */
package app.search2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;


import com.privefen.api.Server;
import com.privefen.app.R;
import com.privefen.base.App;
import com.privefen.db.common.DB;

import app.cache.model.SearchEntry;
import app.search.SearchCallback;
import app.search.SearchFragment;
import app.search.SearchTextListener;

public class SearchTextWatcher implements TextWatcher {
    public final SearchHost host;
    public String query;
    /**
     * The no-argument Handler binds to the creating thread's Looper, so the watcher must be built
     * on a Looper thread, normally the main one, where the runnable then touches views.
     */
    public final Handler handler = new Handler();
    public final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // The host is cast to SearchTextListener to reach the fragment; any other SearchHost
            // throws ClassCastException here.
            SearchFragment fragment = ((SearchTextListener) host).fragment;
            String trimmed = query.trim();
            if (!trimmed.isEmpty()) {
                // For example, "ab " trims to "ab", length 2, which gives the hint toast instead
                // of a request.
                if (trimmed.length() < 3) {
                    ToastHelper.showToast(fragment.getString(R.string.search_hint_continue_typing));
                } else {
                    // Configure and show the loading indicator while the request runs
                    Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.ic_brand);
                    fragment.binding.loader.a(bitmap, 14.0F);
                    fragment.binding.loader.setCircleSize(30.0F);
                    fragment.binding.loader.setArchSize(32.75F);
                    fragment.binding.loader.setCircleColor(Color.parseColor("#3949ab"));
                    fragment.binding.loader.setArchColor(Color.parseColor("#1a237e"));
                    fragment.binding.loader.setArchLength(210);
                    fragment.binding.loader.setArchStroke(8.85F);
                    fragment.binding.loader.setArchSpeed(5);
                    Bundle params = new Bundle();
                    params.putString("query", trimmed);
                    App.logEvent("search", params);
                    DB.getCacheDao().insertSearchHistory(new SearchEntry(trimmed));
                    // The loader starts at alpha 0 so the 300 ms fade to 1 begins from
                    // transparent.
                    fragment.binding.pager.setVisibility(View.INVISIBLE);
                    fragment.binding.loader.setVisibility(View.VISIBLE);
                    fragment.binding.loader.setAlpha(0.0F);
                    e.h.j.z fadeIn = e.h.j.x.b(fragment.binding.loader);
                    fadeIn.a(1.0F);
                    fadeIn.d(new AccelerateInterpolator());
                    fadeIn.c(300L);
                    fadeIn.h();
                    // The badges of all three result tabs are cleared so earlier counts are not
                    // shown alongside the new search.
                    fragment.binding.tabs.h(0).c();
                    fragment.binding.tabs.h(1).c();
                    fragment.binding.tabs.h(2).c();
                    // The same trimmed text goes to the request and to SearchCallback.
                    Server.api().getSearchResults(trimmed).enqueue(new SearchCallback(fragment, trimmed));
                }
            }
        }
    };

    public SearchTextWatcher(SearchHost host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        handler.removeCallbacks(searchRunnable); // Cancel any pending searches when typing
    }

    @Override
    public void afterTextChanged(Editable s) {
        query = s.toString();
        handler.postDelayed(searchRunnable, 400L); // 400 ms delay
    }

    public interface SearchHost {
        // Marker interface
    }
}
