/*
 * Holds five view references for an abstract binding, while a concrete subclass finds the views
 * and passes them in. The constructor hands the component, root and local field count to
 * ViewDataBinding first and then only stores the views.
 */
package app.game.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

/**
 * Holds the views of include_game_exchange_code_info (the game's icon, name, tags and size, and
 * its keywords), included by activity_game_exchange_code.
 */
public abstract class GameExchangeCodeInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BmRoundCardImageView avatarImage;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final TextView copyText;

    /**
     * Only stores the given views. The caller must pass them already found and cast, because
     * nothing here checks their types or null.
     */
    protected GameExchangeCodeInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
            ConstraintLayout rootLayout, BmRoundCardImageView avatarImage, LinearLayout codeLayout, TextView copyText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.codeLayout = codeLayout;
        this.copyText = copyText;
    }
}
