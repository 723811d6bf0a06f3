/*
 * Base fragment whose subclasses build their view inside initView, usually by calling
 * inflateLayout, which stores the result as rootView. onCreateView is final and returns that view.
 * View references are cleared in onDestroyView. onDetach uses reflection to set Fragment's private
 * mChildFragmentManager field to null.
 */
package app.forum.main.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

public class BaseViewFragment extends Fragment {
    public View rootView;
    public Context context;
    public LayoutInflater inflater;
    public ViewGroup container;
    public Activity activity;
    public void setRootView(View rootView){
        this.rootView = rootView;
    }
    /**
     * Returns null before a root view is set or after onDestroyView.
     */
    public View findViewById(@IdRes int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }

    public void inflateLayout(@LayoutRes int resId) {
        // Uses the inflater and container saved by onCreateView, so it works only while initView
        // runs. The layout root must be a ViewGroup for the cast to succeed.
        setRootView((ViewGroup) inflater.inflate(resId, container, false));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context holds the application context, not the activity.
        context = getActivity().getApplicationContext();
        activity = getActivity();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        initView(savedInstanceState);
        // When initView set no root, the default Fragment implementation decides the view.
        if (null == rootView) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    public void initView(Bundle savedInstanceState) {

    }

    /**
     * 视图销毁时清理引用
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        container = null;
        inflater = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // If the field is not found or cannot be set, the exception is rethrown as a
            // RuntimeException during detach.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public Context getAppContext() {
        return context;
    }

    public View getRootView() {
        return rootView;
    }


}
