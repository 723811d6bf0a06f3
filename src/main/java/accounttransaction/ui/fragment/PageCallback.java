package accounttransaction.ui.fragment;

import com.torvenix.accounttransaction.ui.widget.sticky.PageListener;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentSmallTakeTreasureListBinding;

/**
 * Ties the sticky header to PagingDecoration's page events. A page change shows that page's
 * sticky; clearing hides it and sets it GONE so it takes no layout space.
 */
public final class PageCallback
implements PageListener {
    public final FragmentSmallTakeTreasureListBinding binding;

    public PageCallback(FragmentSmallTakeTreasureListBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageChanged(int pageIndex) {
        this.binding.stickyView.showSticky(pageIndex);
        this.binding.stickyView.setVisibility(0);
    }

    @Override
    public void onPageCleared() {
        this.binding.stickyView.hideSticky();
        this.binding.stickyView.setVisibility(8);
    }
}
