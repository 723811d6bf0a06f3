package app.common;

/**
 * Loading state shared by the forum presenters' views: a message while a request runs,
 * hidden when it ends, and a failure text.
 */
public interface LoadingView {
    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);
}
