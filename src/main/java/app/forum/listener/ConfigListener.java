/*
 * Declares view callbacks that deliver either a loaded ReplyPage or an error message string.
 */
package app.forum.listener;

import app.common.LoadingView;

import forum.model.ReplyPage;

public interface ConfigListener extends LoadingView {
    void onConfigLoaded(ReplyPage msg);

    void onConfigError(String msg);

}
