/*
 * Empty-state page for a load-state layout that makes a button visible for starting real-name
 * authentication. Tapping it opens the authentication screen as an activity started for a result.
 */
package app.widget.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.forum.dialog.RealAuthenticationPostDialog;
import com.kingja.loadsir.callback.Callback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 功能 实名认证空内容展示
 *
 */
public final class RealAuthCallback extends Callback {

    @Override public int onCreateView() {
        return R.layout.view_default_page_searchresult_empty;
    }

    @Override public void onViewCreate(@NotNull Context context, @NotNull View view) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        // The layout must contain this button, or the next line throws.
        Button vow = view.findViewById(R.id.btn_vow);
        vow.setVisibility(View.VISIBLE);
        vow.setOnClickListener( it -> {startRealAuthentication(context,it);});
        super.onViewCreate(context, view);
    }

    @Override public boolean onReloadEvent(@NotNull Context context, @NotNull View view) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        // Returning true keeps taps on this page from triggering the library's own reload.
        return true;
    }

    /**
     * 实名认证
     */
    private static void startRealAuthentication(Context context, View it) {
        // The context must be an Activity, since the result request goes through it, and 5001 is
        // the request code to match when the result comes back.
        Intent intent = new Intent(context, RealAuthenticationPostDialog.class);
        intent.putExtra("moduleCode", "community_real_name_type");
        ((Activity)context).startActivityForResult(intent, 5001);
    }
}
