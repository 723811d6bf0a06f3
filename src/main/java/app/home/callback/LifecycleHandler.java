/*
 * Callback handed the LifecycleOwner whose lifecycle change is being reported.
 */
package app.home.callback;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public interface LifecycleHandler {

    void onLifecycleChanged(@NotNull LifecycleOwner owner);
}
