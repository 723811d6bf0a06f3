/*
 * Binds each audit record into a list row: the title with HTML removed, the forum name, the audit
 * explanation and the formatted creation time. A status badge takes its colors from audit_state,
 * and its text and visibility from audit_tips. A thumbnail area shows a video cover with a play
 * icon, an image, or nothing. The forum name is then recolored by target_type. Paging comes from
 * LoadMoreModule, whose default module this adapter returns.
 */
package app.forum.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.user.bean.ToBePulishedData;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.ImageLoaderUtils;
import app.ui.util.DateUtils;
import forum.home.util.HtmlUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Row layout is fixed at adapter_audit_item; the caller supplies the initial list of records.
 */
public class AuditAdapter extends BaseQuickAdapter<ToBePulishedData, BaseViewHolder> implements LoadMoreModule {


    public AuditAdapter(List<ToBePulishedData> listBeans) {
        super(R.layout.adapter_audit_item, listBeans);
    }

    @Override
    public void convert(BaseViewHolder helper, ToBePulishedData item) {
        helper.setText(R.id.tv_gv_iss_audit_title, HtmlUtils.fromHtmlStripped(getContext(), item.getTitle()));
        helper.setText(R.id.tv_gv_iss_audit_appname, item.getForum_name());
        helper.setText(R.id.tv_gv_iss_audit_reason, item.getAudit_explain());
        // An empty or null create_time shows an empty string instead of being passed to
        // DateUtils.formatTime.
        helper.setText(R.id.tv_gv_iss_audit_time, TextUtils.isEmpty(item.getCreate_time()) ? "" : DateUtils.formatTime(item.getCreate_time()));
        TextView tvStatus = helper.getViewOrNull(R.id.tv_gv_iss_audit_result);
        // Each of the four state codes pairs a rounded background from createCornerDrawable with a
        // text color; any other value leaves the badge's colors unchanged.
        switch (item.getAudit_state()) {
            case "0":
                //审核中
                int greyColor = getContext().getResources().getColor(R.color.color_ab47bc);
                tvStatus.setBackground(ImageLoaderUtils.instance.createCornerDrawable(getContext(), greyColor));
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.braroria_txt_AB47BC));
                break;
            case "1":
                //审核通过
                int samyColor = getContext().getResources().getColor(R.color.color_22a658);
                tvStatus.setBackground(ImageLoaderUtils.instance.createCornerDrawable(getContext(), samyColor));
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.braroria_txt_auditing));
                break;
            case "2":
                //审核不通过,不能修改
                int redColor = 0xffffcccc;
                tvStatus.setBackground(ImageLoaderUtils.instance.createCornerDrawable(getContext(), redColor));
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.braroria_txt_fail));
                break;
            case "3":
                //审核不通过可以修改
                int errorColor = getContext().getResources().getColor(R.color.color_ffb300);
                tvStatus.setBackground(ImageLoaderUtils.instance.createCornerDrawable(getContext(), errorColor));
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.braroria_txt_back));
        }

        // The badge label comes only from audit_tips, while audit_state decides colors, so a row
        // with a state but no tips shows no badge at all.
        String auditTips = item.getAudit_tips();
        if (auditTips != null && auditTips.length() > 0) {
            tvStatus.setText(auditTips);
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.GONE);
        }
        // Video takes precedence over image: a non-empty video URL shows the play overlay and
        // loads the video's cover image into the thumbnail, not the video itself.
        if (item.getVideo_data() != null && !TextUtils.isEmpty(item.getVideo_data().getVideo_url()))//视频
        {
            helper.getViewOrNull(R.id.relative_icon).setVisibility(View.VISIBLE);
            helper.getViewOrNull(R.id.iv_play).setVisibility(View.VISIBLE);
            ImageLoaderUtils.instance.loadUrlFade(getContext(), item.getVideo_data().getImg_url(), (ImageView) helper.getViewOrNull(R.id.img_gv_iss_audit_head));

        } else if (item.getImg_data() != null && !TextUtils.isEmpty(item.getImg_data().getImg_url()))//图片
        {
            helper.getViewOrNull(R.id.relative_icon).setVisibility(View.VISIBLE);
            // The play icon is hidden explicitly because row views are reused, and a previous
            // video row may have left it visible.
            helper.getViewOrNull(R.id.iv_play).setVisibility(View.GONE);
            ImageLoaderUtils.instance.loadUrlFade(getContext(), item.getImg_data().getImg_url(), (ImageView) helper.getViewOrNull(R.id.img_gv_iss_audit_head));

        } else//文字
        {
            // Text-only rows hide only the icon container; the image and play icon keep whatever
            // state they last had.
            helper.getViewOrNull(R.id.relative_icon).setVisibility(View.GONE);
        }

        //目标类型
        String target_type = item.getTarget_type();
        // Types 2 and 3 color the forum name with main_color, and types 1 and 4 with color_ff9800;
        // an empty or other type leaves the color as it was.
        if (!TextUtils.isEmpty(target_type)) {
            if (target_type.equals("2") || target_type.equals("3")) {
                helper.setTextColor(R.id.tv_gv_iss_audit_appname, getContext().getResources().getColor(R.color.main_color));
            } else if (target_type.equals("1") || target_type.equals("4")) {
                helper.setTextColor(R.id.tv_gv_iss_audit_appname, getContext().getResources().getColor(R.color.color_ff9800));
            }

        }

    }

    /**
     * Defers to LoadMoreModule's default implementation to build the load-more helper.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
