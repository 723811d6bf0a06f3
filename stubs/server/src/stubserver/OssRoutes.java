package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the cloud storage the app uploads to (Aliyun OSS, endpoint OSS_ENDPOINT in the
 * app's settings) and for the app's call that hands out where and with what to upload.
 *
 * <p>get-upload-info is read three ways by the app from the one address: as ApiResponse
 * (content: buckets and paths), as the video service's DataObject (data: the same) and, by the
 * OSS SDK's OSSAuthCredentialsProvider, as an STS answer (StatusCode, AccessKeyId,
 * AccessKeySecret, SecurityToken, Expiration). Credentials go to stored users only; others get
 * StatusCode 403.
 *
 * <p>Objects are addressed path-style, as the SDK does against an IP endpoint:
 * /{bucket}/{key}. PutObject, the multipart calls of the resumable upload (InitiateMultipartUpload,
 * UploadPart, ListParts, CompleteMultipartUpload, AbortMultipartUpload), HeadObject and GetObject
 * are served; the bytes are kept in the store (ossObjects, ossUploads). A write must carry a
 * security token handed out here (it carries its user, module and expiry, sealed), for a key under
 * that user's and module's upload paths; else it is refused with 403 AccessDenied. Signatures are not checked. The same bytes are served at
 * static/{key} (the address the app builds from its static-file domain).
 */
final class OssRoutes {
    static final String IMAGES_BUCKET = "stub-images";
    static final String APK_BUCKET = "stub-apk";
    static final String VIDEOS_BUCKET = "stub-videos";

    private OssRoutes() {
    }

    static void register(Router r) {
        r.get("api/public/v1/aliyun/oss/get-upload-info", OssRoutes::uploadInfo);
    }

