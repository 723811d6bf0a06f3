/*
 * Keeps one shared, insertion-ordered list of Activity objects and answers lookups on it. Both
 * fields are static, so every caller sees the same list whichever instance it holds. Activities go
 * in through push and leave through remove2 or the finish-and-remove methods. The first entry is
 * the earliest push and the last entry is the top. Class lookups compare exact runtime classes, so
 * a subclass never matches its parent class. Only push, finishActivities and finishExcept lock on
 * the class object.
 */
package app.util;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ActivityStack {
    /**
     * Holds no state of its own; every method works on the static list below.
     */
    @NotNull
    public static final ActivityStack instance = new ActivityStack();
    /**
     * Kept in push order: index 0 is the oldest entry and the last index is the newest.
     */
    @NotNull
    public static final List<Activity> activities = new LinkedList<>();

    /**
     * Adds the activity once. contains() uses equals, which for an Activity that does not override
     * it means identity, so pushing the same object twice keeps a single entry.
     */
    public final void push(@NotNull Activity activity) {
        synchronized (ActivityStack.class) {
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }
    }

    /**
     * Accepts null. Removes the first equal entry, and an activity that was never pushed leaves
     * the list unchanged.
     */
    public final void remove2(@Nullable Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    /**
     * 获取第一个Activity
     */
    @Nullable
    public final Activity getFirstActivity() {
        // Returns the earliest pushed activity even if it is already finishing or destroyed. An
        // empty list gives null.
        if (activities.size() > 0) {
            return activities.get(0);
        }
        return null;
    }

    /**
     * 获取顶部的Activity
     */
    @Nullable
    public final Activity getTopActivity() {
        Activity activity = null;
        if (activities.size() > 0) {
            // Top is the last element, for example the third of three pushes. It is returned as
            // is; getActivity() adds the liveness check.
            activity = activities.get(activities.size() - 1);
        }

        return activity;
    }

    /**
     * 获取指定Activity对象，返回第一个
     */
    @Nullable
    public final Activity getActivity(@NotNull Class<?> activityClass) {
        if (activities == null)
            return null;
        for (Activity activity : activities) {
            // Scans from oldest to newest and returns the oldest live instance of exactly that
            // class. Instances that are finishing or destroyed are skipped, not removed.
            if (activity.getClass().equals(activityClass) && !activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 结束所有Activity
     */
    public final void finishAll() {
        // Only calls finish(); the entries stay in the list until removed elsewhere, unlike
        // finishAndClear.
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * 结束并移除栈里面指定类的所有Activity
     */
    public final void finishActivities(@NotNull Class<?> activityClass) {
        if (activities == null)
            return;
        synchronized (ActivityStack.class) {
            for (Iterator<Activity> iterator = activities.iterator(); iterator.hasNext(); ) {
                Activity activity = iterator.next();
                if (activity.getClass().equals(activityClass)) {
                    // Removing through the iterator before finish() lets the list shrink during
                    // the loop without a ConcurrentModificationException. Every matching instance
                    // is removed, not just the first.
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    /**
     * 获取顶部的activity
     */
    @Nullable
    public final Activity getActivity() {
        // Looks only at the top entry. If that entry is finishing or destroyed the result is null,
        // even when a live activity sits below it.
        Activity activity = getTopActivity();
        if (null == activity) {
            return null;
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            return activity;
        }
        return null;
    }

    /**
     * 判断指定activity是否在栈里面且未结束
     */
    public final boolean isActivityRunning(@NotNull Class<?> activityClass) {
        if (activities == null)
            return false;
        for (Activity activity : activities) {
            if (activity.getClass().equals(activityClass)) {
                // Decides on the oldest instance of the class alone. For example, with [A
                // finishing, A live] the result is false, because the loop returns at the first A.
                return !activity.isFinishing();
            }
        }
        return false;
    }

    /**
     * 结束所有Activity，并移除所有
     */
    public final void finishAndClear() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Empties the list after every activity has been asked to finish, so later lookups see
        // nothing.
        activities.clear();
    }

    /**
     * 结束栈里面的所有Activity，不包括保留的和跳转的Activity
     */
    public final void finishExcept(@NotNull Class<?> activitySaveClass, @NotNull Class<?> activityFinishClass) {
        if (activities == null)
            return;
        synchronized (ActivityStack.class) {
            for (Iterator<Activity> iterator = activities.iterator(); iterator.hasNext(); ) {
                Activity activity = iterator.next();
                // Keeps every instance of either given class and finishes and removes all others,
                // whatever their position in the stack.
                if (!activity.getClass().equals(activitySaveClass) && !activity.getClass().equals(activityFinishClass)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    /**
     * 判断指定activity是否在栈里面
     */
    public final boolean hasActivity(@NotNull Class<?> activityClass) {
        if (activities == null)
            return false;
        // True for any entry of the exact class, including one already finishing or destroyed;
        // compare isActivityRunning.
        for (Activity activity : activities) {
            if (activity.getClass().equals(activityClass)) {
                return true;
            }
        }
        return false;
    }
}
