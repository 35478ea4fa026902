/*
 * Shows short toasts through one static slot: each new message cancels the toast held in
 * currentToast, then shows and stores the new one, so only the latest stays up. Null or empty
 * messages are only logged.
 */
package app.search2;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.privefen.base.App;

public class ToastHelper {

    public static Toast currentToast;

    public static void showToast(int resId) {
        String message = App.instance.getResources().getString(resId);
        showToast(message);
    }

    public static void showToast(String message) {
        if (message == null || TextUtils.isEmpty(message)) {
            Log.i("OneLineLog", "EMPTY TOAST");
            return;
        }

        if (currentToast != null) {
            try {
                currentToast.cancel();
            } catch (Exception ex) {
            }
        }

        // Exceptions here are printed and not rethrown.
        try {
            currentToast = Toast.makeText(App.instance, message, Toast.LENGTH_SHORT);
            currentToast.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
