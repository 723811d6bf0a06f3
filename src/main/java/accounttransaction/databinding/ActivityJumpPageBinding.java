/*
 * Binds the jump-page layout to a TrumpetRecoveryViewModel, filling views declared in
 * ActivityTrumpetRecoveryBinding. Construction maps the layout's 18 views into an array, passes
 * them to the parent, and calls invalidateAll so the first pass writes every view. setViewModel
 * and the LiveData callbacks routed through onFieldChange only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock, re-reads only
 * the parts whose bits are set, and writes texts, visibilities and click listeners. Six small
 * listener classes forward clicks on six views to methods of the current view model.
 */
package accounttransaction.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.trade.config.BindingVariables;
import accounttransaction.viewmodel.TrumpetRecoveryViewModel;
import app.util.BindingAdaptersKt;

public class ActivityJumpPageBinding extends ActivityTrumpetRecoveryBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve for includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. Views with binding expressions are found through their tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;

    // Bits 0x1..0x80: observed LiveData fields, 0x100: viewModel, 0x200: invalidate all
    public long mDirtyFlags = -1L;

    /**
     * Each listener object is created the first time a non-null model is bound and is then reused;
     * every later rebind only swaps the view model it calls.
     */
    public AClickListener mAClickListener;

    public BClickListener mBClickListener;

    public CClickListener mCClickListener;

    public DClickListener mDClickListener;

    public EClickListener mEClickListener;

    public FClickListener mFClickListener;
    static {
        // Slots 13 to 17 hold the action bar and four text views that are only looked up by id.
        // Together with slots 0 to 12 this gives the 18 entries mapBindings is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_bab_activity_actionBar, 13);
        sViewsWithIds.put(R.id.tv_game_id, 14);
        sViewsWithIds.put(R.id.tv_bmb, 15);
        sViewsWithIds.put(R.id.tv_jump_page_next, 16);
        sViewsWithIds.put(R.id.tv_jump_page_close_makeup, 17);
    }

    public ActivityJumpPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 18-element array. Index 0 is the root layout, tagged
        // views take their indices from the layout, and the ids above take 13 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActivityJumpPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed LiveData slots, matching ids 0 to 7 used by
        // updateLiveDataRegistration and onFieldChange. The array entries are cast to the parent's
        // view types in the parent's parameter order.
        super(bindingComponent, root, 8
                , (TextView) bindings[7]
                , (LinearLayout) bindings[11]
                , (BamenActionBar) bindings[13]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[15]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[17]
                , (TextView) bindings[10]
                , (TextView) bindings[16]
                , (TextView) bindings[2]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.tvAction.setTag(null);
        this.llTab.setTag(null);
        this.llLabel.setTag(null);
        this.llTitle.setTag(null);
        this.llBadge.setTag(null);
        // rootLayout is slot 0, the top of the layout, and is held here rather than in the parent.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvLabel.setTag(null);
        this.tvFooter.setTag(null);
        this.tvLink.setTag(null);
        this.tvTitle.setTag(null);
        this.tvStatus.setTag(null);
        this.tvHint.setTag(null);
        // setRootTag attaches this binding to the root view so DataBindingUtil.getBinding can find
        // it later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view, even when no
        // view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((TrumpetRecoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TrumpetRecoveryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeHintText((MutableLiveData<String>) object, fieldId);
        case 1 :
            return onChangeFooterText((MutableLiveData<String>) object, fieldId);
        case 2 :
            return onChangeTabIndex((MutableLiveData<Integer>) object, fieldId);
        case 3 :
            return onChangeTitleText((MutableLiveData<String>) object, fieldId);
        case 4 :
            return onChangeLabelText((MutableLiveData<String>) object, fieldId);
        case 5 :
            return onChangeBadgeCount((MutableLiveData<Integer>) object, fieldId);
        case 6 :
            return onChangeSubtitleText((MutableLiveData<String>) object, fieldId);
        case 7 :
            return onChangeStatusText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to whole-value notifications (BindingVariables._all). It
     * ORs in its own bit and returns true so a rebind follows; any other field id is ignored.
     */
    private boolean onChangeStatusText(MutableLiveData<String> StatusText, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintText(MutableLiveData<String> HintText, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterText(MutableLiveData<String> FooterText, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabIndex(MutableLiveData<Integer> TabIndex, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(MutableLiveData<String> TitleText, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelText(MutableLiveData<String> LabelText, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeCount(MutableLiveData<Integer> BadgeCount, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(MutableLiveData<String> SubtitleText, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears mDirtyFlags under the lock. A change arriving during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrumpetRecoveryViewModel viewModel = this.viewModel;
        DClickListener trumpetRecoveryViewModelDClickJavaLangObject = null;
        BClickListener trumpetRecoveryViewModelBClickJavaLangObject = null;
        EClickListener trumpetRecoveryViewModelEClickJavaLangObject = null;
        CClickListener trumpetRecoveryViewModelCClickJavaLangObject = null;
        AClickListener trumpetRecoveryViewModelAClickJavaLangObject = null;
        FClickListener trumpetRecoveryViewModelFClickJavaLangObject = null;
        MutableLiveData<String> viewModelHintText = null;
        String viewModelHintTextGet = null;
        boolean viewModelHintTextEmpty = false;
        int hintVisibility = 0;
        MutableLiveData<String> viewModelFooterText = null;
        String viewModelFooterTextGet = null;
        MutableLiveData<Integer> viewModelTabIndex = null;
        int tabVisibility = 0;
        MutableLiveData<String> viewModelTitleText = null;
        String viewModelTitleTextGet = null;
        MutableLiveData<String> viewModelLabelText = null;
        String viewModelLabelTextGet = null;
        MutableLiveData<Integer> viewModelBadgeCount = null;
        int badgeVisibility = 0;
        MutableLiveData<String> viewModelSubtitleText = null;
        String viewModelSubtitleTextGet = null;
        MutableLiveData<String> viewModelStatusText = null;
        String viewModelStatusTextGet = null;

        // 0x3ff covers all ten bits. Each block below tests its own bit together with 0x300, so a
        // new model or a full invalidation recomputes everything, while a single LiveData change
        // recomputes only its own part. For example, a change to the tab LiveData sets 0x4, and
        // only the 0x304 block and llTab's visibility run.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Listeners are re-pointed only when the model itself changed or everything was
            // invalidated. With a null model these locals stay null, so setClickEvent receives
            // null for all six views.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                if (mFClickListener == null) {
                    mFClickListener = new FClickListener();
                }
                trumpetRecoveryViewModelFClickJavaLangObject = mFClickListener.setValue(viewModel);
                if (mAClickListener == null) {
                    mAClickListener = new AClickListener();
                }
                trumpetRecoveryViewModelAClickJavaLangObject = mAClickListener.setValue(viewModel);
                if (mBClickListener == null) {
                    mBClickListener = new BClickListener();
                }
                trumpetRecoveryViewModelBClickJavaLangObject = mBClickListener.setValue(viewModel);
                if (mCClickListener == null) {
                    mCClickListener = new CClickListener();
                }
                trumpetRecoveryViewModelCClickJavaLangObject = mCClickListener.setValue(viewModel);
                if (mDClickListener == null) {
                    mDClickListener = new DClickListener();
                }
                trumpetRecoveryViewModelDClickJavaLangObject = mDClickListener.setValue(viewModel);
                if (mEClickListener == null) {
                    mEClickListener = new EClickListener();
                }
                trumpetRecoveryViewModelEClickJavaLangObject = mEClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // tvHint shows the value of getMessage.
                        viewModelHintText = viewModel.getMessage();
                    }
                    // Re-points observer slot 0 to the current LiveData, or drops it when null.
                    // Later setValue calls on that LiveData then arrive in onFieldChange as slot
                    // 0.
                    updateLiveDataRegistration(0, viewModelHintText);


                    if (viewModelHintText != null) {
                        viewModelHintTextGet = viewModelHintText.getValue();
                    }


                    // TextUtils.isEmpty is true for both null and "", so a missing model, a
                    // missing LiveData or an empty string all count as empty here.
                    viewModelHintTextEmpty = TextUtils.isEmpty(viewModelHintTextGet);
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelHintTextEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // the hint is hidden while its text is empty
                    hintVisibility = (viewModelHintTextEmpty) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // tvFooter shows getCloseMakeupJumpContent, observed in slot 1.
                        viewModelFooterText = viewModel.getCloseMakeupJumpContent();
                    }
                    updateLiveDataRegistration(1, viewModelFooterText);


                    if (viewModelFooterText != null) {
                        viewModelFooterTextGet = viewModelFooterText.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        viewModelTabIndex = viewModel.getJumpPageContainer();
                    }
                    updateLiveDataRegistration(2, viewModelTabIndex);

                    // The Integer is used directly as a visibility constant. safeUnbox turns null
                    // into 0, which is View.VISIBLE, so with no model or no value llTab is shown;
                    // a value of View.GONE (8) hides it.
                    tabVisibility = safeUnbox(viewModelTabIndex != null ? viewModelTabIndex.getValue() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // tvTitle shows getGameNameText, observed in slot 3.
                        viewModelTitleText = viewModel.getGameNameText();
                    }
                    updateLiveDataRegistration(3, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        viewModelTitleTextGet = viewModelTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // tvLabel shows getSelectGameIdText, observed in slot 4.
                        viewModelLabelText = viewModel.getSelectGameIdText();
                    }
                    updateLiveDataRegistration(4, viewModelLabelText);


                    if (viewModelLabelText != null) {
                        viewModelLabelTextGet = viewModelLabelText.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        viewModelBadgeCount = viewModel.getCloseMakeupJumpPageContainer();
                    }
                    updateLiveDataRegistration(5, viewModelBadgeCount);

                    // Same rule as for the tab: llBadge takes the Integer as its visibility, and
                    // null becomes 0, which shows it.
                    badgeVisibility = safeUnbox(viewModelBadgeCount != null ? viewModelBadgeCount.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // tvSubtitle shows getJumpPageContent, observed in slot 6.
                        viewModelSubtitleText = viewModel.getJumpPageContent();
                    }
                    updateLiveDataRegistration(6, viewModelSubtitleText);


                    if (viewModelSubtitleText != null) {
                        viewModelSubtitleTextGet = viewModelSubtitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // tvStatus shows getAvailableBmbText, observed in slot 7.
                        viewModelStatusText = viewModel.getAvailableBmbText();
                    }
                    updateLiveDataRegistration(7, viewModelStatusText);


                    if (viewModelStatusText != null) {
                        viewModelStatusTextGet = viewModelStatusText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The click wiring changes only on a model change or full invalidation. Four views
            // pass 1000L as the last argument to setClickEvent; llTitle and tvLink pass null.
            BindingAdaptersKt.setClickEvent(this.tvAction, trumpetRecoveryViewModelEClickJavaLangObject, 1000L);
            BindingAdaptersKt.setClickEvent(this.llTab, trumpetRecoveryViewModelDClickJavaLangObject, 1000L);
            BindingAdaptersKt.setClickEvent(this.llLabel, trumpetRecoveryViewModelBClickJavaLangObject, 1000L);
            BindingAdaptersKt.setClickEvent(this.llTitle, trumpetRecoveryViewModelCClickJavaLangObject, null);
            BindingAdaptersKt.setClickEvent(this.llBadge, trumpetRecoveryViewModelAClickJavaLangObject, 1000L);
            BindingAdaptersKt.setClickEvent(this.tvLink, trumpetRecoveryViewModelFClickJavaLangObject, null);
        }
        // The writes below mirror the compute blocks: each view is touched only when its own bit
        // or one of 0x300 is set, so unrelated views are not rewritten.
        if ((dirtyFlags & 0x304L) != 0) {
            this.llTab.setVisibility(tabVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.llBadge.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // A null value leaves the view showing no text.
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitleTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.tvLabel, viewModelLabelTextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.tvFooter, viewModelFooterTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusTextGet);
        }
        // tvHint's text and visibility are written together from the same snapshot, so an empty
        // string is both set and hidden in one pass.
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.tvHint, viewModelHintTextGet);
            this.tvHint.setVisibility(hintVisibility);
        }
    }
    // Listener Stub Implementations
    public static class EClickListener implements View.OnClickListener {
        /**
         * Forwards clicks on tvAction to clickApplyingForRecycling. setValue stores the model and
         * returns null for a null one, so no listener is handed to setClickEvent in that case.
         */
        public TrumpetRecoveryViewModel value;
        public EClickListener setValue(TrumpetRecoveryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickApplyingForRecycling(arg0);
        }
    }
    public static class DClickListener implements View.OnClickListener {
        /**
         * Forwards clicks on llTab to clickGoTransferCenter; the view model is swapped through setValue on
         * each rebind.
         */
        public TrumpetRecoveryViewModel value;
        public DClickListener setValue(TrumpetRecoveryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickGoTransferCenter(arg0);
        }
    }
    public static class CClickListener implements View.OnClickListener {
        /**
         * Forwards clicks on llTitle to clickAddGame; same setValue null rule.
         */
        public TrumpetRecoveryViewModel value;
        public CClickListener setValue(TrumpetRecoveryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickAddGame(arg0);
        }
    }
    public static class BClickListener implements View.OnClickListener {
        /**
         * Forwards clicks on llLabel to clickAddTrumpet; same setValue null rule.
         */
        public TrumpetRecoveryViewModel value;
        public BClickListener setValue(TrumpetRecoveryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickAddTrumpet(arg0);
        }
    }
    public static class AClickListener implements View.OnClickListener {
        /**
         * Forwards clicks on llBadge to clickGoCloseMakeup; same setValue null rule.
         */
        public TrumpetRecoveryViewModel value;
        public AClickListener setValue(TrumpetRecoveryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickGoCloseMakeup(arg0);
        }
    }
    public static class FClickListener implements View.OnClickListener {
        /**
         * Forwards clicks on tvLink to clickContactService; same setValue null rule.
         */
        public TrumpetRecoveryViewModel value;
        public FClickListener setValue(TrumpetRecoveryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickContactService(arg0);
        }
    }
}
