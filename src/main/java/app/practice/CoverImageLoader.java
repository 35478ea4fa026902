/*
 * Loads an image URL into a given ImageView with Glide and a cross-fade, tying the request to the
 * lifecycle of the view stored at construction.
 */
package app.practice;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

public class CoverImageLoader implements f.n.a.b.a<String> {
    public final View view;

    public CoverImageLoader(SetViewerPresenter setViewerPresenter, View view) {
        this.view = view;
    }

    public void a(ImageView imageView, Object obj) {
        String url = (String) obj;
        Glide.with(this.view).load(url).transition(withCrossFade()).into(imageView);
    }
}
