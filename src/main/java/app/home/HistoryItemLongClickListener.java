/*
 * Asks before removing a history entry on long-press. It builds a dialog titled with the
 * confirm-remove string: the delete button runs a DeleteHistoryListener bound to this owner,
 * fragment and position, and the cancel button only dismisses. Nothing is removed at this point.
 */
package app.home;

import android.app.AlertDialog;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privefen.app.R;

import app.cache.model.RecentTopicEntry;

import java.util.Objects;

public final class HistoryItemLongClickListener implements f.e.a.b.a.d.b {
    public final f.e.a.b.a.a<RecentTopicEntry, BaseViewHolder> owner;
    public final HomeFragment.HistoryFragment fragment;
    @Override
    public final boolean a(f.e.a.b.a.a baseQuickAdapter, View view, int position) {
        Objects.requireNonNull(owner);
        new AlertDialog.Builder(fragment.m0())
                .setTitle(R.string.confirm_remove)
                .setPositiveButton(R.string.delete, new DeleteHistoryListener(owner, fragment, position))
                .setNegativeButton(R.string.cancel, CancelDialogListener.INSTANCE).show();
        // Returns true on every call, once the dialog has been shown.
        return true;
    }

    public HistoryItemLongClickListener(f.e.a.b.a.a<RecentTopicEntry, BaseViewHolder> owner,
                                        HomeFragment.HistoryFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }
}
