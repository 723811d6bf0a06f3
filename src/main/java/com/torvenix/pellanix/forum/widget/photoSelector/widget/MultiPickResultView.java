/*
 * Keeps one list of picture paths that the grid and its callers share. The adapter draws one cell
 * per path, plus a trailing add cell. init, updatePhotos and the binding setter replace the list,
 * while chooser results and delete marks change it. init must run before picking, since the add
 * cell needs the activity to start the chooser, and the host activity must pass its
 * onActivityResult calls on to this view. User changes go through onPhotosChanged, which refreshes
 * the grid and tells the PhotoPicker callback and the data-binding listener; programmatic
 * replacements only refresh the grid.
 */
package com.torvenix.pellanix.forum.widget.photoSelector.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import androidx.databinding.InverseBindingListener;

import app.core.common.base.picker.PhotoPicker;
import app.util.ImageLoaderUtils;

/**
 * The picked pictures of a post as a grid of thumbnails, each with a delete mark, and an "add" cell
 * while fewer than the maximum are picked. In action {@link #ACTION_SELECT} the add cell opens the
 * system picture chooser; the chosen pictures are copied into the app's cache, and their file paths
 * are what {@link #getPhotos()} gives.
 */
public class MultiPickResultView extends FrameLayout {
    /**
     * Only ACTION_SELECT shows the add cell and delete marks; ACTION_ONLY_SHOW, or any other
     * value, shows the pictures alone.
     */
    public static final int ACTION_SELECT = 1;
    public static final int ACTION_ONLY_SHOW = 2;
    /**
     * The chooser is started with this code and onActivityResult ignores any other, so the host
     * must forward the result unchanged.
     */
    public static final int REQUEST_CODE_PICK = 0x7A31;
    private static final int COLUMNS = 4;

    private final RecyclerView recyclerView;
    private final PhotoAdapter adapter = new PhotoAdapter();
    /**
     * Adapter position i shows photos.get(i); when the add cell shows, it sits at position
     * photos.size().
     */
    private final ArrayList<String> photos = new ArrayList<>();
    /**
     * Null until init; openChooser does nothing while it is null.
     */
    private Activity activity;
    private int action = ACTION_SELECT;
    /**
     * Caps updatePhotos and chooser results but not init: init with 12 paths and a maximum of 9
     * shows 12 pictures and no add cell.
     */
    private int maxCount = 9;
    private int addDrawable;
    private int deleteDrawable;
    private PhotoPicker.PhotoCallBack photoCallBack;
    private InverseBindingListener valueChangeListener;

    public MultiPickResultView(@NonNull Context context) {
        this(context, null);
    }

    public MultiPickResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiPickResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        recyclerView.setAdapter(adapter);
        // Nested scrolling is off, so the grid does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param action {@link #ACTION_SELECT} to pick and delete, {@link #ACTION_ONLY_SHOW} to show only
     * @param photos the pictures to show first, or null
     * @param maxCount the most pictures that can be picked
     */
    public void init(Activity activity, int action, @Nullable ArrayList<String> photos, int maxCount) {
        this.activity = activity;
        this.action = action;
        this.maxCount = maxCount;
        // The given list is copied into this view's own list, so later changes to the caller's
        // list do not reach the grid.
        this.photos.clear();
        if (photos != null) {
            this.photos.addAll(photos);
        }
        // Notifying also makes getItemCount re-check whether the add cell shows under the new
        // action and maximum.
        adapter.notifyDataSetChanged();
    }

    public void setAddDrawable(int resId) {
        addDrawable = resId;
        adapter.notifyDataSetChanged();
    }

    public void setDeleteDrawable(int resId) {
        deleteDrawable = resId;
        adapter.notifyDataSetChanged();
    }

    /** The picked pictures' paths, in the order shown. */
    public ArrayList<String> getPhotos() {
        // Returns the view's own list, not a copy: changing it refreshes neither the grid nor any
        // listener.
        return photos;
    }

    /** Shows these pictures instead of the ones picked so far (at most the maximum). */
    public void updatePhotos(@Nullable List<String> paths) {
        photos.clear();
        if (paths != null) {
            for (String path : paths) {
                // Extra paths are dropped: with a maximum of 9, twelve paths keep the first nine.
                if (photos.size() >= maxCount) break;
                photos.add(path);
            }
        }
        // Neither the callback nor the binding listener hears of this; only user changes go
        // through onPhotosChanged.
        adapter.notifyDataSetChanged();
    }

    /** Shows these pictures instead of the ones picked so far. */
    public void showPics(@Nullable List<String> paths) {
        updatePhotos(paths);
    }

    public void setPhotoCallBack(@Nullable PhotoPicker.PhotoCallBack callBack) {
        photoCallBack = callBack;
    }

    /** Data binding: the pictures' paths (two-way, with setPaths and setValueChangeListener). */
    public static List<String> getPaths(MultiPickResultView view) {
        // A copy, so the value the binding holds does not change when the user later adds or
        // deletes pictures.
        return new ArrayList<>(view.photos);
    }

