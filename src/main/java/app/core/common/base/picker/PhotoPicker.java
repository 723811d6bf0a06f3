/*
 * A picker is built by chaining from, choose and maxSelectable. forResult then sends an
 * ACTION_GET_CONTENT chooser for the options' MIME type, through the fragment when one was given
 * so that its onActivityResult receives the answer, otherwise through the activity. The returned
 * Intent goes to obtainPathResult, which turns each chosen address into a local path and copies
 * content addresses into cache/picked.
 */
package app.core.common.base.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import app.base.vm.BaseApplication;
import app.core.common.base.picker.engine.impl.PickerCallback;
import app.core.common.base.picker.internal.entity.CaptureConfig;

/**
 * The app's photo picker: from(activity).choose(...)...forResult(code) opens the system's picture
 * chooser for up to maxSelectable pictures; obtainPathResult(data) gives the chosen pictures as
 * file paths (a content address is copied into the cache).
 */
public final class PhotoPicker {
    /** Told by a picture grid when its pictures change: the whole list, and a removed position. */
    public interface PhotoCallBack {
        void onPhotosChanged(ArrayList<String> photos);

        void onDelete(int position);
    }

    /**
     * Held weakly so a picker kept past its page's life does not hold on to the activity; once the
     * page is gone, forResult does nothing.
     */
    private final WeakReference<Activity> activity;
    /**
     * Null unless from(Fragment) set it; the activity then receives the result.
     */
    private WeakReference<Fragment> fragment;
    private PhotoSelectorOptions options = PhotoSelectorOptions.ofImage();
    private int maxSelectable = 1;

    private PhotoPicker(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static PhotoPicker from(Activity activity) {
        return new PhotoPicker(activity);
    }

    /** A picker whose result comes back to the fragment's onActivityResult. */
    public static PhotoPicker from(Fragment fragment) {
        // The host activity is read at once, so the fragment must already be attached; otherwise
        // it is null and forResult returns without acting.
        PhotoPicker picker = new PhotoPicker(fragment.getActivity());
        picker.fragment = new WeakReference<>(fragment);
        return picker;
    }

    public PhotoPicker choose(PhotoSelectorOptions options, boolean mediaTypeExclusive) {
        this.options = options;
        return this;
    }

    public PhotoPicker countable(boolean countable) {
        return this;
    }

    public PhotoPicker capture(boolean enable) {
        return this;
    }

    public PhotoPicker showPreview(boolean enable) {
        return this;
    }

    public PhotoPicker captureConfig(CaptureConfig config) {
        return this;
    }

    public PhotoPicker maxSelectable(int max) {
        this.maxSelectable = max;
        return this;
    }

    public PhotoPicker gridExpectedSize(int size) {
        return this;
    }

    public PhotoPicker restrictOrientation(int orientation) {
        return this;
    }

    public PhotoPicker thumbnailScale(float scale) {
        return this;
    }

    public PhotoPicker imageEngine(PickerCallback engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Activity host = activity.get();
        if (host == null) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(options.mimeType);
        // Allowing more than one picture asks the chooser for multiple selection; a multiple pick
        // comes back as ClipData.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        // If the fragment has been collected, the result goes to the activity instead.
        Fragment owner = fragment == null ? null : fragment.get();
        if (owner != null) {
            // Wrapped in a chooser so the user picks which app supplies the pictures.
            owner.startActivityForResult(Intent.createChooser(intent, null), requestCode);
        } else {
            host.startActivityForResult(Intent.createChooser(intent, null), requestCode);
        }
    }

    /** The chosen pictures' file paths. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) return paths;
        List<Uri> uris = new ArrayList<>();
        // A multiple pick arrives as ClipData and a single pick may set only getData, so ClipData
        // is checked first.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // paths.size() is the index, so copies made in the same millisecond get distinct
            // names, such as pick_<ms>_0.jpg and pick_<ms>_1.jpg. Failed pictures are skipped, so
            // the list can be shorter than the pick.
            String path = toPath(BaseApplication.baseApplication, uri, paths.size());
            if (path != null) paths.add(path);
        }
        return paths;
    }

    private static String toPath(Context context, Uri uri, int index) {
        // A file address, or one with no scheme, already names a path, so nothing is copied.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        File dir = new File(context.getCacheDir(), "picked");
        // Without the cache folder nothing can be copied, so the picture is skipped.
        if (!dir.exists() && !dir.mkdirs()) return null;
        // Every copy is named .jpg whatever the picture's real type.
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; then this picture gets no path.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB blocks until read reports the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
