/*
 * Reacts to chapter tab events for SetViewerFragment. b and c both use tab.d as an index into
 * topicDetail.chapters, store that chapter's id in viewer.chapterId, and rebuild the set tabs
 * through populateSets; a does nothing.
 */
package app.practice;

import com.google.android.material.tabs.TabLayout;
import com.privefen.api.model.TopicDetail;

public class ChapterTabListener implements TabLayout.d_2 {
	public final SetViewerFragment viewer;
	public final TopicDetail topicDetail;

	@Override
	public void a(TabLayout.g_2 tab) {
	}

	@Override
	public void b(TabLayout.g_2 tab) {
		viewer.chapterId = topicDetail.chapters.get(tab.d).id;
		SetViewerFragment.populateSets(viewer, topicDetail.chapters.get(tab.d));
	}

	@Override
	public void c(TabLayout.g_2 tab) {
		viewer.chapterId = topicDetail.chapters.get(tab.d).id;
		SetViewerFragment.populateSets(viewer, topicDetail.chapters.get(tab.d));
	}

	public ChapterTabListener(SetViewerFragment viewer, TopicDetail topicDetail) {
		this.viewer = viewer;
		this.topicDetail = topicDetail;
	}
}
