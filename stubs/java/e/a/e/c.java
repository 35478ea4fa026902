// Stand-in for AndroidX ActivityResultLauncher (e.a.e.c), launching through startActivityForResult.
package e.a.e;

import android.app.Activity;
import android.os.Bundle;

public class c<I> {
    public final Activity activity;
    public final int requestCode;
    public final e.a.e.h.a contract;
    public final b callback;

    public c(Activity activity, int requestCode, e.a.e.h.a contract, b callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void a(I input, Bundle options) {
        // Always launches; AndroidX may first take a contract's synchronous result.
        activity.startActivityForResult(contract.a(activity, input), requestCode, options);
    }
}
