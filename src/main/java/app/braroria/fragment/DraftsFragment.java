/*
 * Lists the signed-in user's video drafts from the local greenDAO database, newest first, without
 * any paging. queryDrafts both loads the rows and sets the LoadSir status page, so loadService
 * must be registered before it runs. Tapping a draft opens VideoReleaseActivity with its
 * compressed path. A confirmed long-press deletes the draft from the database and the adapter,
 * then posts the remaining count on EventBus. A ReleaseToMyBus event with status 0 reloads the
 * list and pushes the count to a parent IssueFragment.
 */
package app.braroria.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.okhttp.NetworkUtils;
import app.download.okhttp.UserInfoCache;
import app.util.TalkingDataBuilder;
import app.dialog.DialogHelper;
import app.ui.callback.EmptyCallback;
import app.ui.callback.NoNetworkCallback;
import braroria.data.BraroRiaDaoProvider;
import app.braroria.adapter.DraftAdapter;
import app.braroria.ui.base.BaseFragment;

import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.ReleaseToMyBus;
import com.torvenix.braroria.bean.VideoUploadBean;
import com.torvenix.braroria.db.VideoUploadBeanDao;
import com.torvenix.braroria.mvp.view.activity.VideoReleaseActivity;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftsFragment extends BaseFragment {

    public List<VideoUploadBean> drafts;

    public VideoUploadBeanDao videoUploadDao;
    public DraftAdapter draftAdapter;
    public RecyclerView recyclerView;
    public LoadService loadService;

    /**
     * Matches rows with IsDraft true and the cached user's id, ordered by Time descending. A null
     * result becomes an empty list, so callers always receive a non-null list. An empty result
     * shows the no-network page when offline and the empty page otherwise.
     */
    private List<VideoUploadBean> queryDrafts() {
        List<VideoUploadBean> draftsLst = getVideoUploadDao().queryBuilder()
                .where(VideoUploadBeanDao.Properties.IsDraft.eq(true),
                        VideoUploadBeanDao.Properties.UserId.eq(UserInfoCache.loadUserCache().id))
                .orderDesc(VideoUploadBeanDao.Properties.Time)
                .list();
        if (draftsLst == null) {
            draftsLst = new ArrayList<>();
            loadService.showCallback(EmptyCallback.class);
        } else if (draftsLst.size() == 0) {
            if (!NetworkUtils.isNetworkAvailable()) {
                loadService.showCallback(NoNetworkCallback.class);
            } else {
                loadService.showCallback(EmptyCallback.class);
            }
        } else {
            loadService.showSuccess();
        }
        return draftsLst;
    }

    @Override
    public void bindViews() {
        EventBus.getDefault().register(this);
        recyclerView = (RecyclerView) findView(R.id.rv_issue_drafts);
    }

    /**
     * The DAO is fetched lazily and cached in the field on first use.
     */
    private VideoUploadBeanDao getVideoUploadDao() {
        if (videoUploadDao==null){
            videoUploadDao = BraroRiaDaoProvider.getInstance().getDaoSession().getVideoUploadBeanDao();
        }
        return videoUploadDao;
    }

    private void registerLoadSir(){
        // On reload, drafts are queried again, and the adapter is updated only when some exist.
        // Otherwise the status page set by queryDrafts stays.
        loadService = LoadSir.getDefault().register(recyclerView, view -> {
            drafts = queryDrafts();
            if (!ObjectUtils.Companion.isEmpty(drafts))
                draftAdapter.setList((drafts));
        });
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Must precede queryDrafts, which calls loadService.
        registerLoadSir();

        drafts = queryDrafts();
        draftAdapter = new DraftAdapter(drafts);
        recyclerView.setAdapter(draftAdapter);
        updateDraftCount();
        draftAdapter.setOnItemClickListener((adapter, view, position) -> {
            TalkingDataBuilder.onEventWithParam(getHostActivity(),"我的短视频主页","点击草稿箱内容");
            Intent intent = new Intent(getHostActivity(), VideoReleaseActivity.class);
            // The item is read at click time, so it reflects any earlier removals.
            intent.putExtra("video_path", draftAdapter.getItem(position).getCompressPath());
            /**
             * 1--我的发布-草稿箱
             */
            intent.putExtra("video_release", 1);
            startActivity(intent);
        });

        draftAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            DialogHelper.showWarm(getContext(), "您确定需要删除此草稿箱", (dialog, which) -> {
                if (which == 3) {// 确定
                    // The item is looked up when the deletion is confirmed, using the position
                    // captured at the long-press.
                    VideoUploadBean vub = draftAdapter.getItem(position);
                    getVideoUploadDao().delete(vub);
                    draftAdapter.removeAt(position);
                    // The count is posted as a String after removal, e.g. deleting one of 3 drafts
                    // posts "2".
                    EventBus.getDefault().post(String.valueOf(draftAdapter.getData().size()));
                }
            }).show();
            return true;
        });
    }

    @Override
    public boolean shouldAttachToRoot() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drafts;
    }

    /**
     * Does nothing unless the adapter exists, the host activity is present and the parent fragment
     * is an IssueFragment.
     */
    public void updateDraftCount() {
        if (draftAdapter != null && getHostActivity() != null &&
                getParentFragment() instanceof IssueFragment) {
            ((IssueFragment)getParentFragment()).updateDraftCount(draftAdapter.getData().size());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRelease(ReleaseToMyBus message) {
        // Only status 0 is handled here. Status 1 is handled by AuditFragment's subscriber.
        if (message.status == 0) {
            List<VideoUploadBean> drafts = queryDrafts();
            if (draftAdapter != null) {
                draftAdapter.setList(drafts);
                updateDraftCount();
            }
        }
    }
}
