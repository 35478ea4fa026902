/*
 * Focuses the search field, asks the input method manager to show the keyboard for it, then
 * empties its text; SearchFragment.b0 posts it to the field.
 */
package app.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class FocusSearchRunnable implements Runnable {
    public final SearchFragment fragment;

    public FocusSearchRunnable(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void run() {
        this.fragment.binding.searchField.requestFocus();
        ((InputMethodManager) this.fragment.f().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.fragment.binding.searchField, InputMethodManager.SHOW_IMPLICIT);
        this.fragment.binding.searchField.setText("");
    }
}
