// Stand-in for Glide: with(..).load(url).transition(..).into(imageView) fetches the image off the main thread and sets it on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "glide-loader");
        thread.setDaemon(true);
        return thread;
    });
    private final Context context;
    private String url;
    private DrawableTransitionOptions transition;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(View view) {
        return new Glide(view.getContext());
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public Glide transition(DrawableTransitionOptions options) {
        transition = options;
        return this;
    }

    /** Loads into the view; a later load into the same view wins. */
    public void into(ImageView view) {
        String source = url;
        view.setTag(source);
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            Bitmap bitmap = fetch(source);
            if (bitmap != null) main.post(() -> {
                if (source.equals(view.getTag())) show(view, bitmap);
            });
        });
    }

    /**
     * Every load downloads and decodes the full image again, while Glide keeps memory and disk
     * caches and downsamples to the view's size.
     */
    private static Bitmap fetch(String source) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(20_000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.w("Glide", "Load failed for " + source, e);
            return null;
        }
    }

    private void show(ImageView view, Bitmap bitmap) {
        Drawable image = new BitmapDrawable(context.getResources(), bitmap);
        if (transition == null) {
            view.setImageDrawable(image);
            return;
        }
        TransitionDrawable fade = new TransitionDrawable(new Drawable[]{new ColorDrawable(Color.TRANSPARENT), image});
        fade.setCrossFadeEnabled(true);
        view.setImageDrawable(fade);
        fade.startTransition(transition.duration);
    }
}
