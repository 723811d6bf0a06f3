/*
 * Runs a bottom-anchored dialog for writing a forum reply to a post, to a comment, or to a reply
 * under a comment, with the fragment tag choosing the mode. Views are bound once; listeners are
 * attached; the mode-specific setup loads any local draft; then an upload target is fetched
 * asynchronously. Each edit passes through a TextWatcher into applyStyles, which adds bold,
 * tag-image and emoji spans, while tags chosen in picker activities come back through
 * onActivityResult as HTML-like img markup. Submitting converts the text to b/i markup plus one
 * img tag per uploaded picture and hands it to ReplyPresenter. The presenter's refresh callbacks
 * mark the dialog submitted and dismiss it, and any other dismissal offers to keep the text and
 * its encoded spans as a draft in a local table.
 */
package app.forum.reply;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;
import android.text.style.ParagraphStyle;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.pellanix.forum.ui.AddAppActivity;
import com.pellanix.forum.ui.CommentDetailActivity;
import com.pellanix.forum.ui.ReplyAddPostActivity;
import com.pellanix.forum.ui.ReplyAddUserActivity;
import com.pellanix.forum.ui.TopicActivityForum;
import com.pellanix.greendaolib.bean.AuditCommTable;
import com.pellanix.greendaolib.bean.AuditImage;
import com.pellanix.greendaolib.bean.AuditReplyTable;
import com.pellanix.greendaolib.db.AuditCommTableDao;
import com.pellanix.greendaolib.db.AuditReplyTableDao;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.AddUserBean;
import com.torvenix.pellanix.forum.widget.EmojiIndicatorView;

