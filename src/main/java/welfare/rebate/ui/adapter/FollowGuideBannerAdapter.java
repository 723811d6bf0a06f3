package welfare.rebate.ui.adapter;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/** The follow guide's steps: one picture (a drawable resource) a page. */
public final class FollowGuideBannerAdapter extends BannerImageAdapter<Integer> {

    public FollowGuideBannerAdapter(List<Integer> images) {
        super(images);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Integer image, int position, int size) {
        holder.imageView.setImageResource(image);
    }
}
