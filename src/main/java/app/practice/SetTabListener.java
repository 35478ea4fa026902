/*
 * Turns set tab events b and c into a set load. tab.d counts from 0, so adding 1 gives the set id;
 * for example, tab.d 2 loads set 3. a does nothing.
 */
package app.practice;

import com.google.android.material.tabs.TabLayout;

public class SetTabListener implements TabLayout.d_2 {
	public final SetViewerFragment viewer;

	@Override
	public void a(TabLayout.g_2 tab) {
	}

	@Override
	public void b(TabLayout.g_2 tab) {
		viewer.setId = tab.d + 1;
		SetViewerFragment.loadSetAndBookmark(viewer);
	}

	@Override
	public void c(TabLayout.g_2 tab) {
		viewer.setId = tab.d + 1;
		SetViewerFragment.loadSetAndBookmark(viewer);
	}

	public SetTabListener(SetViewerFragment viewer) {
		this.viewer = viewer;
	}
}
