/*
 * Opens a starred topic when its row is clicked. It reads the entry at the clicked position from
 * owner.c_3, builds a ViewerState from its topic, chapter and set ids, and hands it to f on the
 * navigator that AppLookups returns for fragment.j().
 */
package app.home;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.cache.model.TopicEntry;
import app.practice.ViewerState;
import app.search2.AppLookups;

public final class TopicItemClickListener implements f.e.a.b.a.d.a {
    public final f.e.a.b.a.a<TopicEntry, BaseViewHolder> owner;
    public final HomeFragment.TopicFragment fragment;
    @Override
    public final void a(f.e.a.b.a.a baseQuickAdapter, View view, int position) {
        // The entry comes from the owner captured at construction, not from the baseQuickAdapter
        // argument.
        var entry = owner.c_3.get(position);
        AppLookups.getNavigator(fragment.j()).f(ViewerState.create(entry.topicId, entry.chapterId, entry.setId));
    }

    public TopicItemClickListener(f.e.a.b.a.a<TopicEntry, BaseViewHolder> owner,
                                  HomeFragment.TopicFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }
}
