/*
 * Upload contracts: the service submits and saves video data and fetches upload info, the actions
 * start, submit or cancel an upload, and the listener receives the upload info or a raw envelope.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.eventbus.braroria.GVUploadInfo;
import com.torvenix.pellanix.forum.bean.DataObject;

import java.util.Map;

import io.reactivex.Flowable;

/**
 * 上传 API（Service + Actions + Callbacks）
 */
public class UploadApi {

    public interface UploadService {
        /**
         * Values are Object, so a map entry need not be a string, unlike most other services in
         * this package.
         */
        Flowable<GVDataObject> submitVideo(Map<String, Object> values);

        /**
         * Returns DataObject from a different bean package, not GVDataObject, and takes a single
         * string.
         */
        Flowable<DataObject<GVUploadInfo>> fetchUploadInfo(String info);


        Flowable<GVDataObject> saveVideoInfo(Map<String, Object> values);
    }

    public interface UploadActions {
        void uploadVideo(String videoFileName,String key,
                String token,
                String title,
                String desc,
                String cover_addres,
                int category_id,
                int types,
                long playtime
                );

        void cancelUpload();
        void submitUpload(Map<String, Object> params);
    }

    public interface UploadCallback {
        // 上传相关 token/key 等信息
        void onUploadInfo(GVUploadInfo info);
        // 通用
        void onResult(GVDataObject result);

    }

}
