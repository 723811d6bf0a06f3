package app.ui.presenter.base;

/** A presenter whose view asks it for its list. */
public interface BasePresenter {
    void fetchPostList();
}
