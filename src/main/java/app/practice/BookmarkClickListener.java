/*
 * Toggles the bookmark state of the current topic set when clicked. It builds a TopicEntry from
 * the fragment's topic and chapter and flips its starred flag through the cache DAO. It then
 * updates the star icon and logs an analytics event carrying the same identifiers.
 */
package app.practice;

import android.os.Bundle;
import android.view.View;

import com.privefen.app.R;
import com.privefen.base.App;
import com.privefen.db.common.DB;

import app.cache.model.TopicEntry;

public final class BookmarkClickListener implements View.OnClickListener {
    public final SetViewerFragment fragment;

    public BookmarkClickListener(SetViewerFragment setViewerFragment) {
        this.fragment = setViewerFragment;
    }

    @Override
    public final void onClick(View view) {
        TopicEntry topicEntry = new TopicEntry();
        topicEntry.topicName = fragment.topicDetail.title;
        topicEntry.topicId = fragment.topicId;
        topicEntry.chapterName = fragment.chapterInfo.name;
        topicEntry.chapterId = fragment.chapterId;
        // The set id is fixed at 1, so the display name below reads, for example,
        // "Algebra-Sets-set_1" for chapter Algebra and topic Sets.
        topicEntry.setId = 1L;
        // The result of toggleStarred picks both the icon and the event name.
        boolean starred = DB.getCacheDao().toggleStarred(topicEntry);
        fragment.binding.star.setImageResource(starred ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_outline);
        Bundle bundle = new Bundle();
        bundle.putLong("topic_id", topicEntry.topicId);
        bundle.putString("chapter_id", topicEntry.chapterId);
        bundle.putLong("set_id", topicEntry.setId);
        bundle.putString("display_name", topicEntry.chapterName + "-" + topicEntry.topicName + "-set_" + topicEntry.setId);
        App.logEvent(starred ? "starred" : "un_starred", bundle);
    }
}
