package app.practice;

import com.privefen.api.BaseCallback;

/**
 * Callback for the topic request that keeps the viewer it loads into, so a retry can reload it.
 */
public abstract class ViewerCallback extends BaseCallback {
    public final SetViewerFragment fragment;

    public ViewerCallback(SetViewerFragment fragment) {
        this.fragment = fragment;
    }
}
