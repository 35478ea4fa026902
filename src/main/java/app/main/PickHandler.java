/*
 * Receives a result object in a, casts it to e.a.e.a, and logs a line tagged OneLineLog when its j
 * field equals RESULT_OK; the activity is kept from construction.
 */
package app.main;

import android.app.Activity;
import android.util.Log;

import java.util.Objects;

public final class PickHandler implements e.a.e.b {
    public final MainActivity activity;

    @Override
    public final void a(Object o) {
        e.a.e.a result = (e.a.e.a) o;

        Objects.requireNonNull(activity);
        if (result.j == Activity.RESULT_OK) {
            Log.i("OneLineLog","PICKED ");
            result.k.getData();
        }
    }

    public PickHandler(MainActivity activity) {
        this.activity = activity;
    }
}