    public static void setPaths(MultiPickResultView view, @Nullable List<String> paths) {
        // Equal content is skipped, so a value the binding writes back after onChange does not
        // rebuild the grid; null counts as equal to an empty list.
        if (paths == null ? view.photos.isEmpty() : paths.equals(view.photos)) return;
        view.updatePhotos(paths);
    }

    public static void setValueChangeListener(MultiPickResultView view, @Nullable InverseBindingListener listener) {
        view.valueChangeListener = listener;
    }

    /** The user added or removed pictures: the callback and the binding hear of it. */
    private void onPhotosChanged() {
        // The grid is refreshed before any listener runs, and the callback gets its own copy of
        // the list.
        adapter.notifyDataSetChanged();
        if (photoCallBack != null) {
            photoCallBack.onPhotosChanged(new ArrayList<>(photos));
        }
        if (valueChangeListener != null) {
            valueChangeListener.onChange();
        }
    }

    /** Takes the chooser's answer: the chosen pictures are added after the ones already picked. */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result of this view's own request that carries data is taken.
        if (requestCode != REQUEST_CODE_PICK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // Several chosen pictures come as clip data; a single one may come only as the intent's
        // data.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // Stops at the maximum. A picture whose copy fails takes no place, so with 7 of 9
            // picked and 4 chosen, the first two that copy are added.
            if (photos.size() >= maxCount) break;
            String path = copyToCache(uri);
            if (path != null) {
                photos.add(path);
            }
        }
        // Runs once per accepted result, even if every copy failed.
        onPhotosChanged();
    }

    private void openChooser() {
        if (activity == null) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Multiple choice is allowed only while more than one place is free: with 8 of 9 picked,
        // the chooser takes a single picture.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount - photos.size() > 1);
        // The answer goes to the activity, not to this view, which hears it only through
        // onActivityResult.
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_PICK);
    }

    /** A file path stays as it is; a content address is copied into the cache and its copy's path returned. */
    @Nullable
    private String copyToCache(@Nullable Uri uri) {
        if (uri == null) return null;
        // A file address, or one without a scheme, is used as a path directly, without copying.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // Copies go to a picked folder in the app cache; if that folder cannot be made, the
        // picture is skipped.
        File dir = new File(getContext().getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) return null;
        // The picture count grows after each added copy, so several copies made in the same
        // millisecond still get different names.
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + photos.size() + ".jpg");
        try (InputStream in = getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A resolver that gives no stream yields null, and the caller skips that picture.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean showsAddCell() {
        // At 9 of 9 pictures while picking, no add cell shows.
        return action == ACTION_SELECT && photos.size() < maxCount;
    }

    private static int dp(float value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }

    private final class PhotoAdapter extends RecyclerView.Adapter<PhotoHolder> {
        @NonNull
        @Override
        public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            FrameLayout cell = new FrameLayout(context);
            // Each cell is as high as a quarter of the parent's width, or 80dp before the parent
            // has a width: a 1080 px wide grid gives 270 px cells.
            int size = parent.getWidth() > 0 ? parent.getWidth() / COLUMNS : dp(80);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            cell.setPadding(dp(4), dp(4), dp(4), dp(4));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.parseColor("#F2F2F2"));
            cell.addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView delete = new ImageView(context);
            cell.addView(delete, new LayoutParams(dp(18), dp(18), Gravity.TOP | Gravity.END));
            return new PhotoHolder(cell, image, delete);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
            if (position >= photos.size()) {
                // Holders are reused between the add cell and picture cells, so the scale type,
                // delete mark and click listener are set anew on every bind.
                holder.image.setScaleType(ImageView.ScaleType.CENTER);
                holder.image.setImageResource(addDrawable);
                holder.delete.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v -> openChooser());
                return;
            }
            String path = photos.get(position);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderUtils.loadUrl(holder.itemView.getContext(), path, holder.image);
            // Clears a click listener that a reused add-cell holder may still carry.
            holder.itemView.setOnClickListener(null);
            if (action == ACTION_SELECT) {
                holder.delete.setVisibility(View.VISIBLE);
                holder.delete.setImageResource(deleteDrawable);
                holder.delete.setOnClickListener(v -> {
                    // The position is read at click time, since earlier deletions shift the cells;
                    // a holder no longer bound gives -1, and the check drops the click.
                    int at = holder.getBindingAdapterPosition();
                    if (at >= 0 && at < photos.size()) {
                        if (photoCallBack != null) {
                            // The callback hears the index before the picture is removed, while
                            // the list still holds it.
                            photoCallBack.onDelete(at);
                        }
                        photos.remove(at);
                        onPhotosChanged();
                    }
                });
            } else {
                holder.delete.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // One extra item for the add cell: 3 pictures picked in select mode give 4 items.
            return photos.size() + (showsAddCell() ? 1 : 0);
        }
    }

    private static final class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        PhotoHolder(@NonNull View itemView, ImageView image, ImageView delete) {
            super(itemView);
            this.image = image;
            this.delete = delete;
        }
    }
}
