/*
 * Builds a dialog from the share-app layout, stretches its window to full width, and sends clicks
 * on four views (the close view, the save-draft row, the not-preserved text and the cancel text)
 * to one listener supplied by the caller. That listener gets the clicked view and can tell the
 * four apart by it.
 */
package app.center.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;

import app.common.dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareAppDialog extends BaseDialog {


    public ShareAppDialog(@NotNull Context context, @Nullable View.OnClickListener onClickListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated with no parent, so its size comes from the window layout set
        // below and not from a container.
        View inflate = View.inflate(context, R.layout.dialog_share_app, null);
        setContentView(inflate);
        // getWindow can return null, so the size is applied only when a window exists, and only
        // after the content view is set.
        Window window = getWindow();
        if (window != null) {
            // Full width and a height that
            // fits the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }


        View closeView = inflate.findViewById(R.id.dialog_close);
        LinearLayout saveDraftLayout = inflate.findViewById(R.id.ll_save_draft);
        TextView notPreservedText = inflate.findViewById(R.id.tv_not_preserved);
        TextView cancelText = inflate.findViewById(R.id.tv_cancel);

        // A null listener leaves all four views with no click handler. Nothing here dismisses the
        // dialog, so closing it is up to the listener.
        closeView.setOnClickListener(onClickListener);
        saveDraftLayout.setOnClickListener(onClickListener);
        notPreservedText.setOnClickListener(onClickListener);
        cancelText.setOnClickListener(onClickListener);
    }

}
