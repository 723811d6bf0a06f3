package com.pellanix.forum.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellanix.greendaolib.bean.AuditImage;
import com.pellanix.greendaolib.bean.AuditPostTable;
import com.pellanix.greendaolib.db.AuditImageDao;
import com.pellanix.greendaolib.db.AuditPostTableDao;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.BForumInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.common.constant.CommonConstants;
import app.core.base.config.AppConfig;
import app.core.common.base.picker.PhotoPicker;
import app.core.common.base.picker.PhotoSelectorOptions;
import app.core.common.base.picker.engine.impl.PickerCallback;
import app.core.common.base.picker.internal.entity.CaptureConfig;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.download.okhttp.UserInfoCache;
import app.forum.api.ForumApiCalls;
import app.forum.listener.TopicListListener;
import app.forum.post.publish.PostPublisher;
import app.forum.reply.CommentReplyDialog;
import app.forum.util.BbcodeConverter;
import app.forum.util.OssUploader;
import app.oss.repo.OssUploadRepository;
import app.ui.callback.ApiCallback;
import app.ui.util.PermissionHelper;
import app.util.ToastHelper;
import forum.model.BrowseRecord;
import forum.model.ForumPageInfo;
import h.d.a.h.adapter.AuditImageAdapter;
import kotlin.Unit;

/**
 * 发帖: a new post in board forumId (forumName), opened by the web pages' bridge
 * (goToAddDiscussActivity); the board can be changed to another of bbs/get_forums_list. A title,
 * the text and up to 9 pictures (picked with the app's PhotoPicker, uploaded to OSS) go to
 * bbs/post through PostPublisher. Closed unsent, it may be kept as a draft (AuditPostTable with its
 * AuditImage rows), which an opening with isLoadDraft brings back.
 */
@Route(path = "/forum/AddDiscussActivity")
public class AddDiscussActivity extends AppCompatActivity implements TopicListListener {

    public static final int REQUEST_PICK_IMAGE = 233;
    public static final int MAX_IMAGES = 9;

