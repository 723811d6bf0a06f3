/*
 * Links the paging decoration's page events to the sticky header in the list binding. A page
 * change shows that page's sticky content and makes the header visible, while clearing the page
 * hides the header.
 */
package accounttransaction.ui.fragment;

import android.view.View;
import com.torvenix.accounttransaction.ui.widget.sticky.PageListener;
import accounttransaction.databinding.SmallTakeTreasureListBinding;

public final class PageCallback
implements PageListener {
    public final SmallTakeTreasureListBinding binding;

    public PageCallback(SmallTakeTreasureListBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageChanged(int pageIndex) {
        // The sticky content is filled in before the header is made visible.
        this.binding.stickyHeader.showSticky(pageIndex);
        this.binding.stickyHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageCleared() {
        this.binding.stickyHeader.hideSticky();
        // GONE rather than INVISIBLE, so the header takes no layout space while no page is active.
        this.binding.stickyHeader.setVisibility(View.GONE);
    }
}
