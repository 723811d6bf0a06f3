package stubserver;

import static stubserver.Json.obj;

/** Services shared by many screens, including the URLs the app builds itself from its domains. */
final class CommonRoutes {
    private CommonRoutes() {
    }

    static void register(Router r) {
        // where an upload of the module goes (the OSS stand-in stores nothing remote)
        r.get("api/public/v1/aliyun/oss/get-upload-info", q -> {
            String module = q.param("systemModule", "COMMON");
            String userId = q.param("userId", "0");
            String path = module.toLowerCase() + "/" + userId + "/";
            return obj("imagesBucket", "stub-images", "imagesUploadPath", "images/" + path,
                    "apkBucket", "stub-apk", "apkUploadPath", "apk/" + path);
        });
        // how many friends the user has invited
        r.get("v3571/api/userInvitation/count", q -> {
            String userId = Store.str(q.requireUser(), "id");
            return q.store.where("invitations", i -> userId.equals(Store.str(i, "inviterId"))).size();
        });
    }
}
