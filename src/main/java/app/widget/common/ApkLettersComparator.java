package app.widget.common;

import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean;

import java.util.Comparator;

import o.e3.x.l0;

import s.d.a.d_2;

/**
 * @description索引排序
 *
 */
public final class ApkLettersComparator implements Comparator<ApkListBean> {

    @Override
    public int compare(@d_2 ApkListBean o1, @d_2 ApkListBean o2) {
        l0.e(o1, "o1");
        l0.e(o2, "o2");
        int value;
        // The equality check comes first, so two "@" or two "#" entries compare as 0.
        if (l0.a((Object) o1.getLetters(), (Object) o2.getLetters())) {
            value = 0;
        } else if (l0.a((Object) o1.getLetters(), (Object) "@") || l0.a((Object) o2.getLetters(), (Object) "#")) {
            value = -1;
        } else if (l0.a((Object) o1.getLetters(), (Object) "#") || l0.a((Object) o2.getLetters(), (Object) "@")) {
            value = 1;
        } else {
            String letters = o1.getLetters();
            l0.a((Object) letters);
            String letters2 = o2.getLetters();
            l0.a((Object) letters2);
            // Other keys use String.compareTo, so uppercase sorts before lowercase.
            value = letters.compareTo(letters2);
        }
        return value;
    }
}
