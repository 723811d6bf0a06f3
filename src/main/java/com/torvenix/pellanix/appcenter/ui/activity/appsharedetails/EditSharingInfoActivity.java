/*
 * Lets the current user edit the locally stored share record for one package: name, features,
 * introduction, icon and screenshots. loadData looks up the single AppShareInfo row for the
 * package named in the intent and the cached user id. It fills the views from that row and falls
 * back to intent extras when a text or screenshot field is empty. The row is kept in unique. The
 * save button checks the three texts, rejects emoji and requires at least three screenshots, then
 * writes the row back through the DAO and finishes with result code 1. An icon pick goes through
 * selectIcon, comes back in onActivityResult and is held in pickedPaths until save, while results
 * for other request codes go to the screenshot grid.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.db.AppShareInfoDao;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

import permission.AllFilesAccessUtils;
import app.core.common.base.picker.PhotoPicker;
import app.core.common.base.picker.PhotoSelectorOptions;
import app.core.common.base.picker.engine.impl.PickerCallback;
import app.core.common.base.picker.internal.entity.CaptureConfig;
import app.util.ImageLoaderUtils;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import app.dialog.DialogHelper;
import app.ui.binding.AbstractEditAppInfoBinding;
import android.graphics.BitmapFactory;
import app.download.okhttp.SystemUserCache;
import app.util.ClickThrottle;
import app.core.base.config.AppConfig;
import app.download.okhttp.UserInfoCache;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditSharingInfoActivity extends BmBaseActivity<AbstractEditAppInfoBinding> {
    /**
     * Request code for the icon picker. onActivityResult uses it to tell icon results apart from
     * results that are passed on to the screenshot grid.
     */
    public static final int REQUEST_CODE_SELECT_ICON = 1001;
    @NotNull
    public static final EditSharingInfoActivity.Companion Companion = new EditSharingInfoActivity.Companion(null);
    /**
     * Paths from the latest icon pick during this visit, null until a pick returns. save uses only
     * the first entry as the custom icon, and changeIcon treats a non-empty list as a reason to
     * ask before replacing it.
     */
    @Nullable
    public List<String> pickedPaths;
    /**
     * Screenshot paths read from the grid at save time. It is assigned just before the
     * three-screenshot check, so it holds the last attempted list even when that check fails.
     */
    @Nullable
    public ArrayList<String> pathList;
    /**
     * Row that loadData found for this package and user, or null when none matched. save writes
     * back only when it is set.
     */
    @Nullable
    public AppShareInfo unique;
    // Matches emoji and miscellaneous symbol ranges, which the inputs do not accept
    public Pattern emoJi = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    /**
     * DAO taken from the shared session when the activity is constructed. loadData uses it to
     * query the row and save uses it to update the row.
     */
    public final AppShareInfoDao appShareInfoDao = BamenDBManager.getInstance().getDaoSession().getAppShareInfoDao();

    @Override
    public void initView() {
        this.initActionBar();
        AbstractEditAppInfoBinding binding = this.getBinding();
        if (binding != null) {
            MultiPickResultView resultView = binding.pickResultView;
            if (resultView != null) {
                // Prepares the screenshot grid with this activity as its host.
                resultView.init(this, 1, null, 5);
            }
        }

    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_edit_sharing_info;
    }

    @Override
    public void loadData() {
        AbstractEditAppInfoBinding binding = this.getBinding();
        if (binding != null) {
            // Package name comes from the launching intent. A missing extra gives null, which is
            // passed into the query as it is.
            String packageName = getIntent().getStringExtra("packageName");
            QueryBuilder<AppShareInfo> builder = appShareInfoDao.queryBuilder();
            WhereCondition packageCondition = AppShareInfoDao.Properties.PackageName.eq(packageName);
            WhereCondition[] conditions = new WhereCondition[1];
            Property userIdProperty = AppShareInfoDao.Properties.UserId;
            SystemUserCache user = UserInfoCache.getUser();
            // With no cached user, the value compared against the user id column is null.
            conditions[0] = userIdProperty.eq(user != null ? Long.valueOf(user.id) : null);
            // greenDAO's unique() returns null when no row matches, and it does not accept more
            // than one match.
            AppShareInfo info = builder.where(packageCondition, conditions).unique();
            unique = info;
            if (info != null) {
                byte[] icon = info.getIcon();
                String customIcon = info.getCustomIcon();
                // Icon sources are tried in this order: the custom icon path or URL, then the
                // stored icon bytes decoded into a bitmap, then the uploaded icon URL. If none is
                // set, ivIcon keeps whatever it already shows.
                if (!TextUtils.isEmpty(customIcon)) {
                    ImageLoaderUtils.loadUrlDimens(this, customIcon, binding.ivIcon, 10, 0);
                } else if (icon != null && icon.length != 0) {
                    binding.ivIcon.setImageBitmap(BitmapFactory.decodeByteArray(icon, 0, icon.length));
                } else if (!TextUtils.isEmpty(info.getUploadImgIcon())) {
                    ImageLoaderUtils.loadUrlDimens(this, info.getUploadImgIcon(), binding.ivIcon, 10, 0);
                }

                String name = info.getName();
                if (!TextUtils.isEmpty(name)) {
                    // An empty stored name leaves the field as laid out. Unlike features and
                    // introduction, the name has no intent fallback.
                    binding.etName.setText(name);
                }

                String features = info.getFeatures();
                if (!TextUtils.isEmpty(features)) {
                    binding.etFeatures.setText(features);
                } else {
                    // When the stored features are empty, the intent extra is used instead, and
                    // that extra may be null.
                    binding.etFeatures.setText(getIntent().getStringExtra("features"));
                }

                String introduction = info.getIntroduction();
                if (!TextUtils.isEmpty(introduction)) {
                    binding.etIntroduction.setText(introduction);
                } else {
                    binding.etIntroduction.setText(getIntent().getStringExtra("introduction"));
                }

                List<String> localImgPaths = info.getLocalImgPaths();
                // Stored screenshot paths take priority. When there are none, the intent's
                // localImgPaths list is shown instead.
                if (!ObjectUtils.Companion.isEmpty(localImgPaths)) {
                    binding.pickResultView.updatePhotos(localImgPaths);
                } else {
                    binding.pickResultView.updatePhotos(getIntent().getStringArrayListExtra("localImgPaths"));
                }
            }
        }
        // Listeners are bound even when no row was found, so save still runs its checks; with
        // unique null it only sets the result and finishes.
        this.bindClickListeners();
    }

    /**
     * Sets up the action bar in four steps: the back icon, the title, a back button that finishes
     * the activity, and the Save label that bindClickListeners later makes clickable. Each step
     * reads the binding again and skips itself when the binding or bar is null.
     */
    private final void initActionBar() {
        AbstractEditAppInfoBinding binding = this.getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setMiddleTitle(this.getString(R.string.edit_app_info));
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                }
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setRightTitle(this.getString(R.string.save));
            }
        }

    }

    /**
     * Wires two click targets, the Save label and the icon-select image. Each handler is passed to
     * ClickThrottle with a 1000 ms window.
     */
    private final void bindClickListeners() {
        AbstractEditAppInfoBinding binding = this.getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                TextView rightTitle = actionBar.getRightTitle();
                if (rightTitle != null) {
                    final class SaveAction extends Lambda implements Function1 {
                        SaveAction() {
                            super(1);
                        }

                        /**
                         * Reads the three texts and rejects any emoji first. It then checks the
                         * fields in order and stops with a toast at the first one that fails, so
                         * nothing is written until every check passes.
                         */
                        public final void save(@NotNull View it) {
                            AbstractEditAppInfoBinding current = EditSharingInfoActivity.this.getBinding();
                            String customIcon = null;
                            EditText nameEdit;
                            Editable nameText;
                            if (current != null && (nameEdit = current.etName) != null) {
                                nameText = nameEdit.getText();
                            } else {
                                nameText = null;
                            }
                            // String.valueOf turns a missing field into the text "null". That text
                            // is four characters long and not empty.
                            String name = String.valueOf(nameText);
                            EditText featuresEdit;
                            Editable featuresText;
                            if (current != null && (featuresEdit = current.etFeatures) != null) {
                                featuresText = featuresEdit.getText();
                            } else {
                                featuresText = null;
                            }
                            String features = String.valueOf(featuresText);
                            EditText introductionEdit;
                            Editable introductionText;
                            if (current != null && (introductionEdit = current.etIntroduction) != null) {
                                introductionText = introductionEdit.getText();
                            } else {
                                introductionText = null;
                            }
                            String introduction = String.valueOf(introductionText);
                            Matcher nameMatcher = EditSharingInfoActivity.this.getEmoJi().matcher(name);
                            Matcher featuresMatcher = EditSharingInfoActivity.this.getEmoJi().matcher(features);
                            Matcher introductionMatcher = EditSharingInfoActivity.this.getEmoJi().matcher(introduction);
                            // The matchers are evaluated left to right and stop at the first find,
                            // so later fields are not scanned once one matches. Any match skips
                            // every other check and shows the unsupported-emoji toast at the end.
                            if (!nameMatcher.find() && !featuresMatcher.find() && !introductionMatcher.find()) {
                                if (TextUtils.isEmpty(name)) {
                                    ToastHelper.show(EditSharingInfoActivity.this, "\u8bf7\u8f93\u5165\u6e38\u620f\u540d\u79f0");
                                    return;
                                }
                                if (TextUtils.isEmpty(features)) {
                                    ToastHelper.show(EditSharingInfoActivity.this, "\u8bf7\u8f93\u5165\u6e38\u620f\u7279\u8272");
                                    return;
                                }
                                // Spaces are removed before counting. For example, features of "a
                                // b c d e f g h i" are 17 characters long but count as 9, so they
                                // are rejected. Only plain spaces are removed; tabs and newlines
                                // still count.
                                if (features.replace(" ", "").length() < 10) {
                                    ToastHelper.show(EditSharingInfoActivity.this,
                                            "\u8f93\u5165\u6e38\u620f\u7279\u8272\u4e0d\u80fd\u5c11\u4e8e10\u5b57");
                                    return;
                                }
                                if (TextUtils.isEmpty(introduction)) {
                                    ToastHelper.show(EditSharingInfoActivity.this, "\u8bf7\u8f93\u5165\u5e94\u7528\u7b80\u4ecb");
                                    return;
                                }
                                // The introduction has the same ten-character minimum after spaces
                                // are removed.
                                if (introduction.replace(" ", "").length() < 10) {
                                    ToastHelper.show(EditSharingInfoActivity.this,
                                            "\u5e94\u7528\u7b80\u4ecb\u4e0d\u80fd\u5c11\u4e8e10\u5b57");
                                    return;
                                }
                                // The grid is read again here, so screenshots added or removed
                                // after loading are what get saved.
                                pathList = getCheckedPhotoPathList();
                                ArrayList<String> paths = pathList;
                                // Two screenshots, or a missing grid, fall through to the toast
                                // below and nothing is written.
                                if (paths != null && paths.size() >= 3) {
                                    AppShareInfo info = unique;
                                    if (info != null) {
                                        info.setName(name);
                                        info.setFeatures(features);
                                        info.setIntroduction(introduction);
                                        // If an icon was picked during this visit, its first path
                                        // is saved. Otherwise the custom icon stored earlier is
                                        // kept.
                                        if (!ObjectUtils.Companion.isEmpty(pickedPaths)) {
                                            List<String> picked = pickedPaths;
                                            if (picked != null) {
                                                customIcon = picked.get(0);
                                            }
                                        } else {
                                            customIcon = info.getCustomIcon();
                                        }
                                        // customIcon ends up as either the new pick or the value
                                        // already stored, so saving without a new pick keeps the
                                        // earlier icon.
                                        info.setCustomIcon(customIcon);
                                        info.setLocalImgPaths(pathList);
                                        // greenDAO's update writes every column of this row back
                                        // by its key. unique came from this DAO's query, so the
                                        // row already exists.
                                        appShareInfoDao.update(info);
                                    }
                                    Intent intent = new Intent();
                                    // Result code 1 with an empty intent is returned whenever
                                    // validation passes, even when unique was null and nothing was
                                    // written.
                                    EditSharingInfoActivity.this.setResult(1, intent);
                                    EditSharingInfoActivity.this.finish();
                                    return;
                                }
                                ToastHelper.show(EditSharingInfoActivity.this,
                                        "\u5e94\u7528\u622a\u56fe\u4e0d\u80fd\u5c11\u4e8e3\u5f20");
                                return;
                            }
                            ToastHelper.INSTANCE.showResToast(EditSharingInfoActivity.this, R.string.emoji_is_unsupport);
                        }

                        @Override
                        public Object invoke(Object view) {
                            save((View) view);
                            return Unit.INSTANCE;
                        }
                    }
                    // The save handler is wrapped as a Kotlin Function1 so that ClickThrottle can
                    // invoke it with the clicked view.
                    ClickThrottle.clickThrottle(rightTitle, 1000L, new SaveAction());
                }
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            ImageView selectIconView = binding.ivSelectIcon;
            if (selectIconView != null) {
                final class ChangeIconAction extends Lambda implements Function1 {
                    ChangeIconAction() {
                        super(1);
                    }

                    /**
                     * When pickedPaths already holds a path, a confirm dialog is shown and
                     * ReplaceIconListener reopens the picker. With no earlier pick in this visit,
                     * the picker opens directly.
                     */
                    public final void changeIcon(@NotNull View it) {
                        if (!ObjectUtils.Companion.isEmpty(pickedPaths)) {
                            List<String> picked = pickedPaths;
                            if ((picked != null ? picked.size() : AppConfig.defaultNumber) > 0) {
                                EditSharingInfoActivity activity = EditSharingInfoActivity.this;
                                // The dialog has a title, a cancel button and a replace button,
                                // each taken from string resources.
                                DialogHelper.buildAltButtons(activity, null,
                                        activity.getString(R.string.change_picture),
                                        activity.getString(R.string.cancel),
                                        activity.getString(R.string.replace),
                                        new ReplaceIconListener(activity)).show();
                                return;
                            }
                        }
                        EditSharingInfoActivity.this.selectIcon();
                    }

                    @Override
                    public Object invoke(Object view) {
                        changeIcon((View) view);
                        return Unit.INSTANCE;
                    }
                }
                ClickThrottle.clickThrottle(selectIconView, 1000L, new ChangeIconAction());
            }
        }
    }

    /**
     * Returns the grid's current photo paths, or null when the binding or the grid is absent.
     */
    private final ArrayList<String> getCheckedPhotoPathList() {
        AbstractEditAppInfoBinding binding = this.getBinding();
        if (binding != null) {
            MultiPickResultView resultView = binding.pickResultView;
            if (resultView != null) {
                return resultView.getPhotos();
            }
        }
        return null;
    }

    /**
     * Does not open the picker itself. It hands SelectIconAction to the all-files-access helper as
     * the callback to run.
     */
    private final void selectIcon() {
        final class SelectIconAction extends Lambda implements Function0 {
            SelectIconAction() {
                super(0);
            }

            public final void showSelect() {
                // Opens an image-only picker that allows one selection and portrait orientation,
                // with camera capture through the app's MyFileProvider authority. The result
                // returns under REQUEST_CODE_SELECT_ICON.
                PhotoPicker.from(EditSharingInfoActivity.this).choose(PhotoSelectorOptions.ofImage(), true).countable(true).capture(true)
                        .captureConfig(new CaptureConfig(true, EditSharingInfoActivity.this.getPackageName() + ".MyFileProvider"))
                        .maxSelectable(1)
                        .gridExpectedSize(EditSharingInfoActivity.this.getResources()
                                .getDimensionPixelSize(R.dimen.grid_expected_size)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85F)
                        .imageEngine(new PickerCallback()).forResult(REQUEST_CODE_SELECT_ICON);
            }

            @Override
            public Object invoke() {
                this.showSelect();
                return Unit.INSTANCE;
            }
        }

        // Mask 4 leaves the third argument at its default value
        AllFilesAccessUtils.requestAllFilesAccess$default(AllFilesAccessUtils.instance, this, new SelectIconAction(), null, 4, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_ICON) {
            if (data != null) {
                // Whatever the picker returns replaces the earlier pick, even an empty list. In
                // that case save falls back to the stored custom icon.
                this.pickedPaths = PhotoPicker.obtainPathResult(data);
                if (this.pickedPaths != null) {
                    List<String> paths = this.pickedPaths;
                    int count;
                    if (paths != null) {
                        count = paths.size();
                    } else {
                        // When the list is null, the count falls back to AppConfig.defaultNumber
                        // rather than zero.
                        count = AppConfig.defaultNumber;
                    }

                    if (count > 0) {
                        ImageLoaderUtils imageLoader = ImageLoaderUtils.instance;
                        Context context = this;
                        List<String> picked = this.pickedPaths;
                        String firstPath;
                        if (picked != null) {
                            firstPath = picked.get(0);
                        } else {
                            firstPath = null;
                        }

                        AbstractEditAppInfoBinding binding = this.getBinding();
                        ImageView iconView;
                        if (binding != null) {
                            iconView = binding.ivIcon;
                        } else {
                            iconView = null;
                        }

                        // Uses the same loader and arguments that loadData uses for icon URLs, so
                        // the local path is previewed the same way.
                        ImageLoaderUtils.loadUrlDimens(context, firstPath, iconView, 10, 0);
                    }
                }
            }
        } else {
            // Results for request codes other than the icon code are passed whole to the grid.
            AbstractEditAppInfoBinding binding = this.getBinding();
            if (binding != null) {
                MultiPickResultView resultView = binding.pickResultView;
                if (resultView != null) {
                    resultView.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

    }

    @Override
    @NotNull
    public String getClassName() {
        return this.getString(R.string.bm_edit_sharing_info_page);
    }

    /**
     * The save checks read the pattern through this getter, so a pattern passed to setEmoJi
     * governs later saves.
     */
    public final Pattern getEmoJi() {
        return emoJi;
    }

    public final void setEmoJi(Pattern emoJi) {
        this.emoJi = emoJi;
    }

    /**
     * Static accessors to the activity's state and methods. ReplaceIconListener uses
     * access$selectIcon to reopen the icon picker.
     */
    public static final AppShareInfoDao access$getAppShareInfoDao$p(EditSharingInfoActivity activity) {
        return activity.appShareInfoDao;
    }

    public static final ArrayList access$getCheckedPhotoPathList(EditSharingInfoActivity activity) {
        return activity.getCheckedPhotoPathList();
    }

    public static final ArrayList access$getPathList$p(EditSharingInfoActivity activity) {
        return activity.pathList;
    }

    public static final List access$getPickedPaths$p(EditSharingInfoActivity activity) {
        return activity.pickedPaths;
    }

    public static final AppShareInfo access$getUnique$p(EditSharingInfoActivity activity) {
        return activity.unique;
    }

    public static final void access$selectIcon(EditSharingInfoActivity activity) {
        activity.selectIcon();
    }

    public static final void access$setPathList$p(EditSharingInfoActivity activity, ArrayList list) {
        activity.pathList = list;
    }

    /**
     * Companion has no members of its own. The marker constructor only delegates to the
     * no-argument constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
