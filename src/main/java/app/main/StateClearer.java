/*
 * Empties the Bundle passed to c0, so none of its entries remain.
 */
package app.main;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class StateClearer extends f.o.b.a.d_2 {

    @Override
    public void c0(@NonNull Bundle outState) {
        outState.clear();
    }
}