import app.forum.api.ForumApiCalls;
import forum.model.BrowseRecord;
import h.d.a.h.adapter.AuditImageAdapter;
import app.forum.post.publish.ReplyPresenter;
import app.forum.listener.RefreshListener;
import app.forum.util.OssUploader;
import app.core.common.base.picker.PhotoPicker;
import app.core.common.base.picker.PhotoSelectorOptions;
import app.core.common.base.picker.engine.impl.PickerCallback;
import app.core.common.base.picker.internal.entity.CaptureConfig;
import app.oss.repo.OssUploadRepository;
import app.util.AppInfo;
import app.util.DensityUtils;
import app.util.NetworkUtils;
import app.util.ToastHelper;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.UserInfoCache;
import com.torvenix.pellanix.forum.widget.EmojiGridAdapter;
import com.torvenix.pellanix.forum.widget.EmojiPagerAdapter;
import app.ui.callback.ApiCallback;
import app.ui.util.EmojiMap;
import app.ui.util.FaceSpanUtils;
import app.ui.util.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class CommentReplyDialog extends DialogFragment implements RefreshListener {

    /**
     * Fragment tag that selects post-reply mode in initByType; the dialog must be shown with one
     * of the three TYPE_ tags or no mode-specific setup runs.
     */
    public static final String TYPE_REPLY_POST = "reply_post";

    /**
     * Fragment tag for answering a reply under a comment; this mode has no draft table, so
     * confirmSaveDraft neither saves nor deletes anything for it.
     */
    public static final String TYPE_REPLY_COMMENT_COMMENT = "reply_comment_comment";

    /**
     * Read once when the class loads and shared by every uploader this dialog creates.
     */
    public static final String OSS_ENDPOINT = app.core.base.config.AppConfig.getValue("OSS_ENDPOINT");

    /**
     * Static and overwritten by initUploader when upload info arrives, so a bucket fetched by one
     * dialog instance becomes the fallback for later ones.
     */
    public static String ossBucket = "forum-images-example";

    /**
     * Only filled in comment-comment mode; in the other modes sendComment receives null here.
     */
    public String byUserId;

    /**
     * Request codes let onActivityResult tell apart results from the user, post, app and photo
     * pickers.
     */
    public static final int REQUEST_ADD_USER = 3013;

    public static final int REQUEST_ADD_POST = 3012;

    public static final int REQUEST_ADD_APP = 3011;

    public static final int REQUEST_PICK_IMAGE = 233;

    public RelativeLayout titleLayout;
    public TextView cancelView;
    public TextView submitTitleView;
    public RelativeLayout editFrame;
    public EditText editText;
    public ImageView enlargeButton;
    public TextView submitView;
    public ImageView faceButton;
    public ImageView picButton;
    public ImageView boldButton;
    public ImageView gameButton;
    public ImageView subjectButton;
    public ImageView atButton;
    public ViewPager emotionPager;
    public EmojiIndicatorView emojiIndicator;
    public RecyclerView photoList;

    public String replyType;
    public String topicId;
    /**
     * Defaults to "1" and is replaced from the arguments in both comment modes; saveReplyComment
     * parses it with Long.valueOf, so it must hold a numeric string there.
     */
    public String commentId = "1";
    public String replyCommentsId;

    /**
     * True while the dialog fills the screen after the enlarge button; onActivityResult skips its
     * height change in that state.
     */
    public boolean expanded;
    /**
     * Set by the presenter callbacks before dismissing so that onDismiss does not offer to save a
     * draft of text that was already sent.
     */
    public boolean submitted;

    /**
     * editStart and editLength hold the start and count from the last onTextChanged, so
     * applyStyles can address just the newly inserted range [editStart, editStart + editLength).
     */
    public int editStart;
    public int editLength;
    /**
     * While on, every newly typed range is wrapped in a bold StyleSpan by applyStyles.
     */
    public boolean boldEnabled;
    /**
     * Set just before a draft's text is put into the editor so that the next applyStyles call
     * restores that draft's saved spans once, then clears the flag.
     */
    public boolean postSpansPending;
    public boolean commentSpansPending;
    /**
     * Set before a tag string is inserted; the synchronous afterTextChanged caused by that insert
     * turns the new text into an image span and clears the flag.
     */
    public boolean hasInsertedTag;

    /**
     * The same list instance is handed to AuditImageAdapter, so items added to it are what the
     * grid shows and what submitReply turns into img tags.
     */
    public ArrayList<AuditImage> images;

    /**
     * Forwarded unchanged to the presenter in the comment modes; replaced from the "state"
     * argument there.
     */
    public String state = "1";

    public ReplyPresenter presenter;
    public OssUploader.UploadTask uploader;
    public AuditImageAdapter photoAdapter;
    public AuditReplyTable replyTable;
    public AuditReplyTableDao replyTableDao;
    public AuditCommTableDao commentTableDao;
    public AuditCommTable commentTable;

    // 最大图片大小
    public long maxImageSizeKb = 1024;

    // 最大动图大小
    public long maxGifSizeKb = 300;

    // 尺寸超限提示
    public String oversizeMessage = "图片大小超过最大限制，请更换图片或压缩图片后再上传";

    /**
     * Reads only the image header (inJustDecodeBounds) without allocating pixels and formats the
     * size, e.g. an 800×600 file gives "w_800@h_600".
     */
    public static String imageSizeTag(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int pictureWidth = options.outWidth;
        int pictureHeight = options.outHeight;
        return "w_" + pictureWidth + "@h_" + pictureHeight;
    }

    /**
     * Applies the full-screen dialog style before the dialog is created; onStart then reshapes the
     * window to a bottom sheet.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化全屏Dialog
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent because a DialogFragment's view is placed in its dialog
        // window, not in a container.
        final View rootView = inflater.inflate(R.layout.fragment_comment_dialog, null);
        bindViews(rootView);

        return rootView;
    }

    /**
     * Binds every view, then runs setup in a fixed order: listeners first so that the TextWatcher
     * is active when initByType puts draft text in, letting applyStyles restore the draft's spans;
     * the photo list before initByType; the uploader last.
     */
    private void bindViews(View rootView) {
        titleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_dialog_reply_title);
        cancelView = (TextView) rootView.findViewById(R.id.tv_cancel);
        submitTitleView = (TextView) rootView.findViewById(R.id.tv_dialog_reply_submit_title);
        editFrame = (RelativeLayout) rootView.findViewById(R.id.rl_dialog_reply_edit_frame);
        editText = (EditText) rootView.findViewById(R.id.et_dialog_reply);
        enlargeButton = (ImageView) rootView.findViewById(R.id.iv_dialog_reply_enlarge);
        submitView = (TextView) rootView.findViewById(R.id.tv_dialog_reply_submit);
        faceButton = (ImageView) rootView.findViewById(R.id.iv_dialog_reply_face);
        picButton = (ImageView) rootView.findViewById(R.id.iv_dialog_reply_pic);
        boldButton = (ImageView) rootView.findViewById(R.id.iv_dialog_reply_bold);
        gameButton = (ImageView) rootView.findViewById(R.id.iv_dialog_reply_game);
        subjectButton = (ImageView) rootView.findViewById(R.id.iv_dialog_reply_subject);
        atButton = (ImageView) rootView.findViewById(R.id.iv_dialog_reply_at);
        emotionPager = (ViewPager) rootView.findViewById(R.id.vp_emotion);
        emojiIndicator = (EmojiIndicatorView) rootView.findViewById(R.id.indicator_view_emoji);
        photoList = (RecyclerView) rootView.findViewById(R.id.rv_photoPicker);
        bindListeners();
        initPhotoList();
        initByType();
        initUploader();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only an unsent dismissal asks about the draft; after a successful send the presenter
        // callbacks have already set submitted.
        if (!submitted) {
            confirmSaveDraft();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the window transparent, anchored to the bottom, full width and only as tall as its
        // content; the enlarge and cancel buttons later switch between this size and full screen.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x0000));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * Fragment tag for replying to a comment; it hides the picture and bold tools and uses the
     * comment draft table.
     */
    public static final String TYPE_REPLY_COMMENT = "reply_comment";

    /**
     * Reads the mode from the fragment tag, creates the presenter with this dialog as its
     * listener, and pulls mode-specific arguments; an unknown tag leaves every mode field at its
     * default.
     */
    private void initByType() {
        replyType = getTag();
        presenter = new ReplyPresenter(this.getActivity(), this);
        if (TYPE_REPLY_COMMENT.equals(replyType)) {
            if (picButton != null)
                picButton.setVisibility(View.GONE);
            if (boldButton != null)
                boldButton.setVisibility(View.GONE);
            if (editText != null)
                editText.setHint("发表回复");
            // getArguments() is dereferenced without a check, so both comment modes need arguments
            // passed in.
            commentId = getArguments().getString("b_comment_id");
            replyCommentsId = getArguments().getString("b_reply_comments_id");
            state = getArguments().getString("state");
            commentTableDao = BamenDBManager.getInstance().getDaoSession().getAuditCommTableDao();
            // Must run after commentTableDao is assigned, since loadCommentDraft queries it.
            loadCommentDraft();
        } else if (TYPE_REPLY_COMMENT_COMMENT.equals(replyType)) {
            if (picButton != null)
                picButton.setVisibility(View.GONE);
            if (boldButton != null)
                boldButton.setVisibility(View.GONE);
            replyCommentsId = getArguments().getString("b_reply_comments_id");
            // With a reply id the editor is pre-filled with that reply's content; without one the
            // hint becomes "回复" followed by the target user's nickname.
            if (!TextUtils.isEmpty(replyCommentsId)) {
                if (editText != null) {
                    editText.setText(getArguments().getString("reply_comments_content"));
                }
            } else {
                String hintText = "回复";
                // hintText was just set to a non-empty literal, so this test always passes and the
                // nickname is always appended.
                if (!TextUtils.isEmpty(hintText)) {
                    hintText += getArguments().getString("by_user_nick");
                }
                if (editText != null) {
                    editText.setHint(hintText);
                }
            }
            commentId = getArguments().getString("b_comment_id");
            state = getArguments().getString("state");
            byUserId = getArguments().getString("by_user_id");
        } else if (TYPE_REPLY_POST.equals(replyType)) {
            topicId = getArguments().getString("topicId");
            replyTableDao = BamenDBManager.getInstance().getDaoSession().getAuditReplyTableDao();
            // Loads or creates the draft row before fetching the server limits for picture sizes;
            // only this mode calls loadReplyConfig, so the comment modes keep the default limits.
            loadPostDraft();
            loadReplyConfig();
        }
    }

    /**
     * Splits all face keys into pages of 20 and shows them in a pager sized to fit a 7-column,
     * 3-row grid.
     */
    private void showEmojiPages() {
        int screenWidth = DensityUtils.getScreenWidth(getActivity());
        // dp_a is the 12dp gap in pixels; eight gaps span a row of seven faces (two outer paddings
        // plus six spacings).
        int dp_a = DensityUtils.dp2px(getActivity(), 12.0F);
        int facePadding = dp_a * 8;
        // E.g. a 1080 px screen at density 3 gives dp_a = 36, so faceSize = (1080 − 288) / 7 = 113
        // px.
        int faceSize = (screenWidth - facePadding) / 7;    // columnCount
        // Three rows plus six gaps: top and bottom padding (2) and two vertical spacings of 2 ×
        // dp_a (4); with the numbers above 3 × 113 + 216 = 555 px.
        int faceHeight = faceSize * 3 + dp_a * 6;    // rowCount

        List<GridView> gridList = new ArrayList<>();
        List<String> currentList = new ArrayList<>();
        for (String faceKey : EmojiMap.faces.keySet()) {
            currentList.add(faceKey);
            if (currentList.size() == 20) {    // pageCount
                gridList.add(buildEmojiPage(currentList, screenWidth, dp_a, faceSize, faceHeight));
                currentList = new ArrayList<>();
            }
        }

        // 最后一页
        if (currentList.size() > 0) {
            gridList.add(buildEmojiPage(currentList, screenWidth, dp_a, faceSize, faceHeight));
        }

        int size = gridList.size();
        // The indicator needs the page count before the adapter is set so that page switches map
        // to existing dots.
        emojiIndicator.setIndicatorCount(size);
        emojiIndicator.setVisibility(View.VISIBLE);
        emotionPager.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = emotionPager.getLayoutParams();
        layoutParams.height = faceHeight;
        emotionPager.setLayoutParams(layoutParams);

        EmojiPagerAdapter adapter = new EmojiPagerAdapter(getContext(), gridList);
        emotionPager.setAdapter(adapter);

        // Keeps the previously selected page so the indicator can move its highlight from that dot
        // to the new one.
        emotionPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            private int pageIndex = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                emojiIndicator.switchIndicator(pageIndex, position);
                pageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The uploader exists only after this asynchronous callback runs; until then uploadImage
     * returns without uploading. A null upload info falls back to the current static bucket and an
     * empty path.
     */
    private void initUploader() {
        OssUploadRepository.Companion.getInstance().launchUploadInfo("" + UserInfoCache.loadUserCache().id, "NEW_GAME_VIDEO", uploadInfo -> {
            if (uploadInfo != null) {
                ossBucket = uploadInfo.getImagesBucket();
                uploader = OssUploader.create(getContext(), OSS_ENDPOINT, uploadInfo.getImagesBucket(), uploadInfo.getImagesUploadPath());
            } else {
                uploader = OssUploader.create(getContext(), OSS_ENDPOINT, ossBucket, "");
            }
            // Every upload result goes to ImageUploadCallback, which is given this dialog
            // instance.
            uploader.setUploadListener(new ImageUploadCallback(CommentReplyDialog.this));
            // The callback is a Kotlin function type, so it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    private void initPhotoList() {
        images = new ArrayList<>();
        // Shows picked images in three vertical staggered columns backed by the shared images
        // list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
        photoList.setLayoutManager(layoutManager);
        photoAdapter = new AuditImageAdapter(getActivity(), this, images);
        photoList.setAdapter(photoAdapter);
    }

    /**
     * Builds one 7-column page; the fourth argument receives faceSize and is passed on to
     * EmojiGridAdapter as its facePadding.
     */
    private GridView buildEmojiPage(List<String> faceList, int screenWidth,
                                    int padding, int facePadding, int faceHeight) {
        GridView gridView = new GridView(getActivity());
        gridView.setSelector(android.R.color.transparent);
        gridView.setNumColumns(7);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setHorizontalSpacing(padding);
        // Vertical spacing is twice the padding, matching the 2 × dp_a row gaps counted in
        // faceHeight.
        gridView.setVerticalSpacing(padding * 2);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, faceHeight);
        gridView.setLayoutParams(layoutParams);

        EmojiGridAdapter adapter = new EmojiGridAdapter(getActivity(), faceList, facePadding);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EmojiGridAdapter adapter = (EmojiGridAdapter) parent.getAdapter();
                // The adapter's last position acts as backspace: a KEYCODE_DEL down event is sent
                // to the editor instead of inserting a face.
                if (position == adapter.getCount() - 1) {
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    String emoji = (String) adapter.getItem(position);
                    Editable editable = editText.getEditableText();
                    int index = editText.getSelectionStart();
                    // Inserts at the caret when it lies inside the text; a caret at the very end
                    // or no selection (−1) falls through to append, which has the same result at
                    // the end.
                    if (index >= 0 && index < editable.length()) {
                        editable.insert(index, emoji);
                    } else {
                        editable.append(emoji);
                    }
                }
            }
        });

        return gridView;
    }

    private void bindListeners() {

        // 放大按钮：Dialog铺满屏幕，编辑框占满剩余高度
        enlargeButton.setOnClickListener(view->{
            // The dialog is null before creation or after it is torn down; without this check
            // getWindow would throw.
            if (getDialog() == null) return;

            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0x0000));

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);

            LinearLayout.LayoutParams editParams = (LinearLayout.LayoutParams) editFrame.getLayoutParams();
            // A zero height with weight 1 makes the edit frame take all vertical space left in its
            // LinearLayout once the window matches the parent.
            editParams.height = 0;
            editParams.weight = 1;
            editFrame.setLayoutParams(editParams);

            expanded = true;
            // In full screen the title bar with cancel and its own submit button replaces the
            // inline enlarge and submit buttons.
            titleLayout.setVisibility(View.VISIBLE);
            enlargeButton.setVisibility(View.GONE);
            submitView.setVisibility(View.GONE);
        });

        faceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                // Toggles between keyboard and emoji panel: a visible panel is hidden and the
                // keyboard shown again, otherwise the keyboard is hidden first.
                if (emotionPager.isShown()) {
                    emotionPager.setVisibility(View.GONE);
                    emojiIndicator.setVisibility(View.GONE);
                    if (imm != null) {
                        imm.showSoftInput(editText, 0);
                    }
                } else {
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }

                    // The 100 ms delay lets the keyboard start closing before the pager is built
                    // and shown.
                    faceButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showEmojiPages();
                        }
                    }, 100);
                }
            }
        });

        // Undoes the enlarge action: window back to content height, title bar hidden, and the edit
        // frame given a fixed height again.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDialog() == null) return;
                Window window = getDialog().getWindow();
                window.setBackgroundDrawable(new ColorDrawable(0x0000));

                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);

                LinearLayout.LayoutParams editParams = (LinearLayout.LayoutParams) editFrame.getLayoutParams();
                // Uses 250dp when pictures are attached to leave room for the photo grid, 130dp
                // otherwise; without a context raw pixel heights are used instead.
                if (getContext() != null) {
                    if (images != null && images.size() > 0) {
                        editParams.height = UIUtil.dip2px(getContext(), 250.0);
                    } else {
                        editParams.height = UIUtil.dip2px(getContext(), 130.0);
                    }
                } else {
                    if (images != null && images.size() > 0) {
                        editParams.height = 500;
                    } else {
                        editParams.height = 220;
                    }
                }
                editParams.weight = 0;
                editFrame.setLayoutParams(editParams);

                expanded = false;
                titleLayout.setVisibility(View.GONE);
                enlargeButton.setVisibility(View.VISIBLE);
                submitView.setVisibility(View.VISIBLE);
            }
        });

        // 100毫秒后自动显示键盘
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                if (getContext() != null && NetworkUtils.isNetworkAvailable(getContext())) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(editText, 0);
                    }
                }
            }
        }, 100);

        // Tapping the editor while the emoji panel is open closes the panel so the keyboard can
        // take its place.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emotionPager.isShown()) {
                    emotionPager.setVisibility(View.GONE);
                    emojiIndicator.setVisibility(View.GONE);
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // start and count describe the inserted text, e.g. typing one character at index 5
                // gives 5 and 1; a pure deletion gives count 0, so later span steps act on an
                // empty range.
                editStart = start;
                editLength = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including programmatic setText and insert calls made by
                // this class.
                applyStyles(s);
            }
        });

        atButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ReplyAddUserActivity.class);
                startActivityForResult(intent, REQUEST_ADD_USER);
            }
        });

        subjectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ReplyAddPostActivity.class);
                startActivityForResult(intent, REQUEST_ADD_POST);
            }
        });

        picButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasPermission = PermissionHelper.getInstance().hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                if (hasPermission) {
                    // 限制只能上传的图片张数
                    int maxSelectable = 9;
                    ArrayList<String> selectedImgList = new ArrayList<>();
                    for (AuditImage localImage : images) {
                        selectedImgList.add(localImage.i_img_url);
                    }
                    maxSelectable = maxSelectable - selectedImgList.size();
                    if (maxSelectable < 1) {
                        ToastHelper.showToast(getActivity(), "最多只能选择9张图片");
                    } else {
                        // Opens the image picker with camera capture through the app's
                        // FileProvider, portrait only, returning paths under REQUEST_PICK_IMAGE.
                        PhotoPicker.from(CommentReplyDialog.this)
                                .choose(PhotoSelectorOptions.ofImage(), true)
                                .capture(true)
                                .showPreview(true)
                                .captureConfig(new CaptureConfig(true, getActivity().getPackageName() + ".MyFileProvider"))
                                .maxSelectable(maxSelectable)
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new PickerCallback())
                                .forResult(REQUEST_PICK_IMAGE);
                    }
                } else {
                    // Without storage permission nothing is picked; the user must tap the button
                    // again after granting it.
                    PermissionHelper.getInstance().requestPermissions(getActivity(),
                            AppInfo.getAppName(getContext()) + "申请存储权限",
                            112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                }
            }
        });

        gameButton.setOnClickListener(view->{
            Intent intent = new Intent(getActivity(), AddAppActivity.class);
            startActivityForResult(intent, REQUEST_ADD_APP);
        });

        boldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips bold mode and, when text is selected, applies it to the selection or
                // strips it from the selection; with no selection only the mode for later typing
                // changes.
                boldEnabled = !boldEnabled;
                int start = Math.max(editText.getSelectionStart(), 0);
                int end = Math.max(editText.getSelectionEnd(), 0);

                if (boldEnabled) {
                    boldButton.setImageDrawable(getResources().getDrawable(R.drawable.dz_rich_bold_selected));
                    if (start != end) {
                        // Exclusive-exclusive bounds mean text typed at either edge of the
                        // selection is not bold through this span; applyStyles adds new spans
                        // while bold mode is on.
                        editText.getEditableText().setSpan(
                                new StyleSpan(Typeface.BOLD),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    boldButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_reply_bold));
                    if (start != end) {
                        Editable editable = editText.getEditableText();
                        // Each StyleSpan overlapping [start, end) is cut so that only its parts
                        // outside the selection stay bold, by removing it and adding new spans for
                        // what remains.
                        StyleSpan[] spans = editable.getSpans(0, editText.getText().length(), StyleSpan.class);

                        for (StyleSpan span : spans) {
                            int spanStart = editable.getSpanStart(span);
                            int spanEnd = editable.getSpanEnd(span);

                            // Spans that lie fully before or after the selection are left
                            // untouched.
                            if (end <= spanStart || start >= spanEnd) {
                                continue;
                            }

                            if (start < spanStart) {
                                if (end < spanEnd) {
                                    // [end, spanEnd]
                                    editable.removeSpan(span);
                                    editable.setSpan(
                                            new StyleSpan(Typeface.BOLD),
                                            end, spanEnd,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    editable.removeSpan(span);
                                }
                            } else {
                                // E.g. selection [3, 7] inside a span [0, 10] leaves two spans,
                                // [0, 3] and [7, 10].
                                if (start > spanStart) {
                                    if (end < spanEnd) {
                                        // [spanStart, start] [end, spanEnd]
                                        editable.removeSpan(span);
                                        editable.setSpan(
                                                new StyleSpan(Typeface.BOLD),
                                                spanStart, start,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        editable.setSpan(
                                                new StyleSpan(Typeface.BOLD),
                                                end, spanEnd,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else {
                                        // [spanStart, start]
                                        editable.removeSpan(span);
                                        editable.setSpan(
                                                new StyleSpan(Typeface.BOLD),
                                                spanStart, start,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                } else {
                                    // A span starting exactly at the selection start keeps only
                                    // its tail beyond the selection, or is dropped when the
                                    // selection covers it.
                                    if (end < spanEnd) {
                                        // [end, spanEnd]
                                        editable.removeSpan(span);
                                        editable.setSpan(
                                                new StyleSpan(Typeface.BOLD),
                                                end, spanEnd,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else {
                                        // Empty Span Remove
                                        editable.removeSpan(span);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // 针对快速连击的问题，3秒防抖
        RxView.clicks(submitView)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(aVoid -> submitReply());

        // The full-screen title bar's submit button gets the same 3-second throttle, with its own
        // window.
        RxView.clicks(submitTitleView)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(aVoid -> submitReply());
    }

    /**
     * Looks up the single draft row for this comment id; setting commentSpansPending before
     * setText makes the triggered applyStyles restore that draft's saved spans.
     */
    private void loadCommentDraft() {
        if (commentId != null) {
            commentTable = commentTableDao.queryBuilder().where(
                    AuditCommTableDao.Properties.B_comment_id.eq(commentId)).unique();
        }
        if (commentTable != null && editText != null) {
            commentSpansPending = true;
            editText.setText(commentTable.getB_comment_content());
        }
    }

    /**
     * Loads the draft for this topic, or, when none exists, trims old drafts and stores an empty
     * row, so replyTable is non-null afterwards and saveReplyPost takes its update path.
     */
    private void loadPostDraft() {
        if (topicId != null) {
            replyTable = replyTableDao.queryBuilder().where(
                    AuditReplyTableDao.Properties.B_post_id.eq(topicId)).unique();
        }
        if (replyTable != null) {
            // An empty saved draft does not set postSpansPending, so no restore is attempted for
            // it.
            if (editText != null && !TextUtils.isEmpty(replyTable.getReply_content())) {
                postSpansPending = true;
                editText.setText(replyTable.getReply_content());
            }
        } else {
            trimPostDrafts();
            replyTable = new AuditReplyTable();
            replyTableDao.save(replyTable);
        }
    }

    /**
     * Styles only the range just inserted, in three steps: bold for new text in bold mode, an
     * image span for a freshly inserted tag, then a one-time restore of draft spans and emoji
     * detection.
     */
    private void applyStyles(Editable editable) {
        //新增加粗状态
        if (boldEnabled) {
            editable.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    editStart,
                    editStart + editLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Editable e = editText.getText();
        // newStr is the inserted text alone, e.g. typing "a" after "hello" gives "a"; after a
        // draft setText it is the whole draft.
        String newStr = e.subSequence(editStart, editStart + editLength).toString();

        //新插入的标签
        if (hasInsertedTag) {
            // A tag string, including the newlines around it, is replaced on screen by an image
            // span, and the caret is moved past it.
            ImageSpan span = FaceSpanUtils.buildTextImageSpan(getContext(), editText, newStr);
            if (span != null) {
                editable.setSpan(
                        span,
                        editStart,
                        editStart + editLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setSelection(editStart + editLength);
            }
            hasInsertedTag = false;
        }

        //恢复状态
        {
            String spans = null;
            if (postSpansPending && replyTable != null) {
                spans = replyTable.getReplyContentSpans();
                postSpansPending = false;
            } else if (commentSpansPending && commentTable != null) {
                spans = commentTable.getCommentContentSpans();
                commentSpansPending = false;
            }

            if (!TextUtils.isEmpty(spans)) {
                // The format is produced by encodeSpans: entries separated by ";", each
                // "style,start,end", with style "0" for bold and "1" for an image span.
                String[] seg = spans.split(";");
                for (int i = 0; i < seg.length; i++) {
                    String[] segDetail = seg[i].split(",");
                    String style = segDetail[0];
                    // A field that does not parse becomes −1 and that entry is skipped.
                    int start = CommonUtils.parseIntOr(segDetail[1], -1);
                    int end = CommonUtils.parseIntOr(segDetail[2], -1);

                    if (TextUtils.equals("0", style)) {
                        if (start != -1 && end != -1) {
                            editable.setSpan(
                                    new StyleSpan(Typeface.BOLD),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    if (TextUtils.equals("1", style)) {
                        if (start != -1 && end != -1) {
                            // Image entries take their text from newStr, which during a draft
                            // restore holds the whole draft, so offsets match positions in the
                            // editor text.
                            String span = newStr.substring(start, end);
                            editable.setSpan(
                                    FaceSpanUtils.buildTextImageSpan(getContext(), editText, span),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }

            // 表情
            ImageSpan span = FaceSpanUtils.firstFaceImageSpan(getContext(), editText, newStr);
            if (span != null) {
                editable.setSpan(
                        span,
                        editStart,
                        editStart + editLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setSelection(editStart + editLength);
            }
        }
    }

    /**
     * Builds the body from the editor text converted to b/i markup, followed by one img tag per
     * attached image, and sends it by mode.
     */
    private void submitReply() {
        StringBuilder body = new StringBuilder();
        body.append(toBbcode((Spanned) editText.getText()));

        // Images are appended after the text in list order, regardless of where the caret was when
        // they were picked.
        for (AuditImage localImage : images) {
            body.append(imageTag(localImage.getI_img_url(),
                    localImage.getI_width(), localImage.getI_height()));
        }

        if (TYPE_REPLY_COMMENT.equals(replyType)) {
            presenter.sendComment(replyCommentsId, commentId, body.toString(), state, byUserId);
        } else if (TYPE_REPLY_COMMENT_COMMENT.equals(replyType)) {
            presenter.sendComment(replyCommentsId, commentId, body.toString(), state, byUserId);
        } else if (TYPE_REPLY_POST.equals(replyType)) {
            // Post replies pass an empty string as the first argument; the comment modes send the
            // reply id, comment id, state and target user instead.
            presenter.postReply("", topicId, body.toString());
        }
    }

    /**
     * Saves the comment draft as plain text plus encoded spans, overwriting the loaded row by id
     * or inserting a new one.
     */
    private void saveReplyComment(Editable editable) {
        AuditCommTable table = new AuditCommTable();
        table.setB_comment_content(editable.toString());
        table.setB_comment_id(Long.valueOf(commentId));
        table.setCommentContentSpans(encodeSpans(editable));

        if (commentTable != null) {
            table.setId(commentTable.getId());
            commentTableDao.update(table);
        } else {
            List<AuditCommTable> data = commentTableDao.queryBuilder().build().list();
            // With five or more stored comment drafts the first listed row is deleted before
            // inserting, keeping the table small.
            if (data.size() >= 5) {
                commentTableDao.delete(data.get(0));
            }
            commentTableDao.save(table);
        }
    }

    /**
     * Writes a full new row for this topic; in the update path the loaded row's id makes the
     * update overwrite that draft, and image and app lists are reset on the saved row.
     */
    private void saveReplyPost(Editable editable) {
        if (editText == null) return;
        AuditReplyTable table = new AuditReplyTable();

        if (replyTable == null) {
            table.setB_post_id(topicId);
            table.setReply_content(editable.toString());
            table.resetAuditImages();
            table.resetAuditApps();
            table.setReplyContentSpans(encodeSpans(editable));
            trimPostDrafts();
            replyTableDao.save(table);
        } else {
            table.setId(replyTable.getId());
            table.setB_post_id(topicId);
            table.setReply_content(editable.toString());
            table.setReplyContentSpans(encodeSpans(editable));
            table.resetAuditImages();
            table.resetAuditApps();
            replyTableDao.update(table);
        }
    }

    /**
     * Deletes the first listed post draft only when exactly five rows exist, so a new row keeps
     * the count at five at most.
     */
    public void trimPostDrafts() {
        List<AuditReplyTable> data = replyTableDao.queryBuilder().build().list();
        if (data.size() == 5) {
            replyTableDao.delete(data.get(0));
        }
    }

    /**
     * Called on every unsent dismissal. Blank or whitespace-only text silently deletes any loaded
     * draft; otherwise a modal dialog asks whether to keep it.
     */
    public void confirmSaveDraft() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            deleteCommentDraft();
            deletePostDraft();
            return;
        }
        // which：3 保存，2 不保存
        CommonDialog dialog = DialogHelper.showWarmDialog(getActivity(), "是否保存草稿?", "不保存", "保存", (commonDialog, which) -> {
            if (which == 3) {
                Editable editable = editText.getEditableText();
                if (TYPE_REPLY_COMMENT.equals(replyType)) {
                    saveReplyComment(editable);
                } else if (TYPE_REPLY_POST.equals(replyType)) {
                    saveReplyPost(editable);
                }
            } else if (which == 2) {
                if (TYPE_REPLY_COMMENT.equals(replyType)) {
                    deleteCommentDraft();
                } else if (TYPE_REPLY_POST.equals(replyType)) {
                    deletePostDraft();
                }
            }
        });
        // Both cancel paths are disabled so the user must pick save or discard, leaving no draft
        // in an undecided state.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 形如：<img data-type="bbcode-app" data-app-id="123" data-app-name="游戏名" />
     */
    public String appTag(String gameId, String gameName) {
        // A null name yields an empty string, so nothing visible is inserted for it.
        if (gameName == null) {
            return "";
        }
        // Width grows with name length: 16 px per character plus 16, e.g. a 4-character name gives
        // 80px.
        return "<img data-type=\"bbcode-app\" " +
                "style=\"display:block;width:" + (16 * gameName.length() + 16) + "px;height:32px;margin: 10px 10px\"  " +
                "data-app-id=\"" + gameId + "\" data-app-name=\"" + gameName + "\"  " +
                "/>";
    }

    /**
     * 形如：<img data-type="bbcode-user" data-user-id="123" data-user-name="用户名" />
     */
    public String userTag(String gameId, String gameName) {
        // Same layout as appTag, with user attributes; the parameters carry the user id and name
        // despite their names.
        if (gameName == null) {
            return "";
        }
        return "<img data-type=\"bbcode-user\" " +
                "style=\"display:block;width:" + (16 * gameName.length() + 16) + "px;height:32px;margin: 10px 10px\"  " +
                "data-user-id=\"" + gameId + "\" data-user-name=\"" + gameName + "\"  " +
                "/>";
    }

    /**
     * 形如：<img data-type="bbcode-post" data-post-id="123" data-post-name="帖子标题" />
     */
    public String postTag(int gameId, String gameName) {
        if (gameName == null) {
            return "";
        }
        // Titles over 16 characters are cut to 16 plus "...", so the width formula sees at most 19
        // characters: 14 × 19 + 14 = 280px.
        if (gameName.length() > 16) {
            gameName = gameName.substring(0, 16) + "...";
        }
        return "<img data-type=\"bbcode-post\" " +
                "style=\"display:block;width:" + (14 * gameName.length() + 14) + "px;height:28px;margin: 10px 10px\"  " +
                "data-post-id=\"" + gameId + "\" data-post-name=\"" + gameName + "\"  " +
                "/>";
    }

    /**
     * 形如：<img data-type="bbcode-img " src="data" wh="w_$width@h_$height"
     * data-origin-src="origin-data" style="max-width:20%;display:block;margin: 10px 0px" />
     */
    public String imageTag(String data, String width, String height) {
        // E.g. width "800" and height "600" give wh "w_800@h_600"; src receives data through the
        // {data} placeholder.
        String wh = "w_" + width + "@h_" + height;
        return ("<img data-type=\"bbcode-img \" src=\"{data}\" "
                + " wh=\"{wh}\" data-origin-src=\"{origin-data}\" " +
                "style=\"max-width:20%;display:block;margin: 10px 0px\" />")
                        .replace("{data}", data).replace("{wh}", wh);
    }

    /**
     * Serialises spans for a draft as "style,start,end;" entries, bold (any StyleSpan) first as
     * style 0, then image spans as style 1, e.g. "0,0,4;1,5,9;".
     */
    public String encodeSpans(Editable editable) {
        StringBuilder spans = new StringBuilder();
        int length = editable.length();
        StyleSpan[] styleSpans = editable.getSpans(0, length, StyleSpan.class);

        // 加粗标识符
        for (StyleSpan span : styleSpans) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            spans.append("0,").append(start).append(",").append(end).append(";");
        }

        // 表情标识符
        ImageSpan[] imageSpans = editable.getSpans(0, editable.length(), ImageSpan.class);
        for (ImageSpan span : imageSpans) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            spans.append("1,").append(start).append(",").append(end).append(";");
        }

        return spans.toString();
    }

    /**
     * Walks paragraph-style boundaries and hands each stretch to appendSpans; with no paragraph
     * spans the whole text is one stretch.
     */
    public static String toBbcode(Spanned spanned) {
        StringBuilder out = new StringBuilder();
        int length = spanned.length();

        // Before we run into the special spans, iterate through all the
        // characters so we can handle then but don't add spans for them.
        int next;
        for (int i = 0; i < length; i = next) {
            // Look ahead to the next special span.
            next = spanned.nextSpanTransition(i, length, ParagraphStyle.class);

            appendSpans(out, spanned, i, next);
        }
        return out.toString();
    }

    /**
     * Splits the range at every character-style change and wraps each run in the tags of the
     * StyleSpans covering it, e.g. "ab" with only "b" bold gives "a<b>b</b>". Image spans add no
     * markup; their underlying characters are copied as is.
     */
    public static void appendSpans(StringBuilder out, Spanned text, int start, int end) {
         /*
          * Iterate through the text finding spans of at least one character
          * whose attributes and identities are constant across it.
          */
        while (start < end) {
            int next = text.nextSpanTransition(start, end, CharacterStyle.class);
            CharacterStyle[] style = text.getSpans(start, next,
                    CharacterStyle.class);

            for (int i = 0; i < style.length; i++) {
                if (style[i] instanceof StyleSpan) {
                    int s = ((StyleSpan) style[i]).getStyle();

                    if ((s & Typeface.BOLD) != 0) {
                        out.append("<b>");
                    }
                    if ((s & Typeface.ITALIC) != 0) {
                        out.append("<i>");
                    }
                }
            }

            // Characters are copied unchanged; nothing in the text is escaped.
            appendChars(out, text, start, next);

            // Close the tags in reverse order
            for (int i = style.length - 1; i >= 0; i--) {
                if (style[i] instanceof StyleSpan) {
                    int s = ((StyleSpan) style[i]).getStyle();

                    if ((s & Typeface.BOLD) != 0) {
                        out.append("</b>");
                    }
                    if ((s & Typeface.ITALIC) != 0) {
                        out.append("</i>");
                    }
                }
            }
            start = next;
        }
    }

    /**
     * Copies characters one by one from start up to, but not including, end.
     */
    public static void appendChars(StringBuilder out, CharSequence text, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            out.append(c);
        }
    }

    /**
     * Presenter callback after a comment reply is sent; submitted is set before dismissing because
     * dismissal runs onDismiss, which would otherwise offer to save the sent text.
     */
    @Override
    public void onRefreshStart() {
        submitted = true;
        deleteCommentDraft();
        dismissAllowingStateLoss();
        // Lets the comment detail screen react to the sent reply when it hosts this dialog.
        if (getActivity() != null && getActivity() instanceof CommentDetailActivity) {
            ((CommentDetailActivity) getActivity()).onReplySent();
        }
    }

    /**
     * Presenter callback after a post reply is sent; it mirrors onRefreshStart but clears the post
     * draft and notifies the topic screen.
     */
    @Override
    public void onRefreshDone() {
        submitted = true;
        deletePostDraft();
        dismissAllowingStateLoss();
        if (getActivity() != null && getActivity() instanceof TopicActivityForum) {
            ((TopicActivityForum) getActivity()).onRefreshDone();
        }
    }

    /**
     * Errors, warnings and loading states from the presenter produce no visible change in this
     * dialog.
     */
    @Override
    public void showError(String msg) {
    }

    public void showWarning(String msg) {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Static accessors returning the photo list, its adapter and the loaded draft row of a given
     * dialog instance.
     */
    public static RecyclerView getPhotoList(CommentReplyDialog dialog) {
        return dialog.photoList;
    }

    public static AuditImageAdapter getPhotoAdapter(CommentReplyDialog dialog) {
        return dialog.photoAdapter;
    }

    public static AuditReplyTable getReplyTable(CommentReplyDialog dialog) {
        return dialog.replyTable;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (data != null) {
                List<String> photos = PhotoPicker.obtainPathResult(data);
                // When not in full screen and at least one photo came back, the edit frame grows
                // to 250dp, but only while no network connection is reported.
                if (!expanded && photos != null && photos.size() > 0) {
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        LinearLayout.LayoutParams editParams = (LinearLayout.LayoutParams) editFrame.getLayoutParams();
                        editParams.height = UIUtil.dip2px(getActivity(), 250.0);
                        editFrame.setLayoutParams(editParams);
                    }
                }
                if (photos != null) {
                    // Each returned path is checked and uploaded on its own; a null result list
                    // uploads nothing.
                    for (String photo : photos) {
                        uploadImage(getContext(), photo);
                    }
                }
            }
        } else if (requestCode == REQUEST_ADD_APP) {
            if (data != null) {
                // The flag is set before inserting so that the afterTextChanged fired by the
                // insert turns the tag text into an image span.
                hasInsertedTag = true;
                String tag = appTag(data.getStringExtra("app_id"),
                        data.getStringExtra("app_name"));
                if (editText != null) {
                    Editable editable = editText.getEditableText();
                    int index = editText.getSelectionStart();
                    if (index >= 0 && index < editable.length()) {
                        // App and post tags are surrounded by newlines so they sit on their own
                        // line; the newlines are part of the inserted range that applyStyles
                        // converts.
                        editable.insert(index, "\n" + tag + "\n");
                    } else {
                        editable.append("\n" + tag + "\n");
                    }
                }
            }
        } else if (requestCode == REQUEST_ADD_POST) {
            if (data != null) {
                hasInsertedTag = true;
                // A post id that does not parse becomes −1 in the tag.
                String tag = postTag(CommonUtils.parseIntOr(
                        data.getStringExtra("post_id"), -1),
                        data.getStringExtra("post_name"));
                if (editText != null) {
                    Editable editable = editText.getEditableText();
                    int index = editText.getSelectionStart();
                    if (index >= 0 && index < editable.length()) {
                        editable.insert(index, "\n" + tag + "\n");
                    } else {
                        editable.append("\n" + tag + "\n");
                    }
                }
            }
        } else if (requestCode == REQUEST_ADD_USER) {
            if (data != null) {
                ArrayList<AddUserBean> addUserBean = data.getParcelableArrayListExtra("users");
                if (editText != null && addUserBean != null) {
                    for (AddUserBean user : addUserBean) {
                        // The flag is set again for each user because each insert triggers
                        // applyStyles synchronously, which clears it; user tags are inserted
                        // without surrounding newlines.
                        hasInsertedTag = true;
                        String tag = userTag(user.getUserId(), user.getUserName());
                        Editable editable = editText.getEditableText();
                        int index = editText.getSelectionStart();
                        if (index >= 0 && index < editable.length()) {
                            editable.insert(index, tag);
                        } else {
                            editable.append(tag);
                        }
                    }
                }
            }
        }
    }

    /**
     * 按类型检查图片大小后上传，超出限制时提示
     */
    @SuppressLint("CheckResult")
    private void uploadImage(final Context context, String filePath) {
        // Returns silently until initUploader's asynchronous callback has created the uploader.
        if (uploader == null) {
            return;
        }
        if (filePath == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        File f = new File(filePath);
        // Only a ".gif" or ".GIF" ending marks an animated image; everything else counts as a
        // still picture.
        if (!filePath.endsWith(".gif") && !filePath.endsWith(".GIF")) {
            // Size is in whole kilobytes by integer division, e.g. 1,536,000 bytes gives 1500,
            // over the default 1024 limit, so a toast is shown.
            long size = f.length() / 1024;
            if (size <= maxImageSizeKb) {
                // Compression runs on the io scheduler; the result comes back to the main thread
                // for naming and upload.
                Flowable.just(new File(filePath))
                        .onBackpressureBuffer()
                        .observeOn(Schedulers.io())
                        .map(file -> {
                            // A missing file is passed through uncompressed rather than given to
                            // Luban.
                            if (!file.exists()) {
                                return file;
                            }
                            return Luban.with(context)
                                    .load(file)
                                    .get().get(0);
                        })
                        .observeOn(AndroidSchedulers.mainThread()) //回到Android的主线程执行
                        .subscribe((Consumer<File>) file -> {
                            String compressPath = file.getPath();
                            String imageSizeTag = imageSizeTag(compressPath);
                            // Compressed images get a random UUID name with a ".jpg" extension,
                            // whatever the source format, and carry their dimensions from
                            // imageSizeTag.
                            String newName = UUID.randomUUID().toString() + ".jpg";
                            uploader.upload(newName, compressPath, imageSizeTag);
                        });
            } else {
                ToastHelper.showSingleToast(getActivity(), oversizeMessage);
            }
        } else {
            long size = f.length() / 1024;
            // GIFs are uploaded uncompressed, so their own limit applies, 300 KB unless
            // loadReplyConfig changed it.
            if (maxGifSizeKb >= size) {
                String uploadFile = f.getPath();
                String imageSizeTag = imageSizeTag(uploadFile);
                String newName = UUID.randomUUID().toString() + ".gif";
                uploader.upload(newName, uploadFile, imageSizeTag);
            } else {
                ToastHelper.showSingleToast(getActivity(), oversizeMessage);
            }
        }
    }

    /**
     * Deletes only a draft row that was loaded or created in this dialog; other drafts are left
     * alone.
     */
    private void deleteCommentDraft() {
        if (commentTable != null) {
            commentTableDao.delete(commentTable);
        }
    }

    /**
     * In post mode replyTable is always set after loadPostDraft, so this removes that topic's row,
     * including the empty row created when none existed.
     */
    private void deletePostDraft() {
        if (replyTable != null) {
            replyTableDao.delete(replyTable);
        }
    }

    /**
     * 接口配置链接
     */
    public void loadReplyConfig() {
        // Overrides the size limits and the oversize message from server config: only positive
        // values replace the kilobyte limits, an empty url keeps the default message, and a
        // failure keeps every default.
        ForumApiCalls.getReplyConfig(new ApiCallback<BrowseRecord>() {
            @Override
            public void onSuccess(BrowseRecord result) {
                if (result != null) {
                    if (result.startTime > 0) {
                        // The startTime field is taken as the still-image limit in KB and endTime
                        // as the GIF limit.
                        maxImageSizeKb = result.startTime;
                    }
                    if (result.endTime > 0) {
                        maxGifSizeKb = result.endTime;
                    }
                    if (!TextUtils.isEmpty(result.url))
                        oversizeMessage = result.url;
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
}
