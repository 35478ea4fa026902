package app.search;

import android.view.View;

public final class ConsumeLongClickListener implements f.e.a.b.a.d.b {
    /**
     * Shared single instance; it holds no state, so one listener serves every adapter.
     */
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    // Long clicks on results are consumed without further action.
    @Override
    public final boolean a(f.e.a.b.a.a adapter, View view, int position) {
        return true;
    }
}
