/*
 * Confirms removal of one history entry. On click it deletes the entry that owner.c_3 holds at the
 * captured position from the cache database, reloads the history list through the fragment and
 * then dismisses the dialog.
 */
package app.home;

import android.content.DialogInterface;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privefen.db.common.DB;

import app.cache.model.RecentTopicEntry;

import java.util.Objects;

public final class DeleteHistoryListener implements DialogInterface.OnClickListener {
    public final f.e.a.b.a.a<RecentTopicEntry, BaseViewHolder> owner;
    public final HomeFragment.HistoryFragment fragment;
    public final int position;
    @Override
    public final void onClick(DialogInterface v, int which) {
        Objects.requireNonNull(owner);
        DB.getCacheDao().deleteHistory(owner.c_3.get(position));
        // Reloading before dismissing means the list already matches the database when the dialog
        // goes away.
        fragment.loadHistory();
        v.dismiss();
    }

    public DeleteHistoryListener(f.e.a.b.a.a<RecentTopicEntry, BaseViewHolder> owner,
                                 HomeFragment.HistoryFragment fragment, int position) {
        this.owner = owner;
        this.fragment = fragment;
        this.position = position;
    }
}
