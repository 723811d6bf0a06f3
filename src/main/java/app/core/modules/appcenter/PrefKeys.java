/*
 * Groups string constants used as keys between pages. INSTANCE is a stateless singleton, and the
 * constants are compile-time values, so they are read straight through the class name.
 */
package app.core.modules.appcenter;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 页面间常用的Key值定义问题
 */
public final class PrefKeys {

    @NotNull
    public static final PrefKeys INSTANCE = new PrefKeys();

    @NotNull
    public static final String TAB_SEARCH = "tabSearch";
    @NotNull
    public static final String SEARCH_H5_GAME = "searchH5Game";

    @NotNull
    public static final String VOW_IS_EXAM = "vow_is_exam";

    @NotNull
    public static final String TAB_TOP = "tabTop";

    @NotNull
    public static final String TAG_NAME = "tagname";

}
