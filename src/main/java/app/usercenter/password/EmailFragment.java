package app.usercenter.password;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * 更新邮箱
 */
@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/torvenix/pellanix/usercenter/ui/fragment/user/UpdateEmailFragment;", "Landroidx/fragment/app/Fragment;", "()V", "Companion", "userCenter_release"}, k = 1, mv = {1,
        6, 0}, xi = 48)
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
