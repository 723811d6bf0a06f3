/*
 * Binds a sell-publishing screen's views to an IWantSellViewModel held in presenter, in both
 * directions. Fifteen LiveData getters on the presenter are observed under local field ids 0–14,
 * and a change to one sets that id's bit in dirtyFlags; setPresenter sets 0x8000 and invalidateAll
 * sets 0x10000. executeBindings takes and clears those bits, then re-reads and re-registers only
 * the LiveData whose own bit, the presenter bit or the full bit is set, and writes the values into
 * the views. The seven InverseBindingListener fields carry edits the other way, from the editors
 * and the image picker back into the presenter's MutableLiveData. The three static listener
 * classes forward clicks to presenter methods.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.trade.config.BindingVariables;
import accounttransaction.viewmodel.IWantSellViewModel;
import app.util.BindingAdaptersKt;

import com.torvenix.accounttransaction.ui.widget.LastInputEditText;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

import java.util.List;

/**
 * The presenter field and the view references used here are not declared in this file, so they
 * come from ActivityNewIwantSellBinding, whose constructor receives the views; the dirty-bit
 * bookkeeping lives in this subclass.
 */
public class ActivityPublishSellBinding extends ActivityNewIwantSellBinding
 {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have an id but no binding expression their slots in the bindings array, 18
     * to 26. It is filled in the static block below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * These listener caches are created the first time executeBindings needs them and then only
     * re-pointed at the current presenter, so later rebinds reuse the same objects.
     */
    public SubmitClickListener mSubmitListener;
    public PickClickListener mPickListener;
    public TrumpetClickListener mTrumpetListener;
    /**
     * Copies the edited server (区服) text into the presenter's inputServiceNumber LiveData. With no
     * presenter, or a null LiveData, the edit is dropped. The write also fires this binding's
     * observer for field 5, scheduling a rebind of the field.
     */
    public InverseBindingListener titleCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This runs from a text watcher on the main thread, which matters because setValue
            // below requires the main thread.
            String textString = TextViewBindingAdapter.getTextString(etTitle);
            IWantSellViewModel presenter_ = presenter;
            boolean viewModeljavaLangStringNull1 = false;
            // Both checks are needed: the presenter may not be set yet, and its getter may itself
            // return null. In either case the edit stays only in the view.
            boolean viewModeljavaLangStringNull = (presenter_ != null);
            if (viewModeljavaLangStringNull) {
                MutableLiveData<String> Title = presenter_.getInputServiceNumber();
                viewModeljavaLangStringNull1 = (Title != null);
                if (viewModeljavaLangStringNull1) {

                    // The write sets bit 0x20 and schedules a pass that calls setText on etTitle
                    // with the same text; TextViewBindingAdapter.setText returns early when the
                    // text is unchanged, so the cursor is not moved and the edit does not loop.
                    Title.setValue(((String)textString));
                }
            }
        }
    };
    /**
     * Same write-back as titleCallback, from etPrice into getInputPriceText() (field 4).
     */
    public InverseBindingListener priceCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etPrice);

            IWantSellViewModel presenter_ = presenter;
            boolean viewModeljavaLangStringNull1 = false;

            boolean viewModeljavaLangStringNull = (presenter_ != null);
            if (viewModeljavaLangStringNull) {

                MutableLiveData<String> Price = presenter_.getInputPriceText();
                viewModeljavaLangStringNull1 = (Price != null);
                if (viewModeljavaLangStringNull1) {

                    Price.setValue(((String)textString));
                }
            }
        }
    };
    /**
     * Same write-back as titleCallback, from etDescription into getContentText() (field 13).
     */
    public InverseBindingListener descriptionCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etDescription);

            IWantSellViewModel presenter_ = presenter;
            boolean viewModeljavaLangStringNull1 = false;

            boolean viewModeljavaLangStringNull = (presenter_ != null);
            if (viewModeljavaLangStringNull) {

                MutableLiveData<String> Note = presenter_.getContentText();
                viewModeljavaLangStringNull1 = (Note != null);
                if (viewModeljavaLangStringNull1) {

                    Note.setValue(((String)textString));
                }
            }
        }
    };
    /**
     * Same write-back as titleCallback, from the picker's paths into getNineImgPhotos() (field 6).
     */
    public InverseBindingListener imagesCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The picker's current paths are read here and stored in the LiveData as returned,
            // with no copy made in this method.
            List<String> paths = MultiPickResultView.getPaths(multiPickResultView);

            IWantSellViewModel presenter_ = presenter;
            boolean viewModeljavaLangStringNull1 = false;

            boolean viewModeljavaLangStringNull = (presenter_ != null);
            if (viewModeljavaLangStringNull) {

                MutableLiveData<List<String>> Images = presenter_.getNineImgPhotos();
                viewModeljavaLangStringNull1 = (Images != null);
                if (viewModeljavaLangStringNull1) {

                    Images.setValue(( paths));
                }
            }
        }
    };
    /**
     * Same write-back as titleCallback, from tvPhone into getPoundageInputText() (field 8).
     */
    public InverseBindingListener phoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This fires on any text change of tvPhone, including one made by setText in
            // executeBindings when getPoundageInputText holds a different value.
            String textString = TextViewBindingAdapter.getTextString(tvPhone);

            IWantSellViewModel presenter_ = presenter;
            boolean viewModeljavaLangStringNull1 = false;

            boolean viewModeljavaLangStringNull = (presenter_ != null);
            if (viewModeljavaLangStringNull) {

                MutableLiveData<String> Phone = presenter_.getPoundageInputText();
                viewModeljavaLangStringNull1 = (Phone != null);
                if (viewModeljavaLangStringNull1) {

                    Phone.setValue(((String)textString));
                }
            }
        }
    };
    /**
     * Same write-back as titleCallback, from etAddress into getTitleText() (field 9).
     */
    public InverseBindingListener addressCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etAddress);
            IWantSellViewModel presenter_ = presenter;
            boolean viewModeljavaLangStringNull1 = false;
            boolean viewModeljavaLangStringNull = (presenter_ != null);
            if (viewModeljavaLangStringNull) {
                MutableLiveData<String> IdNumber = presenter_.getTitleText();
                viewModeljavaLangStringNull1 = (IdNumber != null);
                if (viewModeljavaLangStringNull1) {

                    IdNumber.setValue(((String)textString));
                }
            }
        }
    };
    /**
     * Same write-back as titleCallback, from etContact into getTwoPwdText() (field 2).
     */
    public InverseBindingListener contactCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etContact);

            IWantSellViewModel presenter_ = presenter;
            boolean viewModeljavaLangStringNull1 = false;

            boolean viewModeljavaLangStringNull = (presenter_ != null);
            if (viewModeljavaLangStringNull) {

                MutableLiveData<String> CardNumber = presenter_.getTwoPwdText();
                viewModeljavaLangStringNull1 = (CardNumber != null);
                if (viewModeljavaLangStringNull1) {

                    CardNumber.setValue(((String)textString));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 through 0x4000 are the fifteen observed fields in local id order, 0x8000 is
     * the presenter variable and 0x10000 asks for a full rebind. Every access holds this binding's
     * monitor. The constructor's invalidateAll replaces the -1 start value with 0x10000.
     */
    public long dirtyFlags = -1;
    /**
     * rootFrame comes from slot 0, leftLayout from slot 1 and rightLayout from slot 3. The two
     * layouts get click listeners in executeBindings.
     */
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;

    static {
        // Slots 18–26 are found by view id. Slots 0–17 hold the views that have binding
        // expressions, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iwantsellparent, 18);
        sViewsWithIds.put(R.id.iv_bg, 19);
        sViewsWithIds.put(R.id.poundage_layout, 20);
        sViewsWithIds.put(R.id.rv_tv, 21);
        sViewsWithIds.put(R.id.rv_tvv, 22);
        sViewsWithIds.put(R.id.rv_tvvv, 23);
        sViewsWithIds.put(R.id.rv_tvvvv, 24);
        sViewsWithIds.put(R.id.xlayout, 25);
        sViewsWithIds.put(R.id.actionBar, 26);
    }


    /**
     * mapBindings walks the view tree under root and fills a 27-slot array, one slot per view in
     * 0–26. That array is then handed to the three-argument constructor.
     */
    public ActivityPublishSellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public ActivityPublishSellBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The 15 is the count of observed local fields and must match ids 0–14 used by
        // updateLiveDataRegistration and onFieldChange. Adding an observed LiveData means raising
        // it and giving the new field a free bit.
        super(bindingComponent, root, 15, (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[26]
        , (android.widget.RadioButton) bindings[15]
        , (android.widget.RadioButton) bindings[14]
        , (android.widget.Button) bindings[17]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[10]
        , (com.torvenix.accounttransaction.ui.widget.LastInputEditText) bindings[6]
        , (com.torvenix.accounttransaction.ui.widget.LastInputEditText) bindings[5]
        , (android.widget.ImageView) bindings[19]
        , (com.torvenix.pellanix.basecommons.view.GradationScrollView) bindings[18]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[12]
        , (com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[11]
        , (android.widget.RadioGroup) bindings[25]
        );
        // After the superclass has stored the references, each expression-bound view in slots 0–17
        // gets its tag cleared.
        this.radioImagesOff.setTag(null);
        this.radioImagesOn.setTag(null);
        this.btnSubmit.setTag(null);
        this.tvGameName.setTag(null);
        this.tvTrumpetName.setTag(null);
        this.etTitle.setTag(null);
        this.etPrice.setTag(null);
        this.etDescription.setTag(null);
        this.tvOption.setTag(null);
        this.optionLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.leftLayout = (android.widget.LinearLayout) bindings[1];
        this.leftLayout.setTag(null);
        this.rightLayout = (android.widget.LinearLayout) bindings[3];
        this.rightLayout.setTag(null);
        this.multiPickResultView.setTag(null);
        this.tvPhone.setTag(null);
        this.tvTips.setTag(null);
        this.etAddress.setTag(null);
        this.etContact.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view tree.
        setRootTag(root);
        // This must come last: it sets the full bit and schedules the first pass only after every
        // view reference above is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR because 0x10000 alone is enough: every
                // mask tested in executeBindings includes it, so every source is re-read and every
                // view written.
                dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change is waiting for executeBindings, which resets the
            // field to 0 when it starts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BindingVariables.presenter is accepted. Any other id returns false, telling the caller the variable
     * is unknown here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.presenter == variableId) {
            // A value for presenter that is not an IWantSellViewModel throws ClassCastException
            // here.
            setPresenter((IWantSellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable IWantSellViewModel Presenter) {
        // Bit 0x8000 appears in every read mask, so the next pass re-reads all fifteen getters
        // from the new presenter. Re-registering each id moves observation off the old presenter's
        // LiveData.
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        // The pass is scheduled, not run here, so views still show old values until
        // executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when a LiveData registered under localFieldId emits. Each case
        // must match the id passed to updateLiveDataRegistration in executeBindings; for example,
        // id 4 is getInputPriceText. An unknown id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterGameName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangePresenterEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePresenterContact((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangePresenterTips((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangePresenterPrice((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangePresenterTitle((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangePresenterImages((MutableLiveData<List<String>>) object, fieldId);
            case 7 :
                return onChangePresenterTrumpetName((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangePresenterPhone((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangePresenterAddress((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangePresenterHideImages((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangePresenterTitleRequestFocus((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangePresenterDescriptionRequestFocus((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangePresenterDescription((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangePresenterHideOption((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BindingVariables._all) marks the field dirty, and returning true asks the base
     * class to schedule a rebind. The fourteen handlers below follow the same rule with their own
     * bit.
     */
    private boolean onChangePresenterGameName(MutableLiveData<String> PresenterGameName, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x1 is field 0, getChoiceGameText, which is shown in tvGameName.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEnabled(MutableLiveData<Boolean> PresenterEnabled, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x2 is field 1, getChoiceGameIsEnable. It also rebuilds the pick and
                    // trumpet click listeners for the two layouts.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterContact(MutableLiveData<String> PresenterContact, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x4 is field 2, getTwoPwdText, which fills etContact.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterTips(MutableLiveData<String> PresenterTips, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x8 is field 3, getPoundageText, which fills tvTips.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterPrice(MutableLiveData<String> PresenterPrice, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x10 is field 4, getInputPriceText, which fills etPrice.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterTitle(MutableLiveData<String> PresenterTitle, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x20 is field 5, getInputServiceNumber, which fills etTitle.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterImages(MutableLiveData<List<String>> PresenterImages, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x40 is field 6, getNineImgPhotos, which supplies the picker's paths.
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterTrumpetName(MutableLiveData<String> PresenterTrumpetName, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x80 is field 7, getChoiceGameMinNumber, which fills tvTrumpetName.
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterPhone(MutableLiveData<String> PresenterPhone, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x100 is field 8, getPoundageInputText, which fills tvPhone.
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterAddress(MutableLiveData<String> PresenterAddress, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x200 is field 9, getTitleText, which fills etAddress.
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterHideImages(MutableLiveData<Boolean> PresenterHideImages, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x400 is field 10, getUploadBtnShow, which drives both radio buttons and
                    // the picker's visibility.
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterTitleRequestFocus(MutableLiveData<Boolean> PresenterTitleRequestFocus, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x800 is field 11, getInputServiceNumberFocus, which requests focus on
                    // etTitle.
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterDescriptionRequestFocus(MutableLiveData<Boolean> PresenterDescriptionRequestFocus, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x1000 is field 12, getContentFocus, which requests focus on
                    // etDescription.
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterDescription(MutableLiveData<String> PresenterDescription, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x2000 is field 13, getContentText, which fills etDescription.
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterHideOption(MutableLiveData<Boolean> PresenterHideOption, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // Bit 0x4000 is field 14, isKefuUploadImg, which sets the visibility of
                    // tvOption and optionLayout.
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock. A change that arrives while views are being
        // written sets a fresh bit and is bound on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The presenter is read once, and every getter below uses this copy even if setPresenter
        // runs during the pass.
        IWantSellViewModel presenter_ = presenter;
        String phoneValue = null;
        int imagesVisibility = 0;
        String descriptionValue = null;
        String contactValue = null;
        String priceValue = null;
        String titleValue = null;
        boolean showImagesChecked = false;
        boolean titleRequestFocus = false;
        String gameNameValue = null;
        SubmitClickListener submitListener = null;
        List<String> imagesValue = null;
        String addressValue = null;
        boolean descriptionRequestFocus = false;
        PickClickListener pickListener = null;
        String trumpetNameValue = null;
        String tipsValue = null;
        int optionVisibility = 0;
        TrumpetClickListener trumpetListener = null;
        boolean hideImages = false;
        boolean enabled = false;

        // 0x1ffff covers the fifteen field bits plus the presenter and full bits. Every view-write
        // mask below falls inside it, so when none of these bits is set, nothing is read or
        // written.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // Each block's mask is its own field bit plus 0x18000, so a presenter change or full
            // invalidate re-reads every source. For example, a price emission alone sets 0x10, and
            // only the 0x18010 block and its matching write run.
            if ((dirtyFlags & 0x18001L) != 0) {
                LiveData<String> gameName = null;
                if (presenter_ != null) {
                    gameName = presenter_.getChoiceGameText();
                }
                // This is called even with null, which drops any earlier registration under id 0
                // so a replaced presenter's LiveData stops scheduling rebinds.
                updateLiveDataRegistration(0, gameName);
                if (gameName != null) {
                    gameNameValue = gameName.getValue();
                }
            }

            if ((dirtyFlags & 0x18002L) != 0) {
                LiveData<Boolean> enabledData = null;
                if (presenter_ != null) {
                    enabledData = presenter_.getChoiceGameIsEnable();
                    // Both click listeners are built inside the 0x18002 block. With no presenter
                    // they stay null and leftLayout and rightLayout get no listener.
                    pickListener = (((mPickListener == null) ? (mPickListener = new PickClickListener()) : mPickListener).setViewModel(presenter_));
                    trumpetListener = (((mTrumpetListener == null) ? (mTrumpetListener = new TrumpetClickListener()) : mTrumpetListener).setViewModel(presenter_));
                }
                updateLiveDataRegistration(1, enabledData);
                // safeUnbox turns a null value into false, so an unset getChoiceGameIsEnable
                // leaves both layouts unclickable.
                enabled = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
            }

            // The submit listener depends only on the presenter, so only the presenter or full bit
            // refreshes it.
            if ((dirtyFlags & 0x18000L) != 0 && presenter_ != null) {
                submitListener = (((mSubmitListener == null) ? (mSubmitListener = new SubmitClickListener()) : mSubmitListener).setViewModel(presenter_));
            }

            if ((dirtyFlags & 0x18004L) != 0) {
                LiveData<String> contact = null;
                if (presenter_ != null) {
                    contact = presenter_.getTwoPwdText();
                }
                updateLiveDataRegistration(2, contact);
                if (contact != null) {
                    contactValue = contact.getValue();
                }
            }

            if ((dirtyFlags & 0x18008L) != 0) {
                LiveData<String> tips = null;
                if (presenter_ != null) {
                    tips = presenter_.getPoundageText();
                }
                updateLiveDataRegistration(3, tips);
                if (tips != null) {
                    tipsValue = tips.getValue();
                }
            }

            if ((dirtyFlags & 0x18010L) != 0) {
                LiveData<String> price = null;
                if (presenter_ != null) {
                    price = presenter_.getInputPriceText();
                }
                updateLiveDataRegistration(4, price);
                if (price != null) {
                    priceValue = price.getValue();
                }
            }

            if ((dirtyFlags & 0x18020L) != 0) {
                LiveData<String> title = null;
                if (presenter_ != null) {
                    title = presenter_.getInputServiceNumber();
                }
                updateLiveDataRegistration(5, title);
                if (title != null) {
                    titleValue = title.getValue();
                }
            }

            if ((dirtyFlags & 0x18040L) != 0) {
                LiveData<List<String>> images = null;
                if (presenter_ != null) {
                    images = presenter_.getNineImgPhotos();
                }
                updateLiveDataRegistration(6, images);
                if (images != null) {
                    imagesValue = images.getValue();
                }
            }

            if ((dirtyFlags & 0x18080L) != 0) {
                LiveData<String> trumpetName = null;
                if (presenter_ != null) {
                    trumpetName = presenter_.getChoiceGameMinNumber();
                }
                updateLiveDataRegistration(7, trumpetName);
                if (trumpetName != null) {
                    trumpetNameValue = trumpetName.getValue();
                }
            }

            if ((dirtyFlags & 0x18100L) != 0) {
                LiveData<String> phone = null;
                if (presenter_ != null) {
                    phone = presenter_.getPoundageInputText();
                }
                updateLiveDataRegistration(8, phone);
                if (phone != null) {
                    phoneValue = phone.getValue();
                }
            }

            if ((dirtyFlags & 0x18200L) != 0) {
                LiveData<String> address = null;
                if (presenter_ != null) {
                    address = presenter_.getTitleText();
                }
                updateLiveDataRegistration(9, address);
                if (address != null) {
                    addressValue = address.getValue();
                }
            }

            if ((dirtyFlags & 0x18400L) != 0) {
                LiveData<Boolean> hideImagesData = null;
                if (presenter_ != null) {
                    hideImagesData = presenter_.getUploadBtnShow();
                }
                updateLiveDataRegistration(10, hideImagesData);
                // A null value unboxes to false, so images stay visible and radioImagesOn is
                // checked until getUploadBtnShow holds true.
                hideImages = ViewDataBinding.safeUnbox(hideImagesData != null ? hideImagesData.getValue() : null);
                if((dirtyFlags & 0x18400L) != 0) {
                    if(hideImages) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // images are hidden while hideImages is set
                    imagesVisibility = ((hideImages) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // This equals !hideImages, so radioImagesOff and radioImagesOn are always
                    // written with opposite checked states in the same pass.
                    showImagesChecked = ViewDataBinding.safeUnbox(Boolean.valueOf(!hideImages));
            }

            if ((dirtyFlags & 0x18800L) != 0) {
                LiveData<Boolean> titleRequestFocusData = null;
                if (presenter_ != null) {
                    titleRequestFocusData = presenter_.getInputServiceNumberFocus();
                }
                updateLiveDataRegistration(11, titleRequestFocusData);
                // A null focus value unboxes to false and is passed to setRequestFocus like any
                // other false.
                titleRequestFocus = ViewDataBinding.safeUnbox(titleRequestFocusData != null ? titleRequestFocusData.getValue() : null);
            }

            if ((dirtyFlags & 0x19000L) != 0) {
                LiveData<Boolean> descriptionRequestFocusData = null;
                if (presenter_ != null) {
                    descriptionRequestFocusData = presenter_.getContentFocus();
                }
                updateLiveDataRegistration(12, descriptionRequestFocusData);
                descriptionRequestFocus = ViewDataBinding.safeUnbox(descriptionRequestFocusData != null ? descriptionRequestFocusData.getValue() : null);
            }

            if ((dirtyFlags & 0x1a000L) != 0) {
                LiveData<String> description = null;
                if (presenter_ != null) {
                    description = presenter_.getContentText();
                }
                updateLiveDataRegistration(13, description);
                if (description != null) {
                    descriptionValue = description.getValue();
                }
            }

            if ((dirtyFlags & 0x1c000L) != 0) {
                LiveData<Boolean> hideOptionData = null;
                if (presenter_ != null) {
                    hideOptionData = presenter_.isKefuUploadImg();
                }
                updateLiveDataRegistration(14, hideOptionData);
                // A null or false value keeps tvOption and optionLayout visible. True hides both.
                boolean hideOption = ViewDataBinding.safeUnbox(hideOptionData != null ? hideOptionData.getValue() : null);
                if((dirtyFlags & 0x1c000L) != 0) {
                    if(hideOption) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    optionVisibility = ((hideOption) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // From here on the views are written. Each guard uses the same mask as the block that
        // computed its value, so a local left at its default is written only when its source was
        // actually re-read in this pass.
        if ((dirtyFlags & 0x18400L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioImagesOff, hideImages);
            CompoundButtonBindingAdapter.setChecked(this.radioImagesOn, showImagesChecked);
            this.multiPickResultView.setVisibility(imagesVisibility);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            // When the presenter is null, submitListener is null here.
            BindingAdaptersKt.setClickEvent(this.btnSubmit, submitListener, null);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            TextViewBindingAdapter.setText(this.tvGameName, gameNameValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            TextViewBindingAdapter.setText(this.tvTrumpetName, trumpetNameValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            BindingAdaptersKt.setRequestFocus(this.etTitle, titleRequestFocus);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            TextViewBindingAdapter.setText(this.etTitle, titleValue);
        }
        // listeners are attached once, after invalidateAll()
        if ((dirtyFlags & 0x10000L) != 0) {
            // The watchers call the inverse listeners on each edit. For example, typing "12" into
            // etPrice stores "1" and then "12" into getInputPriceText. Each store sets bit 0x10
            // and schedules a pass whose setText finds the text already equal.
            TextViewBindingAdapter.setTextWatcher(this.etTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleCallback);
            TextViewBindingAdapter.setTextWatcher(this.etPrice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, priceCallback);
            TextViewBindingAdapter.setTextWatcher(this.etDescription, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descriptionCallback);
            // The picker reports path changes through imagesCallback. It is the only inverse
            // listener not driven by a text watcher.
            MultiPickResultView.setValueChangeListener(this.multiPickResultView, imagesCallback);
            TextViewBindingAdapter.setTextWatcher(this.tvPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneCallback);
            TextViewBindingAdapter.setTextWatcher(this.etAddress, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, addressCallback);
            TextViewBindingAdapter.setTextWatcher(this.etContact, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contactCallback);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(this.etPrice, priceValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            BindingAdaptersKt.setRequestFocus(this.etDescription, descriptionRequestFocus);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            TextViewBindingAdapter.setText(this.etDescription, descriptionValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            this.tvOption.setVisibility(optionVisibility);
            // Both views share one visibility value computed from isKefuUploadImg.
            this.optionLayout.setVisibility(optionVisibility);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            // Both layouts share the enabled flag. False leaves them unclickable even when a
            // listener is attached.
            ViewBindingAdapter.setOnClick(this.leftLayout, pickListener, enabled);
            ViewBindingAdapter.setOnClick(this.rightLayout, trumpetListener, enabled);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // A null list from an unset getNineImgPhotos is passed to setPaths unchanged.
            MultiPickResultView.setPaths(this.multiPickResultView, imagesValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            TextViewBindingAdapter.setText(this.tvPhone, phoneValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            TextViewBindingAdapter.setText(this.tvTips, tipsValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            TextViewBindingAdapter.setText(this.etAddress, addressValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            TextViewBindingAdapter.setText(this.etContact, contactValue);
        }
    }
    // Listener Stub Implementations
    public static class TrumpetClickListener implements android.view.View.OnClickListener{
        /**
         * Set on each pass that runs the 0x18002 block. onClick forwards to clickSelectTrumpet on
         * the presenter last given to setViewModel.
         */
        public IWantSellViewModel viewModel;
        public TrumpetClickListener setViewModel(IWantSellViewModel value) {
            this.viewModel = value;
            // Returning null for a null presenter lets executeBindings pass "no listener" in one
            // expression, while the object stays cached in mTrumpetListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through rightLayout, which gets this listener in executeBindings only
            // after setViewModel received a non-null presenter.
            this.viewModel.clickSelectTrumpet(arg0);
        }
    }
    public static class PickClickListener implements android.view.View.OnClickListener{
        public IWantSellViewModel viewModel;
        /**
         * Same contract as TrumpetClickListener.setViewModel: the object is returned only for a
         * non-null presenter.
         */
        public PickClickListener setViewModel(IWantSellViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through leftLayout, which gets this listener only together with a
            // non-null presenter and shares the enabled flag with rightLayout.
            this.viewModel.clickAddGame(arg0);
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        public IWantSellViewModel viewModel;
        public SubmitClickListener setViewModel(IWantSellViewModel value) {
            this.viewModel = value;
            // Same contract again; executeBindings calls this only with a non-null presenter, and
            // only when the presenter or full bit is set.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Reached through btnSubmit, which receives this listener via
            // BindingAdaptersKt.setClickEvent.
            this.viewModel.clickSubmit(arg0);
        }
    }
}
