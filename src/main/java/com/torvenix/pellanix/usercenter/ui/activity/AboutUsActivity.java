/*
 * Shows the app's about page (title bar, version, app name, logo, filing number, and entries that
 * open the user agreement and privacy policy in the in-app web view) and lets the user check for
 * an update. A tap on the version item, when connected, calls checkVersion, which observes the
 * UpdateVersionVM result and hands it to handleVersionResult. That either toasts that there is no
 * update or shows UpdateInfoDialogFragment. The dialog's update button calls download, which
 * dismisses the dialog and passes StartUpdateAction to the all-files access utility. The action
 * downloads the package to a temp dir, opens the installer and finishes the activity; a failed
 * download shows a retry dialog. The current dialog is kept in the dialogFragment field so the
 * cancel and download paths can dismiss it.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.UpdateVersion;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem;

import permission.AllFilesAccessUtils;
import app.util.AppInfo;
import app.util.PackageInfoUtils;
import app.util.ArouterUtils;
import app.util.ConfigUtils;
import app.util.DeviceInfoUtil;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.update.dialog.UpdateInfoDialogFragment;
import account.verify.viewmodel.UpdateVersionVM;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.OkHttpDownloader;
import app.usercenter.binding.ActivityAboutUsBinding;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * 关于我们
 */
public final class AboutUsActivity extends BmBaseActivity<ActivityAboutUsBinding> {

    /**
     * Most recently created update dialog, set by showUpdateDialog and read to dismiss it from the
     * cancel button and before a download starts. It stays null until a version result with
     * content arrives.
     */
    @Nullable
    public UpdateInfoDialogFragment dialogFragment;

    /**
     * Resolves UpdateVersionVM lazily from this activity's ViewModelStore using its default
     * factory. The instance is created on the first getValue in getViewModel and is then kept by
     * the store, so configuration changes reuse it.
     */
    @NonNull
    public final Lazy viewModelLazy;

    {
        // Gives ViewModelLazy the activity's default factory on demand and throws if the activity
        // returns null.
        final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            final ComponentActivity activity;

            ViewModelFactoryProvider(ComponentActivity activity) {
                super(0);
                this.activity = activity;
            }

            @Override
            @NonNull
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }

        // Gives ViewModelLazy the store that owns the view model, so the instance is scoped to
        // this activity.
        final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
            final ComponentActivity activity;

            ViewModelStoreProvider(ComponentActivity activity) {
                super(0);
                this.activity = activity;
            }