    public String forumId;
    public String forumName;
    public TextView boardView;
    public EditText titleEdit;
    public EditText contentEdit;
    public View picButton;
    public View loadingView;
    public RecyclerView photoList;
    public final ArrayList<AuditImage> images = new ArrayList<>();
    public AuditImageAdapter photoAdapter;
    public OssUploader.UploadTask uploader;
    public PostPublisher publisher;
    public final List<BForumInfo> boards = new ArrayList<>();
    public AuditPostTableDao draftDao;
    public AuditPostTable draft;
    public long maxImageSizeKb = 1024;
    public long maxGifSizeKb = 1024;
    public String oversizeMessage = "图片大小超过最大限制，请更换图片或压缩图片后再上传";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_discuss);
        forumId = getIntent().getStringExtra("forumId");
        forumName = getIntent().getStringExtra("forumName");

        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.forum_add_discuss));
        actionBar.setRightTitle(getString(R.string.forum_publish));
        actionBar.getBackBtn().setOnClickListener(v -> onBackPressed());
        actionBar.getRightTitle().setOnClickListener(v -> publish());

        boardView = findViewById(R.id.tv_board);
        titleEdit = findViewById(R.id.et_title);
        contentEdit = findViewById(R.id.et_content);
        picButton = findViewById(R.id.iv_add_picture);
        loadingView = findViewById(R.id.pb_loading);
        photoList = findViewById(R.id.rv_pictures);
        photoList.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new AuditImageAdapter(this, null, images);
        photoList.setAdapter(photoAdapter);
        showBoard();
        boardView.setOnClickListener(v -> chooseBoard());
        picButton.setOnClickListener(v -> pickPictures());

        publisher = new PostPublisher(this, this);
        publisher.loadCategories();
        loadBoards();
        loadPermissions();
        initUploader();

        draftDao = BamenDBManager.getInstance().getDaoSession().getAuditPostTableDao();
        if (getIntent().getBooleanExtra("isLoadDraft", false)) {
            loadDraft();
        }
    }

    private void showBoard() {
        boardView.setText(TextUtils.isEmpty(forumName) ? getString(R.string.forum_choose_board) : forumName);
    }

    /** The boards a post may go to (bbs/get_forums_list). */
    private void loadBoards() {
        ForumApiCalls.fetchForumsList(this, new ApiCallback<ForumPageInfo>() {
            @Override
            public void onSuccess(ForumPageInfo data) {
                if (data.forums != null) {
                    boards.clear();
                    boards.addAll(data.forums);
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    private void chooseBoard() {
        if (boards.isEmpty()) {
            loadBoards();
            return;
        }
        String[] names = new String[boards.size()];
        for (int i = 0; i < boards.size(); i++) {
            names[i] = boards.get(i).name;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.forum_choose_board)
                .setItems(names, (dialog, which) -> {
                    forumId = boards.get(which).id;
                    forumName = boards.get(which).name;
                    showBoard();
                })
                .show();
    }

    /** The signed-in user's forum permissions (bbs/get_qx_str), kept as the sign-ins keep them. */
    private void loadPermissions() {
        ForumApiCalls.fetchPermissions(this, new ApiCallback<UserPermissionInfo>() {
            @Override
            public void onSuccess(UserPermissionInfo data) {
                if (data.state == 1 && data.msg != null) {
                    Gson gson = new Gson();
                    CommonConstants.Companion.setHeaderMap(gson.fromJson(gson.toJson(data.msg),
                            new TypeToken<HashMap<String, String>>() {
                            }.getType()));
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    private void initUploader() {
        OssUploadRepository.Companion.getInstance().launchUploadInfo("" + UserInfoCache.loadUserCache().id, "NEW_GAME_VIDEO", uploadInfo -> {
            if (uploadInfo != null) {
                uploader = OssUploader.create(this, CommentReplyDialog.OSS_ENDPOINT, uploadInfo.getImagesBucket(), uploadInfo.getImagesUploadPath());
            } else {
                uploader = OssUploader.create(this, CommentReplyDialog.OSS_ENDPOINT, CommentReplyDialog.ossBucket, "");
            }
            uploader.setUploadListener(new OssUploader.UploadListener() {
                @Override
                public void onUploadSuccess(String tag, PutObjectRequest request, PutObjectResult result) {
                    // tag is "w_<width>@h_<height>"
                    AuditImage image = new AuditImage();
                    image.setI_img_url(AppConfig.staticFileBaseUrl + request.getObjectKey());
                    image.setI_upload_image_url(image.getI_img_url());
                    image.setI_width(tag.substring(tag.indexOf("w_") + 2, tag.indexOf("@")));
                    image.setI_height(tag.substring(tag.indexOf("h_") + 2));
                    runOnUiThread(() -> photoAdapter.addImage(image));
                }

                @Override
                public void onUploadError(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    runOnUiThread(() -> ToastHelper.showSingleToast(AddDiscussActivity.this, "图片上传失败"));
                }
            });
            return Unit.INSTANCE;
        });
    }

    private void pickPictures() {
        if (!PermissionHelper.getInstance().hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PermissionHelper.getInstance().requestPermissions(this, "发帖需要申请存储权限", 112,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            return;
        }
        int maxSelectable = MAX_IMAGES - images.size();
        if (maxSelectable < 1) {
            ToastHelper.showToast(this, "最多只能选择9张图片");
            return;
        }
        PhotoPicker.from(this)
                .choose(PhotoSelectorOptions.ofImage(), true)
                .capture(true)
                .showPreview(true)
                .captureConfig(new CaptureConfig(true, getPackageName() + ".MyFileProvider"))
                .maxSelectable(maxSelectable)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new PickerCallback())
                .forResult(REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && data != null && uploader != null) {
            List<String> photos = PhotoPicker.obtainPathResult(data);
            if (photos == null) {
                return;
            }
            for (String photo : photos) {
                File file = new File(photo);
                boolean gif = photo.toLowerCase().endsWith(".gif");
                if (file.length() / 1024 > (gif ? maxGifSizeKb : maxImageSizeKb)) {
                    ToastHelper.showSingleToast(this, oversizeMessage);
                    continue;
                }
                uploader.upload(UUID.randomUUID().toString() + (gif ? ".gif" : ".jpg"), photo,
                        CommentReplyDialog.imageSizeTag(photo));
            }
        }
    }

    /** The text as the editor's HTML: lines joined by <br>, each picture an <img> of kind bbcode-img. */
    public String contentHtml() {
        StringBuilder html = new StringBuilder(TextUtils.htmlEncode(contentEdit.getText().toString().trim()).replace("\n", "<br>"));
        for (AuditImage image : images) {
            html.append("<img data-type=\"bbcode-img\" src=\"").append(image.getI_img_url())
                    .append("\" wh=\"w_").append(image.getI_width()).append("@h_").append(image.getI_height()).append("\">");
        }
        return html.toString();
    }

    private void publish() {
        publisher.publishTopic(null, forumId, titleEdit.getText().toString().trim(), null, contentHtml(), null, null);
    }

    private void loadDraft() {
        List<AuditPostTable> drafts = TextUtils.isEmpty(forumId) ? draftDao.loadAll()
                : draftDao.queryBuilder().where(AuditPostTableDao.Properties.Forum_id.eq(forumId)).list();
        if (drafts.isEmpty()) {
            return;
        }
        draft = drafts.get(drafts.size() - 1);
        forumId = draft.getForum_id();
        forumName = draft.getForum_name();
        showBoard();
        titleEdit.setText(draft.getPost_title());
        contentEdit.setText(draft.getPost_content());
        photoAdapter.setImages(BamenDBManager.getInstance().getDaoSession().getAuditImageDao().queryBuilder()
                .where(AuditImageDao.Properties.AuditPostId.eq(draft.getId())).list());
    }

    private void saveDraft() {
        deleteDraft();
        AuditPostTable table = new AuditPostTable(null, forumId, forumName,
                titleEdit.getText().toString(), contentEdit.getText().toString());
        draftDao.insert(table);
        BamenDBManager.getInstance().getDaoSession().getAuditImageDao()
                .insertInTx(BbcodeConverter.buildAuditImages("0", table.getId(), contentHtml()));
    }

    /** The draft of this board (or the one opened), with its pictures. */
    private void deleteDraft() {
        List<AuditPostTable> drafts = new ArrayList<>(draftDao.queryBuilder()
                .where(AuditPostTableDao.Properties.Forum_id.eq(String.valueOf(forumId))).list());
        if (draft != null && draft.getId() != null) {
            drafts.add(draft);
        }
        AuditImageDao imageDao = BamenDBManager.getInstance().getDaoSession().getAuditImageDao();
        for (AuditPostTable table : drafts) {
            imageDao.deleteInTx(imageDao.queryBuilder().where(AuditImageDao.Properties.AuditPostId.eq(table.getId())).list());
            draftDao.deleteByKey(table.getId());
        }
        draft = null;
    }

    @Override
    public void onBackPressed() {
        if (titleEdit.getText().toString().trim().isEmpty() && contentEdit.getText().toString().trim().isEmpty()
                && images.isEmpty()) {
            super.onBackPressed();
            return;
        }
        // which：3 保存，2 不保存
        CommonDialog dialog = DialogHelper.showWarmDialog(this, "是否保存草稿?", "不保存", "保存", (commonDialog, which) -> {
            if (which == 3) {
                saveDraft();
            } else if (which == 2) {
                deleteDraft();
            }
            finish();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** Published: the draft goes, the opener learns of it. */
    @Override
    public void onTopicListRefresh() {
        hideLoading();
        deleteDraft();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /** The picture limits (bbs_two/picture_maximum.action): the largest picture and animated one in KB, the text when larger. */
    @Override
    public void onTopicItemLoaded(BrowseRecord msg) {
        if (msg == null) {
            return;
        }
        if (msg.startTime > 0) {
            maxImageSizeKb = msg.startTime;
        }
        if (msg.endTime > 0) {
            maxGifSizeKb = msg.endTime;
        }
        if (!TextUtils.isEmpty(msg.url)) {
            oversizeMessage = msg.url;
        }
    }

    @Override
    public void onTopicListLoaded(TopicListInfo topicListInfo) {
    }

    @Override
    public void onTopicListUpdated(MsgInfo msg) {
    }

    @Override
    public void onTopicListError(String msg) {
    }

    @Override
    public void showLoading(String msg) {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        hideLoading();
    }

    /** What MediaLinkResolver gives for a video link: the link, the video and cover addresses ("_bamen_"-joined), the source. */
    public interface MediaResolveCallback {
        void onMediaResolved(String link, String media, String source);
    }
}
