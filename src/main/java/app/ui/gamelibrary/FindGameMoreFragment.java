/*
 * Shows a bottom sheet listing game category labels in a four-column grid and reports the tapped
 * label back to the caller. The list and callback come in through the constructor, and the
 * selected entity is set by showWithEntity. initView reads all three once onCreateDialog has
 * inflated the layout into the dialog. Tapping a label calls CallBack.onItemSelected with its
 * position and entity; a label tap and the close button both dismiss the sheet.
 */
package app.ui.gamelibrary;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameClassifyEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.ui.binding.FindGameMoreBinding;
import app.center.adapter.label.GameLabelMoreAdapter;
import app.view.widget.GridSpacingItemDecoration;
import app.util.ViewClickUtils;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FindGameMoreFragment extends BottomSheetDialogFragment {
    /**
     * Labels shown in the grid, handed to the adapter as given; may be null.
     */
    @Nullable
    public final List<GameClassifyEntity> data;
    @Nullable
    public final CallBack callback;
    /**
     * Given to GameLabelMoreAdapter along with the list, so it has to be set before onCreateDialog
     * runs, since the adapter is only built there.
     */
    @Nullable
    public GameClassifyEntity classifyEntity;
    @Nullable
    public FindGameMoreBinding binding;
    /**
     * Created in initView; the item click listener reads it again to look up the tapped entry.
     */
    @Nullable
    public GameLabelMoreAdapter mAdapter;
    
    public FindGameMoreFragment(@Nullable
    List<GameClassifyEntity> data, @Nullable
    CallBack callback) {
        this.data = data;
        this.callback = callback;
    }

    /**
     * For the fragment manager alone, which re-creates a shown sheet this way (rotation, process
     * restore). The tags and the callback are lost then, so onCreate closes the sheet.
     */
    public FindGameMoreFragment() {
        this(null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state means the system re-created this sheet without its tags and callback.
        if (savedInstanceState != null) {
            dismiss();
        }
    }
    
    @Nullable
    public final List<GameClassifyEntity> getData() {
        return data;
    }
    
    @Nullable
    public final CallBack getCallback() {
        return callback;
    }
    
    @Nullable
    public final FindGameMoreBinding getBinding() {
        return binding;
    }
    
    public final void setBinding(@Nullable
    FindGameMoreBinding binding) {
        this.binding = binding;
    }
    
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable
    Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The binding is inflated anew on each dialog creation, replacing any earlier one.
        binding = FindGameMoreBinding.inflate(getLayoutInflater());
        Context context = getContext();
        // Without a context the dialog is returned empty and initView never runs, so no adapter or
        // listeners are set up.
        if (context != null) {
            ViewDataBinding viewBinding = binding;
            if (viewBinding != null) {
                View root = viewBinding.getRoot();
                if (root != null) {
                    dialog.setContentView(root);
                    ViewParent parent = root.getParent();
                    if (parent != null) {
                        // Make the bottom sheet container transparent
                        ((View) parent).setBackgroundColor(ContextCompat.getColor(context,
                                com.torvenix.pellanix.appcenter.R.color.transparent));
                    }
                    initView();
                }
            }
        }
        return dialog;
    }
    
    public final void initView() {
        FindGameMoreBinding closeBinding = this.binding;
        if (closeBinding != null) {
            ImageView ivClose = closeBinding.ivClose;
            if (ivClose != null) {
                // The close button is wired through ViewClickUtils.clickNoRepeat with a 400 ms
                // interval; the lambda returns Unit because that helper takes a Kotlin function.
                ViewClickUtils.clickNoRepeat(ivClose, 400L, it -> {
                    dismiss();
                    return Unit.INSTANCE;
                });
            }
        }
        FindGameMoreBinding listBinding = this.binding;
        if (listBinding != null) {
            RecyclerView recyclerView = listBinding.recyclerView;
            if (recyclerView != null) {
                // Four labels per row
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
                mAdapter = new GameLabelMoreAdapter(classifyEntity, data);
                // The column count 4 goes to both the layout manager and this spacing decoration,
                // so the two values must change together.
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ViewClickUtils.dp2px(8), ViewClickUtils.dp2px(12), false));
                recyclerView.setAdapter(mAdapter);
            }
        }
        BaseQuickAdapter adapter = mAdapter;
        if (adapter != null) {
            adapter.setOnItemClickListener((OnItemClickListener) (quickAdapter, view, position) -> {
                BaseQuickAdapter labelAdapter = mAdapter;
                if (labelAdapter != null) {
                    // The position indexes the adapter's own items, so the entity is read from the
                    // adapter, not from the data field.
                    GameClassifyEntity entity = (GameClassifyEntity) labelAdapter.getItem(position);
                    if (entity != null) {
                        CallBack currentCallback = callback;
                        if (currentCallback != null) {
                            currentCallback.onItemSelected(position, entity);
                        }
                    }
                }
                // The sheet closes after every label tap, even when the item or the callback is
                // null.
                dismiss();
            });
        }
    }
    
    public final void showWithEntity(@NotNull
    FragmentManager manager, @Nullable
    String tag, @Nullable
    GameClassifyEntity classifyEntity) {
        // Remove this sheet from the manager before showing it again
        manager.beginTransaction().remove(this).commit();
        // show commits its transaction asynchronously, so the entity assigned next is already in
        // place when onCreateDialog builds the adapter.
        super.show(manager, tag);
        this.classifyEntity = classifyEntity;
    }
    
    /**
     * Implemented by the caller to receive the chosen label; it is called at most once per tap,
     * before the sheet dismisses.
     */
    public static abstract interface CallBack {
        
        public abstract void onItemSelected(int position, @NotNull
        GameClassifyEntity data);
    }
}
