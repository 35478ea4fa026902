/*
 * Confirms removal of one starred topic. On click it deletes the entry that owner.c_3 holds at the
 * captured position from the cache database's starred set, calls loadTopics so the list matches
 * and then dismisses the dialog.
 */
package app.home;

import android.content.DialogInterface;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privefen.db.common.DB;

import app.cache.model.TopicEntry;

import java.util.Objects;

public final class DeleteTopicListener implements DialogInterface.OnClickListener {
    public final f.e.a.b.a.a<TopicEntry, BaseViewHolder> owner;
    public final HomeFragment.TopicFragment fragment;
    public final int position;
    @Override
    public final void onClick(DialogInterface v, int which) {
        Objects.requireNonNull(owner);
        DB.getCacheDao().deleteStarred(owner.c_3.get(position));
        fragment.loadTopics();
        v.dismiss();
    }

    public DeleteTopicListener(f.e.a.b.a.a<TopicEntry, BaseViewHolder> owner,
                               HomeFragment.TopicFragment fragment, int position) {
        this.owner = owner;
        this.fragment = fragment;
        this.position = position;
    }
}
