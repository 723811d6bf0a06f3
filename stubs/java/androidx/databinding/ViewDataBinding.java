// Stand-in for androidx.databinding:databinding-runtime (not served): ViewDataBinding, the base of the
// generated binding classes. It maps a tagged view tree to the binding's fields, observes the bound
// Observables and LiveData, and reruns executeBindings after a change.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public abstract class ViewDataBinding extends BaseObservable {
    /**
     * View tag key under which a root view keeps its binding (the library keeps it under its own
     * resource id R.id.dataBinding; this package has no resources, so a key outside the app's
     * resource package 0x7f is used).
     */
    static final int BINDING_TAG_KEY = 0x7e0d0001;
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();
    private static Handler sMainHandler;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private boolean mPendingRebind = false;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private WeakListener<?>[] mLocalFieldObservers;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private OnStartListener mOnStartListener;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mLocalFieldObservers = new WeakListener<?>[localFieldCount];
        mRoot = root;
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(checkAndCastToBindingComponent(bindingComponent), root, localFieldCount);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of "
                    + "DataBindingComponent. See https://issuetracker.google.com/issues/116541301 for details of why "
                    + "this parameter is not defined as DataBindingComponent");
        }
        return (DataBindingComponent) bindingComponent;
    }

    // ---- what the generated classes implement ----

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    // ---- instance API ----

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * LiveData bound in this layout is observed with this owner; without one, LiveData changes are
     * not seen. Rebinds wait until the owner is started.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (WeakListener<?> weakListener : mLocalFieldObservers) {
            if (weakListener != null) {
                weakListener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Runs the pending bindings now (on the calling thread, which must be the main thread). */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Stops observing everything this binding observes. */
    public void unbind() {
        for (WeakListener<?> weakListener : mLocalFieldObservers) {
            if (weakListener != null) {
                weakListener.unregister();
            }
        }
    }

    /** Schedules executePendingBindings on the main thread (once, however often it is asked). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        final LifecycleOwner owner = mLifecycleOwner;
        if (owner != null) {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (!state.isAtLeast(Lifecycle.State.STARTED)) {
                return; // the OnStartListener runs the bindings on start
            }
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mainHandler().post(mRebindRunnable);
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(BINDING_TAG_KEY, this);
        }
    }

    /** An included layout's binding: its rebinds are run by this (the containing) binding. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, OBSERVABLE_LISTENER);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateRegistration(localFieldId, observable, LIVE_DATA_LISTENER);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    protected boolean unregisterFrom(int localFieldId) {
        WeakListener<?> listener = localFieldId < mLocalFieldObservers.length ? mLocalFieldObservers[localFieldId] : null;
        if (listener != null) {
            return listener.unregister();
        }
        return false;
    }

    private boolean updateRegistration(int localFieldId, Object observable, CreateWeakListener listenerCreator) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        if (localFieldId >= mLocalFieldObservers.length) {
            mLocalFieldObservers = Arrays.copyOf(mLocalFieldObservers, localFieldId + 1);
        }
        WeakListener<?> listener = mLocalFieldObservers[localFieldId];
        if (listener == null) {
            registerTo(localFieldId, observable, listenerCreator);
            return true;
        }
        if (listener.getTarget() == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        registerTo(localFieldId, observable, listenerCreator);
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void registerTo(int localFieldId, Object observable, CreateWeakListener listenerCreator) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null || listener.kind != listenerCreator) {
            listener = listenerCreator.create(this, localFieldId);
            mLocalFieldObservers[localFieldId] = listener;
            if (mLifecycleOwner != null) {
                listener.setLifecycleOwner(mLifecycleOwner);
            }
        }
        listener.setTarget(observable);
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            // the first value a LiveData hands over when observed is read by executeBindings anyway
            return;
        }
        boolean result = onFieldChange(localFieldId, object, fieldId);
        if (result) {
            requestRebind();
        }
    }

    // ---- static helpers the generated classes call ----

    static ViewDataBinding getBinding(View v) {
        if (v != null) {
            Object tag = v.getTag(BINDING_TAG_KEY);
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int drawableId) {
        return view.getContext().getDrawable(drawableId);
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static short safeUnbox(Short boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static byte safeUnbox(Byte boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static char safeUnbox(Character boxed) {
        return boxed == null ? '\u0000' : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0.0 : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /**
     * Walks the view tree from root and returns the binding's view array: the root layout view by
     * its "layout/name_N" tag, bound views by their "binding_N" tag, the other views the binding
     * needs by their id (viewsWithIds), and the bindings of included layouts (includes).
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** The same for a layout whose root is a merge, inflated as several views. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return; // already bound by another binding
        }
        Object objTag = view.getTag();
        final String tag = (objTag instanceof String) ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            final int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                index = parseTagInt(tag, underscoreIndex + 1);
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX) && isNumeric(tag, BINDING_NUMBER_START)) {
            index = parseTagInt(tag, BINDING_NUMBER_START);
        }
        if (index < 0 && viewsWithIds != null) {
            final int id = view.getId();
            if (id > 0) {
                index = viewsWithIds.get(id, -1);
            }
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        final int indexInIncludes = includes == null ? -1 : index;

        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            int minInclude = 0;
            for (int i = 0; i < count; i++) {
                final View child = viewGroup.getChildAt(i);
                boolean isInclude = false;
                if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                    String childTag = (String) child.getTag();
                    int slash = childTag.indexOf('/');
                    if (childTag.endsWith("_0") && childTag.startsWith("layout") && slash > 0) {
                        String includeLayoutName = childTag.substring(slash + 1, childTag.length() - 2);
                        int includeIndex = findIncludeIndex(includeLayoutName, minInclude, includes, indexInIncludes);
                        if (includeIndex >= 0) {
                            isInclude = true;
                            minInclude = includeIndex + 1;
                            final int bindingIndex = includes.indexes[indexInIncludes][includeIndex];
                            final int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                            int lastMatchingIndex = findLastMatching(viewGroup, i);
                            if (lastMatchingIndex == i) {
                                bindings[bindingIndex] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                            } else {
                                final int includeCount = lastMatchingIndex - i + 1;
                                final View[] included = new View[includeCount];
                                for (int j = 0; j < includeCount; j++) {
                                    included[j] = viewGroup.getChildAt(i + j);
                                }
                                bindings[bindingIndex] = DataBindingUtil.bind(bindingComponent, included, layoutId);
                                i += includeCount - 1;
                            }
                        }
                    }
                }
                if (!isInclude) {
                    mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }

    private static int findIncludeIndex(String layoutName, int minInclude, IncludedLayouts included,
            int includedIndex) {
        if (includedIndex >= included.layouts.length) {
            return -1;
        }
        String[] layouts = included.layouts[includedIndex];
        if (layouts == null) {
            return -1;
        }
        for (int i = minInclude; i < layouts.length; i++) {
            if (layoutName.equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    /** The last child that belongs to the same (merge) include as the child at firstIncludedIndex. */
    private static int findLastMatching(ViewGroup viewGroup, int firstIncludedIndex) {
        final String firstViewTag = (String) viewGroup.getChildAt(firstIncludedIndex).getTag();
        final String tagBase = firstViewTag.substring(0, firstViewTag.length() - 1); // without the "0"
        final int tagSequenceIndex = tagBase.length();
        final int count = viewGroup.getChildCount();
        int max = firstIncludedIndex;
        for (int i = firstIncludedIndex + 1; i < count; i++) {
            final Object objTag = viewGroup.getChildAt(i).getTag();
            final String tag = objTag instanceof String ? (String) objTag : null;
            if (tag != null && tag.startsWith(tagBase)) {
                if (tag.length() == firstViewTag.length() && tag.charAt(tag.length() - 1) == '0') {
                    return max; // another instance of the same layout starts here
                }
                if (isNumeric(tag, tagSequenceIndex)) {
                    max = i;
                }
            }
        }
        return max;
    }

    private static boolean isNumeric(String tag, int startIndex) {
        int length = tag.length();
        if (length == startIndex) {
            return false;
        }
        for (int i = startIndex; i < length; i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String str, int startIndex) {
        final int end = str.length();
        int val = 0;
        for (int i = startIndex; i < end; i++) {
            val = val * 10 + (str.charAt(i) - '0');
        }
        return val;
    }

    // ---- included layouts ----

    /** For each binding slot holding a view group: the layouts included in it, their slots and ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    // ---- observation ----

    private interface CreateWeakListener {
        WeakListener<?> create(ViewDataBinding viewDataBinding, int localFieldId);
    }

    private static final CreateWeakListener OBSERVABLE_LISTENER = new CreateWeakListener() {
        @Override
        public WeakListener<?> create(ViewDataBinding viewDataBinding, int localFieldId) {
            return new WeakPropertyListener(viewDataBinding, localFieldId, this).mListener;
        }
    };

    private static final CreateWeakListener LIVE_DATA_LISTENER = new CreateWeakListener() {
        @Override
        public WeakListener<?> create(ViewDataBinding viewDataBinding, int localFieldId) {
            return new LiveDataListener(viewDataBinding, localFieldId, this).mListener;
        }
    };

    private interface ObservableReference<T> {
        void addListener(T target);

        void removeListener(T target);

        void setLifecycleOwner(LifecycleOwner lifecycleOwner);
    }

    /** One observed field of a binding; holds the binding weakly so an observed model does not keep it. */
    private static class WeakListener<T> extends WeakReference<ViewDataBinding> {
        final ObservableReference<T> mObservable;
        final int mLocalFieldId;
        final CreateWeakListener kind;
        private T mTarget;

        WeakListener(ViewDataBinding binder, int localFieldId, ObservableReference<T> observable,
                CreateWeakListener kind) {
            super(binder);
            mLocalFieldId = localFieldId;
            mObservable = observable;
            this.kind = kind;
        }

        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            mObservable.setLifecycleOwner(lifecycleOwner);
        }

        void setTarget(T object) {
            unregister();
            mTarget = object;
            if (mTarget != null) {
                mObservable.addListener(mTarget);
            }
        }

        boolean unregister() {
            boolean unregistered = false;
            if (mTarget != null) {
                mObservable.removeListener(mTarget);
                unregistered = true;
            }
            mTarget = null;
            return unregistered;
        }

        T getTarget() {
            return mTarget;
        }

        ViewDataBinding getBinder() {
            ViewDataBinding binder = get();
            if (binder == null) {
                unregister();
            }
            return binder;
        }
    }

    private static class WeakPropertyListener extends Observable.OnPropertyChangedCallback
            implements ObservableReference<Observable> {
        final WeakListener<Observable> mListener;

        WeakPropertyListener(ViewDataBinding binder, int localFieldId, CreateWeakListener kind) {
            mListener = new WeakListener<>(binder, localFieldId, this, kind);
        }

        @Override
        public void addListener(Observable target) {
            target.addOnPropertyChangedCallback(this);
        }

        @Override
        public void removeListener(Observable target) {
            target.removeOnPropertyChangedCallback(this);
        }

        @Override
        public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binder = mListener.getBinder();
            if (binder == null || mListener.getTarget() != sender) {
                return;
            }
            binder.handleFieldChange(mListener.mLocalFieldId, sender, propertyId);
        }
    }

    private static class LiveDataListener implements Observer<Object>, ObservableReference<LiveData<?>> {
        final WeakListener<LiveData<?>> mListener;
        private WeakReference<LifecycleOwner> mLifecycleOwnerRef = null;

        LiveDataListener(ViewDataBinding binder, int localFieldId, CreateWeakListener kind) {
            mListener = new WeakListener<>(binder, localFieldId, this, kind);
        }

        private LifecycleOwner getLifecycleOwner() {
            return mLifecycleOwnerRef == null ? null : mLifecycleOwnerRef.get();
        }

        @Override
        public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            LifecycleOwner owner = getLifecycleOwner();
            LiveData<?> liveData = mListener.getTarget();
            if (liveData != null) {
                if (owner != null) {
                    liveData.removeObserver(this);
                }
                if (lifecycleOwner != null) {
                    liveData.observe(lifecycleOwner, this);
                }
            }
            mLifecycleOwnerRef = lifecycleOwner == null ? null : new WeakReference<>(lifecycleOwner);
        }

        @Override
        public void addListener(LiveData<?> target) {
            LifecycleOwner owner = getLifecycleOwner();
            if (owner != null) {
                target.observe(owner, this);
            }
        }

        @Override
        public void removeListener(LiveData<?> target) {
            target.removeObserver(this);
        }

        @Override
        public void onChanged(Object o) {
            ViewDataBinding binder = mListener.getBinder();
            if (binder != null) {
                binder.handleFieldChange(mListener.mLocalFieldId, mListener.getTarget(), 0);
            }
        }
    }

    /** Runs the bindings held back while the lifecycle owner was not started. */
    private static class OnStartListener implements LifecycleEventObserver {
        final WeakReference<ViewDataBinding> mBinding;

        OnStartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                ViewDataBinding dataBinding = mBinding.get();
                if (dataBinding != null) {
                    dataBinding.executePendingBindings();
                }
            }
        }
    }
}
