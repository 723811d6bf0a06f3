/*
 * RecyclerView adapter for AuditImage items, each drawn as a photo cell with a visible delete
 * button. Binding loads i_img_url either as a remote URL or, otherwise, as a local file turned
 * into a Uri. Delete removes the item and rebinds the whole list. Tapping a photo opens
 * PhotoPreview over all image URLs at the tapped index. setImages and addImage change the same
 * list instance passed to the constructor.
 */
package h.d.a.h.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pellanix.greendaolib.bean.AuditImage;
import com.torvenix.pellanix.forum.R;

import app.util.DensityUtils;
import app.util.NetworkUtils;
import app.common.lib.component.ui.photopicker.PhotoPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AuditImageAdapter extends RecyclerView.Adapter<AuditImageAdapter.PhotoViewHolder> {

    /**
     * Held by reference, so the caller's list sees every removal and addition made here.
     */
    public ArrayList<AuditImage> images;
    public Fragment fragment;
    public Context context;

    public List<AuditImage> getImages() {
        return this.images;
    }

    public AuditImageAdapter(Context context, Fragment fragment, ArrayList<AuditImage> images) {
        this.context = context;
        this.fragment = fragment;
        this.images = images;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picker_photo_reply_comment, viewGroup, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // Adds 4 dp of padding, converted to pixels, on each side of the photo.
        int size = DensityUtils.dp2px(4f);
        PhotoViewHolder.getPhotoView(holder).setPadding(size, size, size, size);
        String remote_url = images.get(position).i_img_url;
        if(remote_url.contains("http")){
                NetworkUtils.instance.loadImage(context,remote_url,0,R.drawable.__picker_default_weixin,R. drawable.__picker_ic_broken_image_black_48dp,PhotoViewHolder.getPhotoView(holder));
        }else{
            Uri uri;
            //Android 7.0以上uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android 7.0, a FileProvider content Uri is built with the package name plus
                // ".FileProvider" as authority. That authority must match a provider declared by
                // the app, or the call throws.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", new File(remote_url));
            } else {
                uri = Uri.fromFile(new File(remote_url));
            }
            NetworkUtils.instance.loadImage(context,uri,0,R. drawable.__picker_default_weixin,R.drawable.__picker_ic_broken_image_black_48dp,PhotoViewHolder.getPhotoView(holder));
        }
        holder.deleteView.setVisibility(View.VISIBLE);
        holder.deleteView.setOnClickListener(view -> {
                // position is captured at bind time. notifyDataSetChanged rebinds every cell, so
                // after a removal each listener holds its current index.
                images.remove(position);
                notifyDataSetChanged();

        });
        PhotoViewHolder.getPhotoView(holder).setOnClickListener(blank -> {
            // The preview needs an Activity to start from; with any other context the tap does
            // nothing.
            if (context instanceof Activity) {
                ArrayList<String> remote_urls  = new ArrayList<>();
                for (AuditImage image : images) {
                    remote_urls.add(image.i_img_url);
                }
                // The preview gets all URLs in list order and starts on the tapped index. For
                // example, tapping the third cell sets current item 2.
                PhotoPreview
                        .builder()
                        .setPhotos(remote_urls)
                        .setAction(1)
                        .setCurrentItem(position)
                        .start((Activity) context);
            }
        });


    }



    public void setImages(List<AuditImage> images) {
        this.images.clear();

        if (images != null && images.size() > 0) {
            this.images.addAll(images);
        }

        notifyDataSetChanged();
    }

    public void addImage(AuditImage imageItem) {
        // With a null list nothing is added, but the adapter is still notified.
        if (this.images != null) {
            this.images.add(imageItem);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoView;
        public View selectedView;
        public View coverView;
        public View deleteView;
        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_photo);
            selectedView = itemView.findViewById(R.id.v_selected);
            // Selection marker, cover and delete button start hidden; onBindViewHolder then shows
            // the delete button.
            selectedView.setVisibility(View.GONE);
            coverView = itemView.findViewById(R.id.cover);
            coverView.setVisibility(View.GONE);
            deleteView = itemView.findViewById(R.id.v_delete);
            deleteView.setVisibility(View.GONE);
        }

        public static ImageView getPhotoView(PhotoViewHolder holder) {
            return holder.photoView;
        }
    }

}
