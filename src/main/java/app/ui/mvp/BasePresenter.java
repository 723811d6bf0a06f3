package app.ui.mvp;

/** A presenter that its view starts. */
public interface BasePresenter {
    void start();
}
