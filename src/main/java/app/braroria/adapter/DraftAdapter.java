/*
 * Shows locally saved upload drafts with a cover, description, shortened game name and upload
 * time. The cover comes from the saved image path through Glide, or else from cached thumbnail
 * bytes, or else from a video frame read in the background. An extracted frame is written back
 * into the draft as bytes, so later binds skip extraction. The view tag ties each image view to
 * the draft it was last bound to, which guards the asynchronous update.
 */
package app.braroria.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.VideoUploadBean;

import app.download.okhttp.CommonUtils;
import app.ui.util.BaseObserver;
import app.ui.util.DateUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DraftAdapter extends BaseQuickAdapter<VideoUploadBean, BaseViewHolder> implements LoadMoreModule {
    public DraftAdapter(List<VideoUploadBean> data) {
        super(R.layout.adapter_drafts_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoUploadBean item) {
        ImageView drfatsIv = helper.getViewOrNull(R.id.img_gv_iss_drafts_head);
        // Tagging the view with this draft lets loadDraftCover check, when its frame arrives, that
        // the view still shows the same draft.
        drfatsIv.setTag(R.id.img_gv_iss_drafts_head, item);
        if (TextUtils.isEmpty(item.getImagePath())) {
            // Cached bytes are used only when they are present and the size is nonzero; otherwise
            // the compressed video file is read for a frame.
            if (item.getIcon()!=null&&item.getSize()!=0){
                drfatsIv.setImageBitmap(CommonUtils.INSTANCE.toBitmap(item.getIcon()));
            }else {
                loadDraftCover(item.getCompressPath(), item,drfatsIv);
            }
        } else {
            Glide.with(getContext()).load(item.getImagePath()).into(drfatsIv);
        }

        String time = DateUtils.formatTime(item.getUploadTime());

        // A missing description shows a placeholder title. Game names longer than 10 characters
        // are cut to the first 10 plus "...", so a 12-character name shows 10 characters and the
        // ellipsis. An empty name hides the label.
        helper.setText(R.id.tv_gv_iss_drafts_title,
                        TextUtils.isEmpty(item.getDescription()) ?
                                "标题为空" : item.getDescription())
                .setText(R.id.tv_gv_iss_drafts_name,
                        TextUtils.isEmpty(item.getGameName()) ?
                                "" : item.getGameName().length() > 10 ?
                                item.getGameName().substring(0, 10) + "..." : item.getGameName())
                .setGone(R.id.tv_gv_iss_drafts_name,
                        TextUtils.isEmpty(item.getGameName()))
                .setText(R.id.tv_gv_iss_drafts_time, time);
    }

    // 在后台取视频首帧作为封面，缓存到草稿并显示
    private void loadDraftCover(String url, VideoUploadBean item, ImageView drfatsIv) {
        // The frame is read on an io thread and delivered on the main thread. The retriever is
        // released in finally, and extraction errors are only logged, leaving a null bitmap. Under
        // RxJava 2 a null mapped value reaches the observer as an error rather than through
        // onNext.
        Flowable.just(url)
                .toObservable()
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Exception {
                        Bitmap bitmap = null;
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        try {
                            media.setDataSource(s);
                            bitmap = media.getFrameAtTime();
                        } catch (IllegalArgumentException ex) {
                            ex.printStackTrace();
                        } catch (RuntimeException ex) {
                            ex.printStackTrace();
                        } finally {
                            try {
                                media.release();
                            } catch (RuntimeException ex) {
                                ex.printStackTrace();
                            }
                        }
                        return bitmap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        // The frame is stored as bytes on the draft before display, so the next
                        // bind takes the cached-icon branch. The tag check keeps a late result off
                        // a view that now shows another draft.
                        if (bitmap != null) {
                            item.setIcon(CommonUtils.INSTANCE.toBytes(bitmap));
                            if (drfatsIv.getTag(R.id.img_gv_iss_drafts_head) == item) {
                                drfatsIv.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
    }

    /**
     * Uses the interface's default load-more module.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
