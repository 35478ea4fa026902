/*
 * Opens a fixed web address when clicked. It builds an ACTION_VIEW intent for that address and
 * passes it, with the context k of the fragment's host from fragment.D, to e.h.c.a.a_2.b.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import e.o.b.y;

import java.util.Objects;

public final class OpenWebsiteListener implements View.OnClickListener {
    public final HomeFragment fragment;
    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(fragment);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://quizhub.example"));
        y host = fragment.D;
        // A fragment with no host makes the click throw IllegalStateException rather than go on
        // with a null context.
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        Context context = host.k;
        e.h.c.a.a_2.b(context, intent, null);
    }

    public OpenWebsiteListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
