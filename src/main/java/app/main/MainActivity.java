/*
 * Creates the activity, hands o a new d_2 with a PickHandler for it, then lets content extend
 * under the status bar.
 */
package app.main;

import android.os.Bundle;
import android.view.View;

import e.b.c.j_2;

public class MainActivity extends j_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        o(new e.a.e.h.d_2(),new PickHandler(this));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
