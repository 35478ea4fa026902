// Stand-in for AndroidX ContextCompat (e.h.c.a): its lock object and startActivity with options.
package e.h.c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class a {
    public static final Object a_4 = new Object();

    private a() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static void b(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}
