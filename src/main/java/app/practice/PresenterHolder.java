/*
 * Holds one SetViewerPresenter reference, fixed at construction and never reassigned.
 */
package app.practice;

public final class PresenterHolder {
    public final SetViewerPresenter presenter;

    public PresenterHolder(SetViewerPresenter setViewerPresenter) {
        this.presenter = setViewerPresenter;
    }
}
