/*
 * Orders apk entries by their index letter, putting "@" before everything and "#" after
 * everything, and other letters in plain string order.
 */
package app.widget.common;

import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * @description索引排序
 *
 */
public final class ApkLettersComparator implements Comparator<ApkListBean> {

    @Override
    public int compare(@NotNull ApkListBean o1, @NotNull ApkListBean o2) {
        Intrinsics.checkNotNullParameter(o1, "o1");
        Intrinsics.checkNotNullParameter(o2, "o2");
        int value;
        // Equal letters, including two nulls, give 0 before any special case is checked.
        if (Intrinsics.areEqual(o1.getLetters(), o2.getLetters())) {
            value = 0;
        } else if (Intrinsics.areEqual(o1.getLetters(), "@") || Intrinsics.areEqual(o2.getLetters(), "#")) {
            value = -1;
        } else if (Intrinsics.areEqual(o1.getLetters(), "#") || Intrinsics.areEqual(o2.getLetters(), "@")) {
            value = 1;
        } else {
            String letters = o1.getLetters();
            // A null letter that reaches this branch throws here.
            Intrinsics.checkNotNull((Object) letters);
            String letters2 = o2.getLetters();
            Intrinsics.checkNotNull((Object) letters2);
            value = letters.compareTo(letters2);
        }
        return value;
    }
}
