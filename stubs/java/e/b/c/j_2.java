// Stand-in for AndroidX AppCompatActivity (e.b.c.j_2), built on android.app.Activity.
package e.b.c;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import e.o.b.b0;

public class j_2 extends Activity {
    /** Launchers registered by o(..), in order; each one's index is its request code. */
    private final List<e.a.e.c<?>> launchers = new ArrayList<>();

    public b0 p() {
        return new b0(getFragmentManager());
    }

    public <I> e.a.e.c<I> o(e.a.e.h.a contract, e.a.e.b callback) {
        // Request codes are list indexes and are not kept across recreation, unlike the AndroidX
        // registry.
        e.a.e.c<I> launcher = new e.a.e.c<>(this, launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 0 && requestCode < launchers.size()) {
            e.a.e.c<?> launcher = launchers.get(requestCode);
            launcher.callback.a(launcher.contract.c(resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
