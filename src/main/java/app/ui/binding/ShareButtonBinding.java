package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.bm_share_progress_button, the upload button of a shared game: the
 * progress bar and the text over it.
 */
public abstract class ShareButtonBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar shareProgressBar;

    @NonNull
    public final TextView shareButtonText;

    public ShareButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar shareProgressBar, TextView shareButtonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareProgressBar = shareProgressBar;
        this.shareButtonText = shareButtonText;
    }
}
