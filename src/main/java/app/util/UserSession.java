package app.util;

import app.home.callback.AppListProvider;

import s.d.a.d_2;
import s.d.a.e_2;

public final class UserSession   {
    @d_2
    public static final UserSession INSTANCE;
        /**
         * This field is static, so all instances share one current user; it stays null until set.
         */
        @e_2
        public static AppListProvider currentUser;

    @e_2
    public final   AppListProvider getCurrentUser() {
        return currentUser;
     }

    public final void setCurrentUser(@e_2 AppListProvider user) {
        currentUser = user;
    }

    static {
        UserSession instance = new UserSession();
        INSTANCE = instance;

    }
}
