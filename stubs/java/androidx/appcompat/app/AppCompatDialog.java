// Stand-in for AndroidX AppCompatDialog: a platform Dialog without the platform title bar.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context, int theme) {
        // A theme of 0 goes to the platform Dialog as is, unlike AppCompat, which replaces it with
        // the context's dialogTheme attribute.
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
