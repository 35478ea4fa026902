// Stand-in for AndroidX ActivityResult (e.a.e.a): result code and data of a finished activity.
package e.a.e;

import android.content.Intent;

public class a {
    public final int j;
    public final Intent k;

    public a(int j, Intent k) {
        this.j = j;
        this.k = k;
    }

    @Override
    public String toString() {
        // Prints the raw number; AndroidX writes RESULT_OK or RESULT_CANCELED.
        return "ActivityResult{resultCode=" + j + ", data=" + k + '}';
    }
}
