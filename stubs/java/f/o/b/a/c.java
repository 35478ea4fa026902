// Stand-in for simple-stack DefaultFragmentStateChanger (f.o.b.a.c): shows the top key's fragment in the container.
package f.o.b.a;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import e.o.b.b0;
import f.o.a.s;

public class c {
    private final b0 manager;
    private final int containerId;

    public c(b0 fragmentManager, int containerId) {
        this.manager = fragmentManager;
        this.containerId = containerId;
    }

    /** Removes fragments of keys that left the history, detaches the others, and shows the new top. */
    public void a(s change) {
        FragmentManager fm = manager.fm;
        Object top = change.b.get(change.b.size() - 1);
        String topTag = top.toString();
        Set<String> tags = new HashSet<>();
        for (Object key : change.b) {
            tags.add(key.toString());
        }
        // Detached fragments are not in getFragments(), so the previous keys' tags are looked up too.
        Set<String> present = new LinkedHashSet<>(tags);
        for (Object key : change.a) {
            present.add(key.toString());
        }
        for (Fragment fragment : fm.getFragments()) {
            present.add(fragment.getTag());
        }
        // The direction in change.c is never read, so no transition animation is set in this stub,
        // unlike simple-stack's DefaultFragmentStateChanger, which sets custom animations for
        // forward, backward and replace changes.
        FragmentTransaction tx = fm.beginTransaction();
        for (String tag : present) {
            Fragment fragment = tag == null || tag.equals(topTag) ? null : fm.findFragmentByTag(tag);
            if (!(fragment instanceof d_2) || fragment.getId() != containerId) {
                continue;
            }
            if (!tags.contains(tag)) {
                tx.remove(fragment);
            } else if (!fragment.isDetached()) {
                tx.detach(fragment);
            }
        }
        Fragment shown = fm.findFragmentByTag(topTag);
        if (shown == null) {
            e.o.b.m fragment = ((a) top).b();
            Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
            args.putParcelable(d_2.KEY, (a) top);
            fragment.setArguments(args);
            tx.add(containerId, fragment, topTag);
        } else if (shown.isDetached()) {
            tx.attach(shown);
        }
        tx.commitNowAllowingStateLoss();
    }
}
