/*
 * Clears the search field's text when the clear view is clicked; SearchFragment.setupPager
 * installs a new one on each call.
 */
package app.search;

import android.view.View;

public final class ClearInputListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public ClearInputListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.binding.searchField.setText("");
    }
}
