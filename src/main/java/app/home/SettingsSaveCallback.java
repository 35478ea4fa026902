/*
 * Handles a picked folder. onResult casts the result to e.l.a.b, saves result.b in string form
 * with saveDownloadFolder and then shows the settings-saved toast.
 */
package app.home;

import com.privefen.HomeActivity;
import com.privefen.app.R;
import com.privefen.base.AppHelpers;

import app.search2.ToastHelper;

public class SettingsSaveCallback implements HomeActivity.ResultCallback {

    public SettingsSaveCallback(HomeFragment fragment) {
    }

    @Override
    public void onResult(e.l.a.a result) {
        String uri = ((e.l.a.b) result).b.toString();
        AppHelpers.saveDownloadFolder(uri);
        ToastHelper.showToast(R.string.settings_saved);
    }
}
