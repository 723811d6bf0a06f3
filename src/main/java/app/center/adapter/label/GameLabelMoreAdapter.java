package app.center.adapter.label;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameClassifyEntity;

import h.j.a.b.a.r;

import java.util.List;

import o.e3.x.l0;

public final class GameLabelMoreAdapter extends r<GameClassifyEntity, BaseViewHolder> {

    @s.d.a.e_2
    public final GameClassifyEntity selectedEntity;

    public GameLabelMoreAdapter(@s.d.a.e_2 GameClassifyEntity selectedEntity,@s.d.a.e_2 List<GameClassifyEntity> list) {
        super(R.layout.item_game_label_more, list);
        this.selectedEntity = selectedEntity;
    }

    @Override
    public void a(@s.d.a.d_2 BaseViewHolder holder, @s.d.a.d_2 GameClassifyEntity item) {
        l0.e(holder, "holder");
        l0.e(item, "item");
        ConstraintLayout root = (ConstraintLayout)holder.getView(R.id.label_root);
        TextView labelName = (TextView)holder.getView(R.id.label_name);
        // The unselected look is restored before matching because holders are reused.
        root.setSelected(false);
        labelName.setTextColor(e.i.d.d_2.a(this.getContext(), R.color.color_505050));
        labelName.setText(item.getName());
        GameClassifyEntity selected = this.selectedEntity;
        // Matching is by id only. A null selection highlights nothing.
        if (selected != null && item.getId() == selected.getId()) {
            root.setSelected(true);
            labelName.setTextColor(e.i.d.d_2.a(this.getContext(), R.color.color_0089FF));
        }

    }
}
