// Stand-in for StfalconImageViewer (f.n.a.a): shows one image full screen in a dialog, filled by its loader.
package f.n.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class a<T> {
    private final Context context;
    private final T image;
    private final f.n.a.b.a<T> loader;

    public a(Context context, T image, f.n.a.b.a<T> loader) {
        this.context = context;
        this.image = image;
        this.loader = loader;
    }

    /** Shows the viewer; back or a tap on the image closes it. */
    public Dialog show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // A single image is shown, with no zoom or swipe-to-dismiss, both of which
        // StfalconImageViewer has.
        ImageView view = new ImageView(context);
        view.setBackgroundColor(Color.BLACK);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loader.a(view, image);
        dialog.show();
        return dialog;
    }
}