            @Override
            @NonNull
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        }

        // Both providers capture this activity. ViewModelLazy calls them only when the value is
        // first requested, so building the lazy in the instance initializer does not touch the
        // store during construction.
        Function0 viewModelFactory = new ViewModelFactoryProvider(this);
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UpdateVersionVM.class),
                new ViewModelStoreProvider(this),
                viewModelFactory);
    }

    /**
     * Supplies the about-page layout resource id, boxed as an Integer.
     */
    @Override
    @NonNull
    public Integer getLayoutId() {
        return R.layout.activity_about_us;
    }

    /**
     * Wires the page in two passes over getBinding: first the action bar title and back button,
     * then the items, texts and click handlers. Each pass is skipped when the binding is null.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {

        ActivityAboutUsBinding binding;

        binding = getBinding();
        if(binding != null) {
            BamenActionBar actionBar;

            actionBar = binding.actionBar;
            if(actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
                // The title colour is given as a hex string and is black, matching the black back
                // icon.
                actionBar.setMiddleTitle(getString(R.string.about),
                        "#000000");
                actionBar.setBackBtnResource(R.drawable.back_black);
                ImageButton backBtn = actionBar.getBackBtn();
                if(backBtn != null) {
                    // Back finishes the activity through onBackClick, with no extra cleanup.
                    backBtn.setOnClickListener(result -> AboutUsActivity.onBackClick(this, result));
                }
            }
        }

        binding = getBinding();
        if(binding != null) {
            UserInfoItem aboutUser;
            UserInfoItem aboutHint;
            TextView versionUpdate;

            // Both entries get only their label; the second argument is passed as an empty string.
            binding.aboutUser.setInfo(getString(R.string.about_user),
                    "");
            binding.aboutHint.setInfo(getString(R.string.abouthint),
                    "");

            aboutUser = binding.aboutUser;
            Intrinsics.checkNotNullExpressionValue(aboutUser, "aboutUser");
            // Opens the user agreement through the NativeWebViewActivity route, passing the url
            // and title under the keys url and title in a Bundle.
            final class AboutUserClick extends Lambda implements Function1 {
                AboutUserClick() {
                    super(1);
                }

                public final void onClick(@NonNull View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    Bundle bundle;

                    bundle = new Bundle();
                    bundle.putString("url",
                            AppInfo.getUserAgreementUrl(AboutUsActivity.this));
                    bundle.putString("title",
                            AboutUsActivity.this.getString(R.string.about_user));
                    ArouterUtils.navigator.navigateWithBundle(bundle,
                            "/app/NativeWebViewActivity");
                }

                @Override
                public Object invoke(Object o1) {
                    onClick((View) o1);
                    return Unit.INSTANCE;
                }
            }
            // All four clickable items are registered through setSafeClick with the same 400L
            // value and a handler whose invoke casts the argument to View and returns Unit.
            ViewClickUtils.setSafeClick(aboutUser,
                    400L,
                    new AboutUserClick());

            aboutHint = binding.aboutHint;
            Intrinsics.checkNotNullExpressionValue(aboutHint, "aboutHint");
            // Same as the agreement entry but with the policy title and URL; the order in which
            // the two keys are put into the bundle makes no difference.
            final class AboutHintClick extends Lambda implements Function1 {
                AboutHintClick() {
                    super(1);
                }

                public final void onClick(@NonNull View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    Bundle bundle;

                    bundle = new Bundle();
                    bundle.putString("title",
                            AboutUsActivity.this.getString(R.string.abouthint));
                    bundle.putString("url",
                            AppInfo.getPolicyUrl(AboutUsActivity.this));
                    ArouterUtils.navigator.navigateWithBundle(bundle,
                            "/app/NativeWebViewActivity");
                }

                @Override
                public Object invoke(Object o1) {
                    onClick((View) o1);
                    return Unit.INSTANCE;
                }
            }
            ViewClickUtils.setSafeClick(aboutHint,
                    400L,
                    new AboutHintClick());

            versionUpdate = binding.versionUpdate;
            Intrinsics.checkNotNullExpressionValue(versionUpdate, "versionUpdate");
            // Handler for the version item; it checks the network before any request is made.
            final class VersionClick extends Lambda implements Function1 {
                VersionClick() {
                    super(1);
                }

                public final void onClick(@NonNull View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Without a connection no request is sent and a network error toast is shown
                    // instead.
                    if(! NetworkUtils.status.isConnected()) {
                        ToastHelper.showToast(AboutUsActivity.this.getString(R.string.network_err));
                        return;
                    }

                    // Goes through runCheckVersion to reach the private checkVersion from this
                    // local class.
                    AboutUsActivity.runCheckVersion(AboutUsActivity.this);
                }

                @Override
                public Object invoke(Object o1) {
                    onClick((View) o1);
                    return Unit.INSTANCE;
                }
            }
            ViewClickUtils.setSafeClick(versionUpdate,
                    400L,
                    new VersionClick());

            // The field named hotlineText shows the localized version label followed by the
            // version name, e.g. the label then 3.2.1, while versionText shows the app name.
            binding.hotlineText.setText(getString(R.string.version) + PackageInfoUtils.INSTANCE.getVersionName(this));
            binding.versionText.setText(AppInfo.getAppName(this));
            binding.logoImage.setImageResource(AppInfo.INSTANCE.getLogoIcon(this));
            // The divider is visible only when the app name is non-empty and equals the
            // joke_app_name string; an empty name or any other name hides it.
            if(! TextUtils.isEmpty(AppInfo.getAppName(this))) {
                if(TextUtils.equals(getString(R.string.joke_app_name),
                        AppInfo.getAppName(this))) {
                    binding.divider.setVisibility(View.VISIBLE);
                }
                else
                    binding.divider.setVisibility(View.GONE);
            }
            else {
                binding.divider.setVisibility(View.GONE);
            }

            // An empty filing number hides the view, so its click handler can only fire when a
            // number is shown.
            String tvFilingNumber = AppInfo.getFilingNumber(this);
            if(TextUtils.isEmpty(tvFilingNumber))
                binding.tvFilingNumber.setVisibility(View.GONE);
            else {
                binding.tvFilingNumber.setText(tvFilingNumber);
                binding.tvFilingNumber.setVisibility(View.VISIBLE);
            }

            TextView filingNumber;

            filingNumber = binding.tvFilingNumber;
            Intrinsics.checkNotNullExpressionValue(filingNumber, "tvFilingNumber");
            final class FilingClick extends Lambda implements Function1 {
                FilingClick() {
                    super(1);
                }

                public final void onClick(@NonNull View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    Intent intent;

                    // Uses the configured jump URL when it is non-empty and otherwise a fixed
                    // registry page. The config is read twice, once for the test and once for the
                    // value.
                    String s = TextUtils.isEmpty(ConfigUtils.getConfig("bamen_app_filings_jumpUrl")) ?
                            "https://beian.miit.gov.cn/#/Integrated/index" :
                            ConfigUtils.getConfig("bamen_app_filings_jumpUrl");
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(s));
                    // Resolving first means a URL no app can handle gives a toast instead of an
                    // ActivityNotFoundException. The chooser then lets the user pick which browser
                    // opens the link.
                    if(intent.resolveActivity(AboutUsActivity.this.getPackageManager()) != null) {
                        ComponentName componentName;

                        componentName = intent.resolveActivity(AboutUsActivity.this.getPackageManager());
                        // Logs the class of the activity that would handle the intent; it affects
                        // nothing else.
                        Log.d("Sam.Lee",
                                "className = " + componentName.getClassName());
                        AboutUsActivity.this.startActivity(Intent.createChooser(intent,
                                "请选择浏览器"));
                    }
                    else
                        ToastHelper.showToast("链接错误或无浏览器");
                }

                @Override
                public Object invoke(Object o1) {
                    onClick((View) o1);
                    return Unit.INSTANCE;
                }
            }
            ViewClickUtils.setSafeClick(filingNumber,
                    400L,
                    new FilingClick());
        }
    }

    /**
     * Nothing is loaded up front; version data is requested only when the user taps the version
     * item.
     */
    @Override
    public void loadData() {

    }

    /**
     * Sends the package name, channel, version code and common request params to the view model,
     * then observes the returned result with this activity as owner and routes each value to
     * handleVersionResult. A null channel is sent as an empty string. Each tap calls
     * checkAppVersion again and attaches a new observer to what it returns.
     */
    private final void checkVersion() {

        String packageName;
        String uMChannel;
        int version;
        Map commonParams;

        packageName = getPackageName();

        uMChannel = DeviceInfoUtil.getChannel(this);
        version = DeviceInfoUtil.getVersionCode(this);
        commonParams = RequestParams.Companion.getCommonParams(this);
        getViewModel().checkAppVersion(packageName,
                            uMChannel == null ?
                    "" :
                    uMChannel,
                            version,
                            commonParams)
                .observe(this,
                        result -> AboutUsActivity.handleVersionResult(this,
                        (UpdateVersion) result));
    }

    /**
     * The first call creates or fetches the view model through viewModelLazy; later calls return
     * the same cached instance.
     */
    private final UpdateVersionVM getViewModel() {
        UpdateVersionVM updateVersionVM;

        Lazy viewModelLazy;

        viewModelLazy = this.viewModelLazy;
        updateVersionVM = (UpdateVersionVM) viewModelLazy.getValue();
        return updateVersionVM;
    }

    /**
     * Returns the localized page name string rather than a Java class name, and throws if
     * getString yields null.
     */
    @NonNull
    @Override
    public String getClassName() {
        String page;

        String string;

        string = getString(R.string.bm_about_us_page);
        Intrinsics.checkNotNullExpressionValue(string,
                "getString(R.string.bm_about_us_page)");
        page = string;
        return page;
    }

    /**
     * Builds a new dialog for the given version info on every call, stores it in dialogFragment
     * (replacing any earlier reference) and attaches a listener. It then shows it under the tag
     * update unless it is already added.
     */
    private final void showUpdateDialog(@NonNull Context context, @NonNull UpdateVersion.VersionInfo info) {

        // Declared inside the method so it captures context and info. Cancel reads the field
        // through getDialogFragment, so it dismisses whichever dialog the field holds at click
        // time.
        class UpdateDialogListener implements UpdateInfoDialogFragment.OnButtonClickListener{
            /**
             * 更新
             */
            @Override
            public void onUpdateClick(@Nullable View view) {

                String downloadUrl;

                downloadUrl = info.getDownloadUrl();
                // With no download URL the update button does nothing and the dialog stays open.
                if(downloadUrl != null) {
                    AboutUsActivity.startDownload(AboutUsActivity.this,
                            context,
                            downloadUrl);
                }
            }

            @Override
            public void onCancelClick(@Nullable View view) {
                DialogFragment dialogFragment;

                dialogFragment = AboutUsActivity.getDialogFragment(AboutUsActivity.this);
                if(dialogFragment != null) {
                    dialogFragment.dismiss();
                }
            }
        }

        UpdateInfoDialogFragment updateDialog;
        UpdateDialogListener l;

        updateDialog = UpdateInfoDialogFragment.Companion.newInstance(info);
        this.dialogFragment = updateDialog;
        updateDialog = this.dialogFragment;
        if(updateDialog != null) {
            l = new UpdateDialogListener();
            updateDialog.setOnButtonClickListener(l);
        }

        Fragment fragment;
        boolean isAdded;

        isAdded = false;
        fragment = this.dialogFragment;
        // The condition reduces to fragment != null && !fragment.isAdded(), so an already added
        // dialog is not shown a second time.
        if(((fragment != null && ! fragment.isAdded()) ?
                          true :
                          isAdded) != false) {
            DialogFragment show;

            show = this.dialogFragment;
            if(show != null) {
                show.show(getSupportFragmentManager(),
                        "update");
            }
        }
    }

    /**
     * Dismisses the update dialog first, then wraps the actual download in StartUpdateAction and
     * hands it to AllFilesAccessUtils with this activity. The download starts only when that
     * utility invokes the action.
     */
    private final void download(Context context, String url) {
        DialogFragment dialogFragment;

        Function0 startUpdateAction;

        dialogFragment = this.dialogFragment;
        if(dialogFragment != null)
            dialogFragment.dismiss();

        startUpdateAction = new StartUpdateAction(context, url, AboutUsActivity.this);
        AllFilesAccessUtils.requestAllFilesAccess$default(AllFilesAccessUtils.instance,
                AboutUsActivity.this,
                startUpdateAction,
                null,
                4,
                null);
    }

    /**
     * Showing a dialog has to happen on the main thread; onFailure reaches this from the
     * downloader callback, so the dialog is posted with runOnUiThread.
     */
    private final void showUpdateFailureDialog(Context context, String url){
        runOnUiThread(() -> AboutUsActivity.showDownloadFailureDialog(this,
                context,
                url));
    }

    /**
     * Lets the download callback inside StartUpdateAction reach the private failure path.
     */
    public static final void showDownloadError(AboutUsActivity activity, Context context,
                                                String url){
        activity.showUpdateFailureDialog(context,
                url);
    }

    /**
     * Shows a dialog with the download failure hint and cancel and confirm labels, shows it, and
     * also toasts a network download error. The listener retries the same url through
     * startDownload only when the click code equals 3; any other code leaves the dialog result
     * unused.
     */
    public static final void showDownloadFailureDialog(AboutUsActivity activity, Context context,
                                                    String url){
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(url, "$url");
        final class DownloadDialogListener implements CommonDialog.DialogClickListener{

            @Override
            public void onDialogClick(@Nullable CommonDialog dialog, int which) {
                if(which == 3){
                    AboutUsActivity.startDownload(activity,
                            context,
                            url);
                }
            }
        }

        CommonDialog downloadDialog;

        downloadDialog = DialogHelper.showWarmDialog(activity, activity.getString(R.string.down_fail_hint), activity.getString(R.string.cancel),activity.getString(R.string.confirm), new DownloadDialogListener());
        downloadDialog.show();
        ToastHelper.showToast(activity,activity.getString(R.string.network_down_error));
    }

    /**
     * Lets the local listener in showUpdateDialog read the dialogFragment field.
     */
    public static final UpdateInfoDialogFragment getDialogFragment(AboutUsActivity activity){
        return activity.dialogFragment;
    }

    /**
     * Lets the version click handler call the private checkVersion.
     */
    public static final void runCheckVersion(AboutUsActivity activity){
        activity.checkVersion();
    }

    /**
     * Ignores the clicked view and finishes the activity.
     */
    public static final void onBackClick(AboutUsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * An update dialog is shown only when the request succeeded and its content is non-null. A
     * failed request and a successful one with null content both end in the no_update toast. For
     * example, isRequestSuccess true with null content gives bool false, and the toast is shown.
     */
    public static final void handleVersionResult(AboutUsActivity activity, UpdateVersion result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean bool;

        if(result.isRequestSuccess()) {
            if(result.getContent() != null) {
                bool = true;
            } else {
                bool = false;
            }
        } else {
            bool = false;
        }
        if(bool) {
            UpdateVersion.VersionInfo info;
            Context context;

            info = result.getContent();
            // Content is read again and null-checked before use; the activity itself is passed as
            // the dialog context.
            if(info != null) {
                context = activity;
                activity.showUpdateDialog(context, info);
            }

        }
        else
            ToastHelper.INSTANCE.showResToast(activity,
                    R.string.no_update);
    }

    /**
     * Lets the update dialog listener and the retry listener start the private download path.
     */
    public static final void startDownload(AboutUsActivity activity, Context context, String url){
        activity.download(context,
                url);
    }

    /**
     * Deferred update job that holds context, url and activity so it can run later, when the
     * access utility calls invoke.
     */
    private final class StartUpdateAction extends Lambda implements Function0 {
        final Context context;

        final String url;

        final AboutUsActivity activity;

        StartUpdateAction(Context context, String url, AboutUsActivity activity) {
            super(0);
            this.context = context;
            this.url = url;
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            doUpdate();
            return Unit.INSTANCE;
        }

        /**
         * Toasts that the update started, then downloads url to a temp dir with the default
         * OkHttpDownloader. If no default downloader exists, nothing happens after the toast.
         */
        public final void doUpdate() {
            ToastHelper.INSTANCE.showResToast(context,
                    R.string.start_update);
            OkHttpDownloader downloader = OkHttpDownloader.Companion.getDefault();
            if(downloader != null) {
                downloader.downloadToTempDir(url,
                        new OkHttpDownloader.DownloadCallback() {
                            @Override
                            public void onSuccess(@Nullable File file) {
                                // A success callback with a null file is ignored, leaving the
                                // activity open with no installer shown.
                                if(file != null) {
                                    Uri uri;
                                    Intent intent;
                                    String[] ss;
                                    ProcessBuilder processBuilder;
                                    // Runs chmod on the downloaded file and waits for it before
                                    // building the install intent. An IOException is only printed
                                    // and installation still proceeds; an interrupt restores the
                                    // thread's interrupt flag.
                                    ss = new String[]{
                                            "chmod",
                                            "777",
                                            file.getAbsolutePath()
                                    };
                                    processBuilder = new ProcessBuilder(Arrays.copyOf(ss,
                                            ss.length));
                                    try {
                                        Process process = processBuilder.start();
                                        process.waitFor();
                                        process.destroy();
                                    } catch(IOException e) {
                                        e.printStackTrace();
                                    } catch(InterruptedException e) {
                                        Thread.currentThread().interrupt();
                                    }
                                    intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    intent.addCategory("android.intent.category.DEFAULT");
                                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // From Android N on, file URIs cannot be shared with other
                                    // apps, so a content URI from FileProvider is used. Its
                                    // authority is the package name plus .FileProvider and must
                                    // match the provider the app declares. The grant flags let the
                                    // installer read the file; older versions get a plain file
                                    // URI.
                                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        uri = FileProvider.getUriForFile(context,
                                                activity.getPackageName() + ".FileProvider",
                                                file);
                                        Intrinsics.checkNotNullExpressionValue(uri,
                                                "{\n                      \u2026                        }");
                                    }
                                    else {
                                        uri = Uri.fromFile(file);
                                        Intrinsics.checkNotNullExpressionValue(uri,
                                                "{\n                      \u2026                        }");
                                    }
                                    // The package-archive MIME type makes the VIEW intent resolve
                                    // to the installer, and the activity finishes right after
                                    // handing it off.
                                    intent.setDataAndType(uri,
                                            "application/vnd.android.package-archive");
                                    activity.startActivity(intent);
                                    activity.finish();
                                }
                            }

                            @Override
                            public void onFailure(@Nullable String error) {
                                // The failure path shows the retry dialog on the UI thread with
                                // the same context and url.
                                AboutUsActivity.showDownloadError(activity,
                                            context, url);
                            }

                            @Override
                            public void onProgress(long current, long total, int percent) {
                            }
                        });
            }
        }
    }
}
