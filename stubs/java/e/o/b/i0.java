// Stand-in for AndroidX FragmentPagerAdapter (e.o.b.i0): ViewPager pages that are fragments, attached while current, detached otherwise.
package e.o.b;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.ViewGroup;

public abstract class i0 {
    private final FragmentManager fragmentManager;

    public i0(b0 fragmentManager) {
        this.fragmentManager = fragmentManager.fm;
    }

    /** Page count. */
    public abstract int c();

    /** Page title. */
    public abstract CharSequence e(int position);

    /** Makes the fragment shown on page position. */
    public abstract m getItem(int position);

    private static String tag(ViewGroup pager, int position) {
        // Uses the position itself; AndroidX uses getItemId(position), which defaults to the
        // position but can be overridden.
        return "android:switcher:" + pager.getId() + ":" + position;
    }

    /** Shows page position in the pager (its container) and detaches this pager's other pages. */
    public void show(ViewGroup pager, int position) {
        if (fragmentManager.isDestroyed()) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < c(); i++) {
            Fragment page = fragmentManager.findFragmentByTag(tag(pager, i));
            if (i != position && page != null && !page.isDetached()) transaction.detach(page);
        }
        Fragment page = fragmentManager.findFragmentByTag(tag(pager, position));
        // A page still attached to the view of an earlier pager is replaced.
        if (page != null && !page.isDetached() && page.getView() != null && page.getView().getParent() != pager) {
            transaction.remove(page);
            page = null;
        }
        if (page == null) transaction.add(pager.getId(), getItem(position), tag(pager, position));
        else if (page.isDetached()) transaction.attach(page);
        transaction.commitNowAllowingStateLoss();
    }

    /** Detaches all pages of this adapter from the pager. */
    public void detachAll(ViewGroup pager) {
        if (fragmentManager.isDestroyed()) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < c(); i++) {
            Fragment page = fragmentManager.findFragmentByTag(tag(pager, i));
            if (page != null && !page.isDetached()) transaction.detach(page);
        }
        transaction.commitNowAllowingStateLoss();
    }
}
