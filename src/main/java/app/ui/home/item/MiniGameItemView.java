/*
 * A home-screen item that inflates adapter_mini_game_item and, when clicked, opens the configured
 * mini-game URL through PageJumpRouter. Whether it is clickable is decided once per view, from
 * AppConfig.miniGameUrl at construction. jumpToMiniGame reads the URL again at click time and does
 * nothing if it has become empty. The name and title both carry the small_game string.
 */
package app.ui.home.item;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.torvenix.pellanix.appcenter.R;

import org.jetbrains.annotations.Nullable;

import app.core.base.config.AppConfig;
import app.util.PageJumpRouter;

public final class MiniGameItemView extends RelativeLayout {
    public MiniGameItemView(@Nullable Context context) {
        super(context);
        initView();
    }

    public MiniGameItemView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public MiniGameItemView(@Nullable Context context,
                            @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }

    private final void initView() {
        RelativeLayout.inflate(getContext(), R.layout.adapter_mini_game_item, this);
        // If the URL is empty when the view is built, no listener is set, so a URL configured
        // later won't make this view clickable.
        if (!TextUtils.isEmpty(AppConfig.miniGameUrl)) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MiniGameItemView.jumpToMiniGame(MiniGameItemView.this, view);
                }
            });
        }
    }

    public static final void jumpToMiniGame(MiniGameItemView miniGameItemView, View view) {
        if (!TextUtils.isEmpty(AppConfig.miniGameUrl)) {
            Bundle bundle = new Bundle();
            bundle.putInt("jumpType", 4);
            // The string is resolved from the view's context at click time, so it follows the
            // current locale's resources.
            bundle.putString("name", miniGameItemView.getContext().getString(R.string.small_game));
            bundle.putString("title", miniGameItemView.getContext().getString(R.string.small_game));
            PageJumpRouter.jumpByUrl(miniGameItemView.getContext(), AppConfig.miniGameUrl, bundle);
        }
    }
}
