/*
 * Robolectric test of lazy setup in two fragment base classes. Each subclass counts how often its
 * setup hook runs, and both return null from getLayoutId. The test adds each fragment already
 * hidden in one committed transaction, then shows it in a second one, and expects the count to be
 * exactly one after the show.
 */
package app.base.fragment;

import static org.junit.Assert.assertEquals;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tab is set up the first time it is resumed and shown. */
@RunWith(RobolectricTestRunner.class)
public class LazyVmFragmentTest {

    public static class Tab extends LazyVmFragment<ViewDataBinding> {
        /**
         * Counts lazyInit calls; the test reads it directly after each commit.
         */
        int inits;

        @Override
        public Integer getLayoutId() {
            return null;
        }

        @Override
        public void lazyInit() {
            inits++;
        }
    }

    public static class BindingTab extends LazyBindingFragment<ViewDataBinding> {
        int inits;

        @Override
        public Integer getLayoutId() {
            return null;
        }

        @Override
        public void onLazyInit() {
            inits++;
        }
    }

    /** Resumed while hidden, then shown by show/hide (which resumes nothing): it is set up then. */
    @Test
    public void aTabHiddenAtItsFirstResumeIsSetUpWhenShown() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Tab tab = new Tab();
        // Adding and hiding in one commitNow brings the fragment to resumed while it is already
        // hidden, so the 0 below proves a resume alone does not set it up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).hide(tab).commitNow();
        assertEquals(0, tab.inits);
        // Show changes only visibility, not the lifecycle state, yet the count must move from 0 to
        // 1.
        host.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        assertEquals(1, tab.inits);

        // The same add-hidden-then-show sequence checks the onLazyInit hook of
        // LazyBindingFragment.
        BindingTab bindingTab = new BindingTab();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bindingTab).hide(bindingTab).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(bindingTab).commitNow();
        assertEquals(1, bindingTab.inits);
    }
}
