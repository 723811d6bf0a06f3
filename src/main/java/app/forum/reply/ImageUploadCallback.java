/*
 * Handles the result of an image upload to object storage for a comment reply dialog. On success
 * it builds the public URL from the configured base URL and the request's object key. It reads the
 * width and height from the key string, and adds an AuditImage to the dialog's photo adapter on
 * the photo list's UI thread. The image is linked to the reply record when the dialog has one.
 */
package app.forum.reply;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pellanix.greendaolib.bean.AuditImage;

import app.core.base.config.AppConfig;
import app.forum.util.OssUploader;

public class ImageUploadCallback implements OssUploader.UploadListener {
    public final CommentReplyDialog owner;

    public ImageUploadCallback(CommentReplyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onUploadSuccess(String objectKey, PutObjectRequest file, PutObjectResult result) {
        final String imageUrl = AppConfig.staticFileBaseUrl + file.getObjectKey();
        // The key must contain "w_<width>@" and end with "h_<height>". For "pic_w_640@h_480",
        // width is "640" and height is "480".
        int idx = objectKey.indexOf("w_");
        int idx1 = objectKey.indexOf("@");
        int idx2 = objectKey.indexOf("h_");
        final String width = objectKey.substring(idx + 2, idx1);
        final String height = objectKey.substring(idx2 + 2);

        if (CommentReplyDialog.getPhotoList(owner) != null) {
            // View.post runs the adapter update on the UI thread. The null checks are repeated
            // inside because the dialog's views can change before the Runnable runs.
            CommentReplyDialog.getPhotoList(owner).post(new Runnable() {
                @Override
                public void run() {
                    if (CommentReplyDialog.getPhotoAdapter(owner) != null) {
                        AuditImage image = new AuditImage();
                        if (CommentReplyDialog.getReplyTable(owner) != null) {
                            image.setAuditReplyId(CommentReplyDialog.getReplyTable(owner).id);
                        }
                        image.setI_img_url(imageUrl);
                        image.setI_width(width);
                        image.setI_height(height);
                        image.setI_upload_image_url(imageUrl);
                        CommentReplyDialog.getPhotoAdapter(owner).addImage(image);
                    }
                }
            });
        }
    }

    @Override
    public void onUploadError(PutObjectRequest file, ClientException error, ServiceException response) {
    }
}
