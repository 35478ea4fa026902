// Stand-in for XLog's AndroidPrinter (f.f.a.d.a): prints to logcat.
package f.f.a.d;

import android.util.Log;

public class a implements c {
    @Override
    public void a(int level, String tag, String message) {
        // Prints the whole message in one call, unlike XLog's AndroidPrinter, which splits long
        // messages into chunks before printing them.
        Log.println(level, tag, message);
    }
}
