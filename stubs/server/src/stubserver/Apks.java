package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The APK a download address of this server answers: when a game (androidPackage.downloadUrl) or
 * an app version (packageVersions) in data.json downloads from the path, a real, minimal APK of
 * that package and version (a manifest only, packaged by Debian's aapt against the framework's
 * resources), so that the package manager can read it. Built once a path; null when nothing names
 * the path or aapt cannot be run.
 */
final class Apks {
    private static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    private static final Map<String, byte[]> BUILT = new ConcurrentHashMap<>();

    private Apks() {
    }

    static byte[] of(Store store, String path) {
        String[] pkg = named(store, path);
        if (pkg == null) return null;
        return BUILT.computeIfAbsent(pkg[0] + "@" + pkg[1] + "@" + pkg[2], k -> build(pkg[0], pkg[1], pkg[2]));
    }

    /** Package name, version code and version name of what downloads from path, or null. */
    private static String[] named(Store store, String path) {
        synchronized (store) {
            for (JsonElement e : store.list("games")) {
                JsonElement p = e.getAsJsonObject().get("androidPackage");
                if (p == null || !p.isJsonObject()) continue;
                JsonObject pack = p.getAsJsonObject();
                if (endsWith(Store.str(pack, "downloadUrl"), path)) {
                    return new String[] {Store.str(pack, "packageName"), Store.str(pack, "versionCode"), Store.str(pack, "version")};
                }
            }
            for (JsonElement e : store.list("packageVersions")) {
                JsonObject v = e.getAsJsonObject();
                if (endsWith(Store.str(v, "downloadUrl"), path)) {
                    return new String[] {Store.str(v, "packageName"), Store.str(v, "versionNo"), Store.str(v, "versionName")};
                }
            }
        }
        return null;
    }

    private static boolean endsWith(String url, String path) {
        return url != null && url.endsWith("/" + path);
    }

    private static byte[] build(String packageName, String versionCode, String versionName) {
        try {
            Path dir = Files.createTempDirectory("stub-apk");
            Path manifest = dir.resolve("AndroidManifest.xml");
            Files.writeString(manifest, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                    + " package=\"" + packageName + "\" android:versionCode=\"" + versionCode + "\""
                    + " android:versionName=\"" + versionName + "\"><application android:hasCode=\"false\"/></manifest>");
            Path apk = dir.resolve("app.apk");
            Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.toString(), "-I", FRAMEWORK,
                    "-F", apk.toString()).redirectErrorStream(true).start();
            aapt.getInputStream().readAllBytes();
            if (!aapt.waitFor(60, TimeUnit.SECONDS) || aapt.exitValue() != 0 || !Files.exists(apk)) return null;
            return Files.readAllBytes(apk);
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
