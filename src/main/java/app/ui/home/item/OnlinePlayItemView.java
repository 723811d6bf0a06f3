/*
 * An item view that inflates adapter_online_play_list and, when clicked, opens
 * AppConfig.onlinePlayUrl through PageJumpRouter.jumpByUrl. The bundle holds jumpType 4, with the
 * string_online_play text as both name and title. The listener is attached only if the URL is
 * non-empty when initView runs. jumpToOnlinePlay checks the URL again before jumping, so clearing
 * the URL after construction turns clicks into no-ops.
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

public final class OnlinePlayItemView extends RelativeLayout {
    public OnlinePlayItemView(@Nullable Context context) {
        super(context);
        initView();
    }

    public OnlinePlayItemView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public OnlinePlayItemView(@Nullable Context context,
                              @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }

    private final void initView() {
        RelativeLayout.inflate(getContext(), R.layout.adapter_online_play_list, this);
        // Checked once per view: a URL set after construction leaves this view without a click
        // listener.
        if (!TextUtils.isEmpty(AppConfig.onlinePlayUrl)) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    OnlinePlayItemView.jumpToOnlinePlay(OnlinePlayItemView.this, view);
                }
            });
        }
    }

    public static final void jumpToOnlinePlay(OnlinePlayItemView onlinePlayItemView, View view) {
        if (!TextUtils.isEmpty(AppConfig.onlinePlayUrl)) {
            Bundle bundle = new Bundle();
            bundle.putInt("jumpType", 4);
            // Both strings come from the view's context when the click happens, so they match the
            // resources in effect at that moment.
            bundle.putString("name", onlinePlayItemView.getContext().getString(R.string.string_online_play));
            bundle.putString("title", onlinePlayItemView.getContext().getString(R.string.string_online_play));
            PageJumpRouter.jumpByUrl(onlinePlayItemView.getContext(), AppConfig.onlinePlayUrl, bundle);
        }
    }
}