    /** Buckets and paths of the module for the user, and an STS token to upload with. */
    private static Object uploadInfo(Request q) {
        String module = q.param("systemModule", "COMMON");
        String userId = q.param("userId", "0");
        JsonObject info = obj(
                "imagesBucket", IMAGES_BUCKET, "imagesUploadPath", path("images", module, userId),
                "apkBucket", APK_BUCKET, "apkUploadPath", path("apk", module, userId),
                "videosBucket", VIDEOS_BUCKET, "videosUploadPath", path("videos", module, userId));
        JsonObject answer = Json.envelope(200, "成功", info);
        answer.add("data", info.deepCopy());
        if (q.store.byId("users", userId) == null) {
            answer.addProperty("StatusCode", 403);
            answer.addProperty("ErrorCode", "AccessDenied");
            answer.addProperty("ErrorMessage", "no upload credentials for user " + userId);
            return new Json.Raw(answer);
        }
        String expiration = Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString();
        answer.addProperty("StatusCode", 200);
        answer.addProperty("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
        answer.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        answer.addProperty("SecurityToken", token(userId + "|" + module + "|" + expiration));
        answer.addProperty("Expiration", expiration);
        return new Json.Raw(answer);
    }

    /**
     * A security token that carries what it allows (user, module, expiry) and a seal over them,
     * so that it stays good across restarts of the stand-in, as the SDK keeps it until it expires.
     */
    private static String token(String grant) {
        String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(grant.getBytes(StandardCharsets.UTF_8));
        return payload + "." + seal(payload);
    }

    /** The grant (user|module|expiry) a token carries, or null when it was not handed out here. */
    private static String[] grant(String token) {
        int dot = token == null ? -1 : token.indexOf('.');
        if (dot < 0 || !seal(token.substring(0, dot)).equals(token.substring(dot + 1))) return null;
        String[] grant = new String(Base64.getUrlDecoder().decode(token.substring(0, dot)), StandardCharsets.UTF_8).split("\\|");
        return grant.length == 3 ? grant : null;
    }

    private static String seal(String payload) {
        try {
            StringBuilder hex = new StringBuilder();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("stub-oss|" + payload).getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < 12; i++) hex.append(String.format("%02x", digest[i]));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String path(String kind, String module, String userId) {
        return kind + "/" + module.toLowerCase(Locale.ROOT) + "/" + userId;
    }

    private static boolean isBucket(String name) {
        return IMAGES_BUCKET.equals(name) || APK_BUCKET.equals(name) || VIDEOS_BUCKET.equals(name);
    }

    /**
     * Serves r when it addresses an object or a bucket of the storage (or static/{key} of an
     * uploaded object); false leaves it to the other routes.
     */
    static boolean serve(HttpExchange ex, Request r, byte[] body) throws IOException {
        int slash = r.path.indexOf('/');
        String first = slash < 0 ? r.path : r.path.substring(0, slash);
        Store store = r.store;
        if (r.method.equals("GET") && first.equals("static") && slash > 0) {
            JsonObject o = store.first("ossObjects", x -> r.path.substring(slash + 1).equals(Store.str(x, "key")));
            if (o == null) return false;
            sendObject(ex, o, true);
            return true;
        }
        if (!isBucket(first) || slash < 0) return false;
        String bucket = first;
        String key = r.path.substring(slash + 1);
        String uploadId = r.params.get("uploadId");
        synchronized (store) {
            switch (r.method) {
                case "GET":
                case "HEAD": {
                    if (uploadId != null) {
                        listParts(ex, store, bucket, key, uploadId);
                        return true;
                    }
                    JsonObject o = object(store, bucket, key);
                    if (o == null) {
                        error(ex, 404, "NoSuchKey", "The specified key does not exist.", r.method.equals("HEAD"));
                    } else {
                        sendObject(ex, o, r.method.equals("GET"));
                    }
                    return true;
                }
                case "PUT":
                case "POST":
                case "DELETE":
                    break;
                default:
                    error(ex, 405, "MethodNotAllowed", "The specified method is not allowed.", false);
                    return true;
            }
            String refusal = refusal(r, bucket, key);
            if (refusal != null) {
                error(ex, 403, "AccessDenied", refusal, false);
                return true;
            }
            if (r.method.equals("PUT") && uploadId == null) {
                String etag = putObject(store, bucket, key, body, r.headers.get("content-type"));
                reply(ex, 200, etag, null);
            } else if (r.method.equals("POST") && r.params.containsKey("uploads")) {
                String id = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
                store.add("ossUploads", obj("uploadId", id, "bucket", bucket, "key", key,
                        "contentType", r.headers.get("content-type"), "parts", new JsonObject()));
                reply(ex, 200, null, "<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>"
                        + xml(key) + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
            } else {
                JsonObject upload = upload(store, bucket, key, uploadId);
                if (upload == null) {
                    error(ex, 404, "NoSuchUpload", "The specified upload does not exist.", false);
                } else if (r.method.equals("PUT")) {
                    String number = r.params.getOrDefault("partNumber", "1");
                    String etag = etag(body);
                    upload.getAsJsonObject("parts").add(number, obj("etag", etag,
                            "size", body.length, "data", Base64.getEncoder().encodeToString(body)));
                    reply(ex, 200, etag, null);
                } else if (r.method.equals("DELETE")) {
                    store.remove("ossUploads", u -> u == upload);
                    reply(ex, 204, null, null);
                } else {
                    complete(ex, store, upload);
                }
            }
            return true;
        }
    }

    /** Why a write is refused (no or unknown token, or a key outside its upload paths), or null. */
    private static String refusal(Request r, String bucket, String key) {
        String[] grant = grant(r.headers.get("x-oss-security-token"));
        if (grant == null) return "The security token you provided is invalid.";
        if (Instant.parse(grant[2]).isBefore(Instant.now())) {
            return "The security token you provided has expired.";
        }
        String userId = grant[0];
        String module = grant[1];
        String kind = bucket.equals(IMAGES_BUCKET) ? "images" : bucket.equals(APK_BUCKET) ? "apk" : "videos";
        if (!key.startsWith(path(kind, module, userId) + "/")) {
            return "You have no right to access this object because of bucket acl.";
        }
        return null;
    }

    private static JsonObject object(Store store, String bucket, String key) {
        return store.first("ossObjects", o -> bucket.equals(Store.str(o, "bucket")) && key.equals(Store.str(o, "key")));
    }

    private static JsonObject upload(Store store, String bucket, String key, String uploadId) {
        return uploadId == null ? null : store.first("ossUploads", u -> uploadId.equals(Store.str(u, "uploadId"))
                && bucket.equals(Store.str(u, "bucket")) && key.equals(Store.str(u, "key")));
    }

    private static String putObject(Store store, String bucket, String key, byte[] data, String contentType) {
        store.remove("ossObjects", o -> bucket.equals(Store.str(o, "bucket")) && key.equals(Store.str(o, "key")));
        String etag = etag(data);
        store.add("ossObjects", obj("bucket", bucket, "key", key, "size", data.length, "etag", etag,
                "contentType", contentType == null ? "application/octet-stream" : contentType,
                "lastModified", Instant.now().toString(), "data", Base64.getEncoder().encodeToString(data)));
        return etag;
    }

    private static void listParts(HttpExchange ex, Store store, String bucket, String key, String uploadId) throws IOException {
        JsonObject upload = upload(store, bucket, key, uploadId);
        if (upload == null) {
            error(ex, 404, "NoSuchUpload", "The specified upload does not exist.", false);
            return;
        }
        StringBuilder out = new StringBuilder("<ListPartsResult><Bucket>").append(bucket).append("</Bucket><Key>")
                .append(xml(key)).append("</Key><UploadId>").append(uploadId)
                .append("</UploadId><PartNumberMarker>0</PartNumberMarker><MaxParts>1000</MaxParts><IsTruncated>false</IsTruncated>");
        int last = 0;
        for (int n : partNumbers(upload)) {
            JsonObject part = upload.getAsJsonObject("parts").getAsJsonObject(String.valueOf(n));
            out.append("<Part><PartNumber>").append(n).append("</PartNumber><LastModified>")
                    .append(Instant.now().truncatedTo(ChronoUnit.SECONDS)).append("</LastModified><ETag>")
                    .append(Store.str(part, "etag")).append("</ETag><Size>").append(Store.num(part, "size"))
                    .append("</Size></Part>");
            last = n;
        }
        out.append("<NextPartNumberMarker>").append(last).append("</NextPartNumberMarker></ListPartsResult>");
        reply(ex, 200, null, out.toString());
    }

    /** The parts in order become the object; the upload is over. */
    private static void complete(HttpExchange ex, Store store, JsonObject upload) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int n : partNumbers(upload)) {
            data.writeBytes(Base64.getDecoder().decode(Store.str(upload.getAsJsonObject("parts").getAsJsonObject(String.valueOf(n)), "data")));
        }
        String bucket = Store.str(upload, "bucket");
        String key = Store.str(upload, "key");
        String etag = putObject(store, bucket, key, data.toByteArray(), Store.str(upload, "contentType"));
        store.remove("ossUploads", u -> u == upload);
        reply(ex, 200, null, "<CompleteMultipartUploadResult><Location>/" + bucket + "/" + xml(key)
                + "</Location><Bucket>" + bucket + "</Bucket><Key>" + xml(key) + "</Key><ETag>" + etag
                + "</ETag></CompleteMultipartUploadResult>");
    }

    private static List<Integer> partNumbers(JsonObject upload) {
        List<Integer> numbers = new ArrayList<>();
        for (String n : upload.getAsJsonObject("parts").keySet()) numbers.add(Integer.parseInt(n));
        numbers.sort(null);
        return numbers;
    }

    private static void sendObject(HttpExchange ex, JsonObject o, boolean withBody) throws IOException {
        byte[] data = Base64.getDecoder().decode(Store.str(o, "data"));
        exact(ex, "Content-Type", Store.str(o, "contentType"));
        exact(ex, "ETag", Store.str(o, "etag"));
        exact(ex, "Last-Modified", java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME
                .format(Instant.parse(Store.str(o, "lastModified")).atZone(java.time.ZoneOffset.UTC)));
        exact(ex, "x-oss-request-id", requestId());
        if (!withBody) {
            exact(ex, "Content-Length", String.valueOf(data.length));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static void error(HttpExchange ex, int code, String errorCode, String message, boolean head) throws IOException {
        if (head) {
            exact(ex, "x-oss-request-id", requestId());
            ex.sendResponseHeaders(code, -1);
            ex.close();
            return;
        }
        reply(ex, code, null, "<Error><Code>" + errorCode + "</Code><Message>" + xml(message)
                + "</Message><RequestId>" + requestId() + "</RequestId><HostId>127.0.0.1</HostId></Error>");
    }

    private static void reply(HttpExchange ex, int code, String etag, String xmlBody) throws IOException {
        exact(ex, "x-oss-request-id", requestId());
        if (etag != null) exact(ex, "ETag", etag);
        byte[] out = xmlBody == null ? new byte[0]
                : ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xmlBody).getBytes(StandardCharsets.UTF_8);
        if (xmlBody != null) exact(ex, "Content-Type", "application/xml");
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Sets a response header with its name spelt as given: the JDK server writes "Content-type",
     * "Etag", but the SDK looks its response headers up case-sensitively ("Content-Type" before
     * parsing a CompleteMultipartUpload answer). Needs jdk.httpserver's package opened
     * (surefire's argLine); without it the name stays as the JDK spells it.
     */
    @SuppressWarnings("unchecked")
    private static void exact(HttpExchange ex, String name, String value) {
        Headers headers = ex.getResponseHeaders();
        headers.set(name, value);
        try {
            java.lang.reflect.Field field = Headers.class.getDeclaredField("map");
            field.setAccessible(true);
            Map<String, List<String>> map = (Map<String, List<String>>) field.get(headers);
            List<String> values = map.remove(name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1).toLowerCase(Locale.ROOT));
            map.put(name, values);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // the package is not opened: the JDK's spelling stays
        }
    }

    /** "MD5" in upper-case hex, quoted, as the storage gives ETags. */
    private static String etag(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02X", b));
            return hex.append('"').toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String requestId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase(Locale.ROOT);
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
