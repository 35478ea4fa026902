package app.practice;

import android.view.View;

/**
 * Row taps on a question; the row itself has no action, only its image does.
 */
public final class McqItemClickListener implements f.e.a.b.a.d.a {
    public final f.e.a.b.a.a adapter;

    public McqItemClickListener(f.e.a.b.a.a adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(f.e.a.b.a.a baseAdapter, View view, int position) {
    }
}
