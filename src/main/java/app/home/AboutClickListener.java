/*
 * Shows the about dialog when its view is clicked. It fills a MessageDialog with a fixed title,
 * the info string as text, white button colours and a positive listener that only dismisses, and
 * sets hideNegative. It then passes the dialog to F0 with fragment.i() and logs an app_info_view
 * event with an empty Bundle.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.privefen.app.R;
import com.privefen.base.App;

import app.detail.MessageDialog;

public final class AboutClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    @Override
    public final void onClick(View v) {
        Context context = fragment.m0();
        var dialog = new MessageDialog();
        dialog.title = "About Us";
        dialog.message = context.getString(R.string.info);
        dialog.positiveText = "Close";
        dialog.negativeText = "Cancel";
        dialog.positiveColor = context.getResources().getColor(R.color.white);
        dialog.negativeColor = context.getResources().getColor(R.color.white);
        dialog.positiveListener = new NoOpDismissListener(fragment);
        dialog.negativeListener = null;
        dialog.hideNegative = true;
        dialog.noEnterAnimation = false;
        dialog.F0(fragment.i(), null);
        App.logEvent("app_info_view", new Bundle());
    }

    public AboutClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
