package app.search;

import android.view.inputmethod.InputMethodManager;

public final class FocusSearchRunnable implements Runnable {
    public final SearchFragment fragment;

    public FocusSearchRunnable(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    /**
     * Posted from b0, so it runs after that callback returns. Focus is requested before the
     * keyboard is shown for the field.
     */
    @Override
    public final void run() {
        this.fragment.binding.searchField.requestFocus();
        ((InputMethodManager) this.fragment.f().getSystemService("input_method")).showSoftInput(this.fragment.binding.searchField, 1);
        // Emptying the field here also notifies its attached text watcher.
        this.fragment.binding.searchField.setText("");
    }
}
