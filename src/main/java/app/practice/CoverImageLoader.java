package app.practice;

import android.view.View;
import android.widget.ImageView;

/**
 * Loads cover images by URL.
 */
public class CoverImageLoader implements f.n.a.b.a<String> {
    public final View view;

    public CoverImageLoader(SetViewerPresenter setViewerPresenter, View view) {
        this.view = view;
    }

    /**
     * The request is tied to this.view, not imageView; obj must be a String.
     */
    public void a(ImageView imageView, Object obj) {
        String url = (String) obj;
        f.d.a.b.d(this.view).m(url).y(f.d.a.m.u.e.c.b()).v(imageView);
    }
}
