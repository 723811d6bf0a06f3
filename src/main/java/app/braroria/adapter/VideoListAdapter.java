package app.braroria.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.BitmapEntity;

import e.b.q0;

import h.j.a.b.a.r;
import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;

import java.io.File;
import java.util.List;

import s.d.a.d_2;

/**
 * 视频列表缩略图
 */
public class VideoListAdapter extends r<BitmapEntity, BaseViewHolder> implements m_2 {

    public VideoListAdapter(@q0 List<BitmapEntity> data) {
        super(R.layout.item_video_list, data);
    }

    @Override
    public void a(BaseViewHolder helper, BitmapEntity item) {
        // Every fourth item (positions 3, 7, 11…) hides its right divider line. Position comes
        // from indexOf, so equal entries all take the first one's position.
        if ((g().indexOf(item) + 1) % 4 == 0) {
            helper.setGone(R.id.line_right, true);
        } else {
            helper.setGone(R.id.line_right, false);
        }
        ImageView imageView = helper.getViewOrNull(R.id.video_list_img);
        // Without a thumbnail path, the in-memory bitmap is shown, or the colour resource if that
        // is null too.
        if (TextUtils.isEmpty(item.getUri_thumb())) {
            if (item.getBitmap() == null) {
                imageView.setImageResource(R.color.gv_color_BBDEFB);
            } else {
                imageView.setImageBitmap(item.getBitmap());
            }
        } else {
            // A non-empty path is treated as a local file and loaded through a file Uri.
            h.h.a.u.i_2 options = new h.h.a.u.i_2()
                    .e(R.color.gv_color_BBDEFB)
                    .b(false)
                    .a(h.h.a.q.p.j_2.b);
            h.h.a.b.e(getContext())
                    .a(Uri.fromFile(new File(item.getUri_thumb())))
                    .a(options)
                    .a(imageView);
        }
    }

    @Override
    @d_2
    public h_2 a(@d_2 r<?, ?> adapter) {
        return l_2.a(this, adapter);
    }
}
