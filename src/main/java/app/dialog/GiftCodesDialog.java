/*
 * Shows a list of gift code strings in a dialog with a title, a scrolling list and a confirm
 * button. The constructor removes the title bar, inflates and sets the layout, then calls
 * initView, which looks up the views, gives the list a vertical layout manager and an adapter
 * built from the given strings, and wires the confirm button. Tapping confirm or touching outside
 * the dialog closes it; no result is passed back.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.R;

import app.gift.adapter.GiftCodeAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GiftCodesDialog extends Dialog {
    @NotNull
    public final Context mContext;
    @NotNull
    public final List<String> cdksBeans;
    @Nullable
    public TextView titleView;
    @Nullable
    public TextView confirmView;
    @NotNull
    public final View contentView;
    @Nullable
    public RecyclerView giftCodesList;
    @Nullable
    public GiftCodeAdapter adapter;

    /**
     * Must run after setContentView, because findViewById searches only the layout already
     * attached; any lookup that misses returns null, which is why every later use is null-checked.
     */
    private void initView() {
        this.setCanceledOnTouchOutside(true);
        this.titleView = (TextView)this.findViewById(R.id.tv_title);
        this.confirmView = (TextView)this.findViewById(R.id.tv_sure);
        this.giftCodesList = (RecyclerView)this.findViewById(R.id.rv_gift_codes);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
        // The codes stack one per row.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = this.giftCodesList;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        // The adapter is kept in a field and built from the same list reference passed to the
        // constructor, with no copy made here.
        GiftCodeAdapter codeAdapter = this.adapter = new GiftCodeAdapter(this.cdksBeans);
        recyclerView = this.giftCodesList;
        if (recyclerView != null) {
            recyclerView.setAdapter(codeAdapter);
        }

        TextView sureView = this.confirmView;
        if (sureView != null) {
            // The lambda passes this dialog to the static handler so the handler knows which
            // dialog to close.
            sureView.setOnClickListener(view -> onConfirmClick(this, view));
        }

    }

    /**
     * Confirm only dismisses the dialog; nothing is reported to the caller.
     */
    public static final void onConfirmClick(GiftCodesDialog dialog, View view) {
        dialog.dismiss();
    }

    public GiftCodesDialog(@NotNull Context context, @NotNull List<String> cdksBeans) {
        super(context);
        this.mContext = context;
        this.cdksBeans = cdksBeans;
        // It must be requested before setContentView, which
        // would otherwise throw.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent; the next line attaches it to the dialog window as the whole
        // content.
        View view = View.inflate(this.mContext, R.layout.dialog_see_gift_codes, null);
        this.contentView = view;
        this.setContentView(this.contentView);
        this.initView();
    }

}
