/*
 * Shows ForumSection items in a header/footer list; each row is a BoardView built in code and
 * filled through setAdapterData.
 */
package h.d.a.h.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.torvenix.pellanix.forum.R;

import app.ui.headeradapter.HeaderFooterAdapter;
import app.ui.headeradapter.ItemViewHolder;
import forum.model.ForumSection;
import app.community.core.ui.view.BoardView;

public class BoardAdapter extends HeaderFooterAdapter<ForumSection, ItemViewHolder> {

	public LayoutInflater inflater;
	public final Context context;

	public BoardAdapter(Context context) {
		super(R.layout.dz_layout_board);
		this.context = context;
	}

	@Override
	public ItemViewHolder createItemViewHolder(View itemView, int viewType) {
		// The itemView handed in is not used; every row is a new BoardView made from the
		// constructor's context.
		BoardView view = new BoardView(context);
		return new ItemViewHolder(view);
	}

	@Override
	public void bindItemViewHolder(ItemViewHolder viewHolder, ForumSection item, int position, int type) {
		View boardView = viewHolder.itemView;
		// The type check keeps binding from failing if a holder wraps some other view; such rows
		// are left unbound.
		if (boardView instanceof BoardView) {
			((BoardView) boardView).setAdapterData(item);
		}
	}
}
