package com.torvenix.pellanix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.config.AppConfig;
import app.usercenter.adapter.MyMenuSectionAdapter;
import com.torvenix.pellanix.usercenter.bean.mine.MyMenuItem;
import com.torvenix.pellanix.usercenter.ui.fragment.MineFragment;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import app.download.okhttp.SystemUserCache;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** Drives the app under Robolectric the way a user does: launcher, dialogs, started activities. */
public final class AppDriver {
    private AppDriver() {
    }

    /** The activity that the manifest names for MAIN/LAUNCHER. */
    public static Class<? extends Activity> launcherClass() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
    }

    /** Starts the launcher activity, as on a device where the app is installed (and so signed). */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo installed = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        if (installed.signatures == null) {
            installed.signatures = new Signature[] {new Signature("0102030405060708")};
        }
        return Robolectric.buildActivity(launcherClass()).setup().get();
    }

    /**
     * Runs the main looper until cond holds; background work (the HTTP calls to the stand-in
     * server) posts its results back to it. Each round also moves the clock on by stepMillis, for
     * delays and countdowns.
     */
    public static boolean waitUntil(BooleanSupplier cond, long stepMillis, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            if (stepMillis > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Starts the app from the launcher, agrees to the terms and opens the main screen that the
     * splash starts; what the start opens on its own is passed over.
     */
    public static Activity openMain() throws ClassNotFoundException {
        launch();
        Dialog[] privacy = new Dialog[1];
        if (!waitUntil(() -> (privacy[0] = privacyDialog()) != null, 0, 8000)) {
            throw new AssertionError("no privacy dialog");
        }
        privacy[0].findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        if (!waitUntil(() -> (next[0] = nextStarted()) != null, 500, 10000)) {
            throw new AssertionError("the splash started nothing");
        }
        Activity main = open(next[0]);
        while (nextStarted() != null) {
            // activities the start opened on its own
        }
        return main;
    }

    private static Dialog privacyDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof app.dialog2.PrivacyPolicyDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }

    /** The view that a tap on the text under root reaches (the nearest that listens for taps), or null. */
    public static View tapped(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            View view = root;
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tapped(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The dialog on screen, or null. */
    public static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The last shown dialog, showing or closed since, that shows this text; null when none. */
    public static Dialog shownDialogWith(String text) {
        Dialog found = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (texts(shown.getWindow().getDecorView()).contains(text)) found = shown;
        }
        return found;
    }

    /** The intent of the next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates and resumes the activity that intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of the TextViews on screen under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/<name>.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws a window's view (an activity's or a dialog's) into target/<name>.png. */
    public static File screenshot(View decor, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** WeChat installed, signed by a key not WeChat's, so the WeChat SDK's requests to it go nowhere. */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("0a0b0c0d")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * WeChat (a host not here) answers the app's authorization request as the WeChat SDK's
     * handleIntent reads it: the SendAuth.Resp in the bundle, sent to the app's callback with the
     * SDK's own MMessageActV2 and WeChat's token; the callback is opened.
     */
    public static Activity weChatAnswers(int errCode, String code) throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat-state";
        resp.lang = "zh_CN";
        resp.country = "CN";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(app, args);
        return open(nextStarted());
    }

    /** Starts the stand-in on its data with the app's channel listed for auto_register (the first start registers a new user). */
    public static StubServer startServerListingTheChannelForAutoRegister() throws IOException {
        java.nio.file.Path data = java.nio.file.Files.createTempFile("data", ".json");
        String listed = "{\"code\": \"auto_register\", \"channel\": \"" + app.util.DeviceInfoUtil.getChannelForMode(RuntimeEnvironment.getApplication()) + "\"}, ";
        java.nio.file.Files.write(data, new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs", "server", "data.json")), java.nio.charset.StandardCharsets.UTF_8)
                .replace("\"channelWhitelist\": [", "\"channelWhitelist\": [" + listed).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        System.setProperty("stubserver.data", data.toString());
        try {
            return StubServer.start();
        } finally {
            System.clearProperty("stubserver.data");
        }
    }

    /** Signs in on the running stand-in server and keeps the user's token and id as the app does. */
    public static void signIn(String account, String password) throws IOException {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", account).add("password", password).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject content = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("content");
            String token = content.getAsJsonObject("userToken").get("token").getAsString();
            AppConfig.currentToken = token;
            SystemUserCache.companion.putToken(token);
            SystemUserCache.companion.putId(content.getAsJsonObject("userDetail").get("userId").getAsLong());
            SystemUserCache.companion.putLoginStatus(true);
            JsonObject detail = content.getAsJsonObject("userDetail");
            SystemUserCache.companion.putTel(detail.has("phone") ? detail.get("phone").getAsString() : "");
        }
    }

    /** On the main screen: the mine tab, then the entry of its server menu named name, scrolled to and tapped. */
    public static void tapMineEntry(Activity main, String name) {
        main.findViewById(R.id.tag_my).performClick();
        RecyclerView[] menu = new RecyclerView[1];
        int[] at = {-1};
        boolean shown = waitUntil(() -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) menu[0] = f.getView().findViewById(R.id.recycler_view);
            }
            if (menu[0] == null || !(menu[0].getAdapter() instanceof MyMenuSectionAdapter)) return false;
            MyMenuSectionAdapter adapter = (MyMenuSectionAdapter) menu[0].getAdapter();
            for (int i = 0; i < adapter.getData().size(); i++) {
                MyMenuItem item = adapter.getData().get(i).getMyMenuItem();
                if (item != null && name.equals(item.getName())) at[0] = i + adapter.getHeaderLayoutCount();
            }
            return at[0] >= 0;
        }, 50, 10000);
        if (!shown) throw new AssertionError("the mine tab has no entry " + name);
        menu[0].scrollToPosition(at[0]);
        if (!waitUntil(() -> menu[0].findViewHolderForAdapterPosition(at[0]) != null, 50, 5000)) throw new AssertionError(name + " not laid out");
        menu[0].findViewHolderForAdapterPosition(at[0]).itemView.performClick();
    }

    /**
     * Presses the button named text on the stand-in's web page that webView loaded. The WebView
     * runs no script here: each call of the button's onclick ("name.method('a',1,true);...") is
     * made on the object the WebView holds under that name, with the arguments the script passes.
     */
    public static void pressWebButton(android.webkit.WebView webView, String text) throws Exception {
        String html;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(webView).getLastLoadedUrl()).build()).execute()) {
            html = response.body().string();
        }
        Matcher button = Pattern.compile("<button onclick=\"([^\"]*)\">" + Pattern.quote(text) + "</button>").matcher(html);
        if (!button.find()) throw new AssertionError("no button " + text + ": " + html);
        String script = button.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
        Matcher call = Pattern.compile("(\\w+)\\.(\\w+)\\(([^)]*)\\)").matcher(script);
        while (call.find()) {
            Object bridge = shadowOf(webView).getJavascriptInterface(call.group(1));
            List<String> args = new ArrayList<>();
            Matcher arg = Pattern.compile("'([^']*)'|([^,\\s]+)").matcher(call.group(3));
            while (arg.find()) args.add(arg.group(1) != null ? arg.group(1) : arg.group(2));
            Method method = null;
            for (Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(call.group(2)) && m.getParameterCount() == args.size()) method = m;
            }
            if (method == null) throw new AssertionError("the bridge has no " + call.group(2) + " of " + args.size() + " arguments");
            Object[] values = new Object[args.size()];
            for (int i = 0; i < values.length; i++) {
                Class<?> type = method.getParameterTypes()[i];
                String v = args.get(i);
                values[i] = type == long.class || type == Long.class ? (Object) Long.parseLong(v)
                        : type == int.class || type == Integer.class ? (Object) Integer.parseInt(v)
                        : type == boolean.class || type == Boolean.class ? (Object) Boolean.parseBoolean(v) : v;
            }
            method.invoke(bridge, values);
        }
    }
}
