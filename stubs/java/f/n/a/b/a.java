// Stand-in for StfalconImageViewer's ImageLoader (f.n.a.b.a): fills the viewer's ImageView with an image.
package f.n.a.b;

import android.widget.ImageView;

public interface a<T> {
    /** image is a T; the shrunk code takes it as Object. */
    void a(ImageView imageView, Object image);
}
