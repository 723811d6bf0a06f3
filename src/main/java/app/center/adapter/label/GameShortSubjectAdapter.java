/*
 * Binds AppInfoEntity items to item_game_short_subject_recycler rows, showing the app name, a
 * centre-cropped icon, corner marks and a one-line description. The description prefers the
 * average score with the orange star icon. Without a score, it falls back to the first mod feature
 * keyword with the modify icon. If there is neither, it stays empty and the icon is hidden. The
 * adapter starts with no list, so rows appear only once data is given to the base adapter.
 */
package app.center.adapter.label;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.ModFeatureKeywordsEntity;
import com.torvenix.pellanix.basecommons.bean.TargetStatisticsEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GameShortSubjectAdapter extends BaseQuickAdapter<AppInfoEntity, BaseViewHolder> {

    public GameShortSubjectAdapter() {
        // A null list is passed, so items must be supplied later through the base adapter's data
        // methods.
        super(R.layout.item_game_short_subject_recycler, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull AppInfoEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // A null app sets the name text to null.
        holder.setText(R.id.item_game_name
                , item.getApp() != null ?
                        item.getApp().getName() : null);
        // Both views are looked up with getViewOrNull, so a layout without them still gets its
        // texts bound.
        BmRoundCardImageView bmRoundCardImageView = (BmRoundCardImageView)holder.getViewOrNull(R.id.item_game_icon);
        AppCompatImageView iconStar = (AppCompatImageView) holder.getViewOrNull(R.id.item_icon);
        if (bmRoundCardImageView != null) {
            AppEntity app = item.getApp();
            bmRoundCardImageView.setIconCenterCrop(app != null ? app.getIcon() : null);
        }

        if (bmRoundCardImageView != null) {
            // Corner marks are passed to the icon view as given.
            bmRoundCardImageView.setTagImage(item.getAppCornerMarks());
        }


        // show the score when there is one, otherwise the first mod feature keyword
        TargetStatisticsEntity statistics = item.getTargetStatistics();
        CharSequence averageScore;
        // A score counts only when the statistics exist and the score text is non-empty. For
        // example, "4.5" takes the score branch, while null or "" falls through to the keywords.
        boolean hasScore = statistics != null && (averageScore = statistics.getAverageScore()) != null
                && averageScore.length() > 0;
        if (hasScore) {
            TargetStatisticsEntity scoreStatistics = item.getTargetStatistics();
            holder.setText(R.id.item_desc, scoreStatistics != null ? scoreStatistics.getAverageScore() : null);
            if (iconStar != null) {
                // The star icon is made visible here and given a drawable. It is hidden only when
                // there is neither a score nor a keyword.
                iconStar.setVisibility(View.VISIBLE);
            }
            if (iconStar != null) {
                // The drawable is set as the view's background rather than its image source, as is
                // ic_modify below.
                iconStar.setBackgroundResource(R.drawable.ic_orange_start);
            }
        } else {
            // If the keyword list is null or yields no first entry, the description text is
            // cleared and the icon is hidden.
            holder.setText(R.id.item_desc, null);
            if (iconStar != null) {
                iconStar.setVisibility(View.GONE);
            }
            // Only the first keyword is used: a list [A, B] shows A's name with ic_modify. For an
            // empty list, firstOrNull gives null, so nothing is shown.
            List<ModFeatureKeywordsEntity> mods = item.getModFeatureKeywords();
            if (mods != null) {
                ModFeatureKeywordsEntity firstMod = CollectionsKt.firstOrNull(mods);
                if (firstMod != null) {
                    if (iconStar != null) {
                        iconStar.setVisibility(View.VISIBLE);
                    }
                    if (iconStar != null) {
                        iconStar.setBackgroundResource(R.drawable.ic_modify);
                    }
                    holder.setText(R.id.item_desc, firstMod.getName());
                }
            }
        }

    }

}
