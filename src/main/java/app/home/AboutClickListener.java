package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.privefen.app.R;
import com.privefen.base.App;

import app.detail.MessageDialog;

/**
 * Builds a new about dialog from R.string.info on every click. Both buttons get the same white
 * colour.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    @Override
    public final void onClick(View v) {
        HomeFragment fragment_ = fragment;
        Context context = fragment_.m0();
        var positiveColor = context.getResources().getColor(R.color.white);
        var negativeColor = context.getResources().getColor(R.color.white);
        var content = context.getString(R.string.info);
        var positiveListener = new NoOpDismissListener(fragment_);
        var dialog = new MessageDialog();
        dialog.title = "About Us";
        dialog.message = content;
        dialog.positiveText = "Close";
        dialog.negativeText = "Cancel";
        dialog.positiveColor = positiveColor;
        dialog.negativeColor = negativeColor;
        dialog.positiveListener = positiveListener;
        dialog.negativeListener = null;
        dialog.hideNegative = true;
        dialog.noEnterAnimation = false;
        dialog.F0(fragment_.i(), null);
        // Logged with an empty bundle each time the dialog is requested, after F0 is called.
        App.logEvent("app_info_view", new Bundle());
    }

    public AboutClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
