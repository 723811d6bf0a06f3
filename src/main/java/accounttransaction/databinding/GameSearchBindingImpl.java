/*
 * Concrete binding that links the view model set on it to an EditText, a clear image and two text
 * views held by its superclass. Setting the view model, a change in either of two observables the
 * view model exposes, or invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the instance lock and updates only the
 * views whose bits are set. Text typed into inputEdit flows back through textChangedCallback into
 * the live data from getSearchText, which marks inputEdit and closeImage dirty again. Clicks reach
 * the view model through two reusable listener classes and through onItemClick.
 */
package accounttransaction.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.trade.config.BindingVariables;
import app.core.modules.trade.ui.adapter.ItemClickListener;
import app.util.BindingAdaptersKt;
import accounttransaction.viewmodel.TrumpetViewModel;

/**
 * Extends ActivityMytrumpetBinding, whose fields inputEdit, closeImage, titleText, submitText and
 * trumpetViewModel are read and written here.
 */
public class GameSearchBindingImpl extends ActivityMytrumpetBinding implements ItemClickListener.Callback2 {

    /**
     * There are no included layouts, so null is what mapBindings receives for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 5 to 12 are found by id, leaving 0
        // to 4 for the root and the views whose binding tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 5);
        sViewsWithIds.put(R.id.linear_game_list, 6);
        sViewsWithIds.put(R.id.relative_search, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.linear_submit, 10);
        sViewsWithIds.put(R.id.btn_cancel, 11);
        sViewsWithIds.put(R.id.btn_delete_trumpet, 12);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Created in the constructor with this binding as its callback and attached to submitText in
     * the one-time pass. onItemClick is the callback method this class implements.
     */
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Created lazily in executeBindings and reused on later passes; setViewModel only swaps the
     * view model it forwards to.
     */
    @Nullable
    public SubmitClickListener submitListener;
    @Nullable
    public DeleteClickListener deleteListener;
    /**
     * Installed as inputEdit's after-change watcher in the one-time pass. Because of the null
     * checks, edits made before a view model is set, or while getSearchText returns null, are
     * dropped.
     */
    public InverseBindingListener textChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the view model's search text
            String textString = TextViewBindingAdapter.getTextString(inputEdit);
            TrumpetViewModel viewModel = GameSearchBindingImpl.this.trumpetViewModel;
            // Set to true only when viewModel is non-null; the same pattern applies to the status
            // flag below.
            boolean viewModelJavaLangObjectNull = false;
            if ((viewModel) != (null)) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> status = viewModel.getSearchText();
                boolean statusJavaLangObjectNull = false;
                if ((status) != (null)) {
                    statusJavaLangObjectNull = true;
                }
                if (statusJavaLangObjectNull) {
                    // setValue notifies the live data's observers, which arrive in onChangeStatus
                    // and set bit 0x2, so the same text is written back to inputEdit on the next
                    // pass. LiveData requires this call on the main thread.
                    status.setValue(textString);
                }
            }
        }
    };

    // 0x1: submit text changed, 0x2: search text changed, 0x4: view model set, 0x8: one-time bindings
    public long mDirtyFlags = -1L;

    public GameSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array from root, and the three-argument constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public GameSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: slot 0 for the ObservableField from getSubmitText and slot 1
        // for the live data from getSearchText, matching the ids used in onFieldChange and
        // executeBindings.
        super(bindingComponent, root, 2
                , (BamenActionBar) bindings[5]
                , (Button) bindings[11]
                , (Button) bindings[12]
                , (EditText) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[10]
                , (RecyclerView) bindings[9]
                , (SmartRefreshLayout) bindings[8]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.inputEdit.setTag(null);
        this.closeImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.submitText.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        clickListener = new ItemClickListener(this, 1);
        // Replaces the initial -1 with 0x8 and requests a rebind. Because 0x8 overlaps the 0xc,
        // 0xd and 0xe masks, the first pass computes every group, not only the one-time wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x8 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BindingVariables.viewModel is accepted; any other id returns false and leaves the
        // binding unchanged. A variable of another type fails at this cast.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((TrumpetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TrumpetViewModel ViewModel) {
        this.trumpetViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 falls inside the 0xc, 0xd and 0xe masks, so a new view model re-fetches both
            // observables and rebuilds the click listeners. It does not redo the 0x8 wiring.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the ObservableField from getSubmitText and id 1 the live data from
        // getSearchText, as registered in executeBindings. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSearchText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeStatus((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchText(ObservableField<String> searchText, int fieldId) {
        // Only the _all property id marks the field dirty. A change reported for any other id
        // returns false, so no rebind is requested.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(MutableLiveData<String> status, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, so bits raised while the views below are
            // being updated survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrumpetViewModel viewModel = this.trumpetViewModel;
        String searchTextString = null;
        View.OnClickListener cancelOnClickListener = null;
        String statusString = null;
        DeleteClickListener viewModelDeleteTrumpetAndroidV = null;
        LiveData<String> status = null;
        boolean statusEmpty = false;
        SubmitClickListener viewModelClickAndroidViewViewNull = null;
        ObservableField<String> searchText = null;

        // Values are first computed in this block and then applied to views in the blocks after
        // it.
        if ((dirtyFlags & 0xfL) != 0) {

                // Example: flags 0x8 give 0x8 & 0xc = 0x8, so this runs on the first pass. Flags
                // 0x1 give 0x1 & 0xc = 0, so a change to the getSubmitText field alone leaves the
                // listeners untouched.
                if ((dirtyFlags & 0xcL) != 0) {

                        // With a null view model, setViewModel is not called and the result is
                        // null, so closeImage and titleText get null click handlers.
                        viewModelClickAndroidViewViewNull = (((viewModel) != null) ? ((this.submitListener == null) ? (this.submitListener = new SubmitClickListener()) : this.submitListener).setViewModel(viewModel) : null);
                        viewModelDeleteTrumpetAndroidV = (((viewModel) != null) ? ((this.deleteListener == null) ? (this.deleteListener = new DeleteClickListener()) : this.deleteListener).setViewModel(viewModel) : null);
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        searchText = (((viewModel) != null) ? viewModel.getSubmitText() : null);

                        // Ties the current field to local id 0, so its change notifications come
                        // back through onFieldChange case 0.
                        updateRegistration(0, searchText);

                        if (searchText != null) {
                                searchTextString = searchText.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        status = (((viewModel) != null) ? viewModel.getSearchText() : null);

                        // The live data is observed under local id 1, which routes its changes to
                        // onChangeStatus.
                        updateLiveDataRegistration(1, status);

                        if (status != null) {
                                statusString = status.getValue();
                        }

                        // the clear icon is hidden while the search text is empty
                        statusEmpty = TextUtils.isEmpty(statusString);
                }
        }

        // Example: typing sets bit 0x2, and 0x2 & 0xe = 0x2 while 0x2 & 0xc and 0x2 & 0xd are 0.
        // So only inputEdit's text and closeImage's visibility are refreshed.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.inputEdit, statusString);
            BindingAdaptersKt.setGone(this.closeImage, statusEmpty);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when bit 0x8 is set, so the watcher and submitText's click handler are
            // installed once per full invalidation, not on each change.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textChangedCallback);
            BindingAdaptersKt.setClickEvent(this.submitText, clickListener, (Long)null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // closeImage clicks go to clearSearch and titleText clicks to onTitleClick through the
            // two listener classes below.
            BindingAdaptersKt.setClickEvent(this.closeImage, viewModelClickAndroidViewViewNull, (Long)null);
            BindingAdaptersKt.setClickEvent(this.titleText, viewModelDeleteTrumpetAndroidV, (Long)null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model or null field leaves searchTextString null, and that null is what
            // submitText receives.
            TextViewBindingAdapter.setText(this.submitText, searchTextString);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int ModelHandle, View view1) {
        // localize variables for thread safety
        TrumpetViewModel viewModel = this.trumpetViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = ((viewModel) != (null));
        if (viewModelJavaLangObjectNull) {

            // ModelHandle is not read, so each call passes the clicked view and false to
            // onSubmitClick. Nothing happens while no view model is set.
            viewModel.onSubmitClick(view1, Boolean.valueOf(false));
        }
    }
    // Listener Stub Implementations
    public static class SubmitClickListener implements View.OnClickListener{
        public TrumpetViewModel value;
        /**
         * Returns null for a null view model, so executeBindings can pass that null straight to
         * setClickEvent; otherwise it returns this.
         */
        public SubmitClickListener setViewModel(TrumpetViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click to clearSearch on the view model stored in value.
            this.value.clearSearch(arg0);
        }
    }
    public static class DeleteClickListener implements View.OnClickListener{
        public TrumpetViewModel value;
        /**
         * Same null-or-this contract as SubmitClickListener.setViewModel.
         */
        public DeleteClickListener setViewModel(TrumpetViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTitleClick(arg0);
        }
    }
}
