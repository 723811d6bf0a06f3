/*
 * A fragment that offers only a static factory through its companion object. newInstance builds an
 * instance with an empty argument Bundle attached, ready for later arguments.
 */
package app.usercenter.password;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * 更新邮箱
 */
public final class EmailFragment extends Fragment {

    @NotNull
    public static final Companion companion = new Companion(null);

    public static final class Companion{

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final EmailFragment newInstance() {
            Bundle args = new Bundle();

            EmailFragment fragment = new EmailFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
