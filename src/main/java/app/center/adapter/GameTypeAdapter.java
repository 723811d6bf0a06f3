package app.center.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity;

import h.j.a.b.a.r;

import java.util.List;

import o.e3.x.l0;

/**
 * isFlag() marks the selected type: main colour text on a white background with the indicator
 * shown. Otherwise grey text on fafafa with the indicator gone.
 */
public final class GameTypeAdapter extends r<BmIndicatorChildEntity, BaseViewHolder> {
    public GameTypeAdapter(@s.d.a.e_2 List<BmIndicatorChildEntity> list) {
        super(R.layout.item_game_type, list);
    }

    @Override
    public void a(@s.d.a.d_2 BaseViewHolder baseViewHolder, @s.d.a.d_2 BmIndicatorChildEntity bmIndicatorChildEntity) {
        l0.e(baseViewHolder, "baseViewHolder");
        l0.e(bmIndicatorChildEntity, "childEntity");
        baseViewHolder.setText(R.id.tv_type_name, bmIndicatorChildEntity.getName());
        baseViewHolder.setTextColor(R.id.tv_type_name, bmIndicatorChildEntity.isFlag() ? e.i.d.d_2.a(getContext(), R.color.main_color) : e.i.d.d_2.a(getContext(), R.color.color_909090));
        baseViewHolder.setBackgroundColor(R.id.tv_type_name, bmIndicatorChildEntity.isFlag() ? e.i.d.d_2.a(getContext(), R.color.color_FFFFFF) : e.i.d.d_2.a(getContext(), R.color.white_fafafa));
        baseViewHolder.setGone(R.id.view_type_selected, true ^ bmIndicatorChildEntity.isFlag());
    }
}
