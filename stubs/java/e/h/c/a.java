// Stand-in for AndroidX ContextCompat (e.h.c.a): startActivity with options.
package e.h.c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class a {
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
