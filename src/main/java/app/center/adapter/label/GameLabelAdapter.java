package app.center.adapter.label;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameLabel;
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameLabelEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameClassifyEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameSizeEntity;
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity;

import h.j.a.b.a.o_2;

import java.util.List;

import o.e3.x.l0;
import o.e3.x.w_2;
import o.i0;

@i0(
        d1 = {"\u0000*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\u0000 \u00112\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001\u0011B\u0015\u0012\u000e\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0002\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\u0018\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00032\u0006\u0010\u0010\u001a\u00020\u0002H\u0014R\u001a\u0010\u0007\u001a\u00020\bX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\f\u00a8\u0006\u0012"},
        d2 = {"Lcom/torvenix/pellanix/appcenter/ui/adapter/gameLibrary/GameLabelAdapter;", "Lcom/chad/library/adapter/base/BaseMultiItemQuickAdapter;", "Lcom/torvenix/pellanix/appcenter/data/bean/gameLibrary/GameLabelEntity;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "data", "", "(Ljava/util/List;)V", "select", "", "getSelect", "()Ljava/lang/String;", "setSelect", "(Ljava/lang/String;)V", "convert", "", "holder", "item", "Companion", "appCenter_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class GameLabelAdapter extends o_2<GameLabelEntity, BaseViewHolder> {
    public static final int ALL_ID = -2;
    @s.d.a.d_2
    public static final Companion Companion = new Companion((w_2)null);
    @s.d.a.d_2
    public String select;

    @s.d.a.d_2
    public final String getSelect() {
        return this.select;
    }

    public final void setSelect(@s.d.a.d_2 String select) {
        l0.e(select, "<set-?>");
        this.select = select;
    }

    public GameLabelAdapter(@s.d.a.e_2 List<GameLabelEntity> data) {
        super(data);
        this.b(GameLabel.CLASSIFY.getCode(), R.layout.item_game_label);
        this.b(GameLabel.CATEGORY.getCode(), R.layout.item_game_label);
        this.b(GameLabel.CHARACTERISTIC.getCode(), R.layout.item_game_label);
        this.b(GameLabel.SIZE.getCode(), R.layout.item_game_label);
        this.select = "";
    }

    @Override
    public void a(@s.d.a.d_2 BaseViewHolder holder, @s.d.a.d_2 GameLabelEntity item) {
        l0.e(holder, "holder");
        l0.e(item, "item");
        ConstraintLayout root = (ConstraintLayout)holder.getView(R.id.label_root);
        TextView labelName = (TextView)holder.getView(R.id.label_name);
        ImageView moreIcon = (ImageView)holder.getView(R.id.label_more);
        root.setSelected(false);
        labelName.setTextColor(e.i.d.d_2.a(this.getContext(), R.color.color_505050));
        moreIcon.setVisibility(8);
        if (item.getItemType() == GameLabel.CLASSIFY.getCode()) {
            GameClassifyEntity classify = item.getClassify();
            labelName.setText(classify != null ? classify.getName() : null);
            classify = item.getClassify();
            if (l0.a(String.valueOf(classify != null ? classify.getId() : null), this.select)) {
                root.setSelected(true);
                labelName.setTextColor(e.i.d.d_2.a(this.getContext(), R.color.color_0089FF));
            }

            // the classify entry with id -2 shows the "more" arrow
            classify = item.getClassify();
            boolean showMore;
            if (classify != null && classify.getId() == -2) {
                showMore = true;
            } else {
                showMore = false;
            }

            if (showMore) {
                moreIcon.setVisibility(0);
            }
        } else {
            GameCategoryEntity category;
            if (item.getItemType() == GameLabel.CATEGORY.getCode()) {
                category = item.getCategory();
                labelName.setText(category != null ? category.getName() : null);
                category = item.getCategory();
                if (l0.a(String.valueOf(category != null ? category.getId() : null), this.select)) {
                    root.setSelected(true);
                    labelName.setTextColor(e.i.d.d_2.a(this.getContext(), R.color.color_0089FF));
                }
            } else if (item.getItemType() == GameLabel.CHARACTERISTIC.getCode()) {
                GameCharacteristicEntity characteristic = item.getCharacteristic();
                labelName.setText(characteristic != null ? characteristic.getName() : null);
                characteristic = item.getCharacteristic();
                if (l0.a(String.valueOf(characteristic != null ? characteristic.getId() : null), this.select)) {
                    root.setSelected(true);
                    labelName.setTextColor(e.i.d.d_2.a(this.getContext(), R.color.color_0089FF));
                }
            } else if (item.getItemType() == GameLabel.SIZE.getCode()) {
                GameSizeEntity size = item.getSize();
                labelName.setText(size != null ? size.getName() : null);
                size = item.getSize();
                if (l0.a(size != null ? size.getName() : null, this.select)) {
                    root.setSelected(true);
                    labelName.setTextColor(e.i.d.d_2.a(this.getContext(), R.color.color_0089FF));
                }
            }
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
            this();
        }
    }
}
