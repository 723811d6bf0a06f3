package app.forum.util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pellanix.greendaolib.bean.AuditApp;
import com.pellanix.greendaolib.bean.AuditImage;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

@SuppressWarnings("all")
public class BbcodeConverter {

    /**
     * Every literal copy of this and PARAGRAPH_END is deleted by replacePlaceholders as its last
     * step.
     */
    public static final String PARAGRAPH_START = "<p>";
    public static final String PARAGRAPH_END = "</p>";

    /**
     * The greedy .* spans from the first [bmapp] to the last [/bmapp] on one line, because . does
     * not match a line break, so several markers on one line form a single match.
     */
    public static final String BMAPP_PATTERN = "\\[bmapp].*\\[/bmapp]";
    /**
     * Matches digits directly followed by '['. extractAppIds cuts the bracket off, so "123[" gives
     * "123".
     */
    public static final String APP_ID_PATTERN = "\\d+\\[";
    public static final String IMG_TAG_START = "[img]";
    public static final String IMG_TAG_END = "[/img]";
    /**
     * Placeholders are built as start + index + close, e.g. <!--IMG0-->.
     */
    public static final String IMG_COMMENT_START = "<!--IMG";
    public static final String COMMENT_CLOSE = "-->";
    public static final String VIDEO_TAG_START = "[video]";
    public static final String VIDEO_TAG_END = "[/video]";
    public static final String VIDEO_COMMENT_START = "<!--VIDEO";
    public static final String VIDEO_COMMENT_CLOSE = "-->";
    public static final String BMAPP_TAG_START = "[bmapp]";
    public static final String BMAPP_TAG_END = "[/bmapp]";
    public static final String APP_COMMENT_START = "<!--APP";
    public static final String APP_COMMENT_CLOSE = "-->";

    /**
     * Returns ids in text order, with duplicates kept. Example: "[bmapp]5[/bmapp] hi
     * [bmapp]7[/bmapp]" is one greedy match, in which "5[" and "7[" yield ["5","7"]. Any digits
     * right before a '[' inside the span count, including digits in text between two markers on
     * the same line.
     */
    public static List<String> extractAppIds(String text) {
        Pattern pattern_bmapp = Pattern.compile(BMAPP_PATTERN);
        Matcher matcher = pattern_bmapp.matcher(text);
        List<String> findArr = new ArrayList<>();
        while (matcher.find()) {
            String res = matcher.group();
            findArr.add(res);
        }
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < findArr.size(); i++) {
            Pattern pattern_app_id = Pattern.compile(APP_ID_PATTERN);
            Matcher matcher_app_id = pattern_app_id.matcher(findArr.get(i));
            while (matcher_app_id.find()) {
                stringList.add(matcher_app_id.group().substring(0, matcher_app_id.group().length() - 1));
            }
        }
        return stringList;
    }

    /**
     * App markers are replaced before image and video markers, each by its list index. When the
     * html holds neither [img] nor [video], the JSON strings are never parsed. Parsing the image
     * JSON can read files or download .webp data to get sizes, though only each url is used here.
     */
    public static String restorePlaceholders(String html, String imgJson, String videoJson) {
        List<String> list = new ArrayList<String>();
        //先应用
        if (html.contains(BMAPP_TAG_START)) {
            list = BbcodeConverter.extractAppIds(html);
            html = restoreAppPlaceholders(list, html);
        }
        // 结果填回占位
        if (html.contains(IMG_TAG_START) || html.contains(VIDEO_TAG_START)) {
            List<String> vl = parseStringList(videoJson);
            html = replacePlaceholders(parseImageInfos(imgJson), vl, html);
        }
        return html;
    }

    /**
     * A video counts only when its data-type, before any "_title_", is exactly "bbcode-video".
     * Example: "bbcode-video_title_Intro" splits into ["bbcode-video","Intro"], and that element's
     * class is kept, even if empty.
     */
    public static String extractVideoClasses(String html) {
        Document doc = Jsoup.parse(html);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> el = doc.getElementsByTag("video");
        List<String> videoClass = new ArrayList<>();
        for (int i = 0; i < el.size(); i++) {
            String type = el.get(i).attr("data-type").trim();
            String[] dataType = type.split("_title_");
            if (dataType[0].equals("bbcode-video")) {
                String clazz = el.get(i).attr("class");
                videoClass.add(clazz);
            }
        }
        return new JSONArray(videoClass).toString();
    }

    /**
     * Unlike the class and title extractors, every video element is included, with "" for a
     * missing poster, so index i matches the i-th video tag in the document.
     */
    public static String extractVideoPosters(String html) {
        Document doc = Jsoup.parse(html);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> el = doc.getElementsByTag("video");
        List<String> videoPosters = new ArrayList<>();
        for (int i = 0; i < el.size(); i++) {
            String poster = el.get(i).attr("poster").trim();
            videoPosters.add(poster);
        }
        return new JSONArray(videoPosters).toString();
    }

    /**
     * A title is added only when data-type has a non-empty part after "_title_", and the part
     * before it is not checked. This array can therefore be shorter than the class or poster
     * arrays, and its indexes need not line up with theirs.
     */
    public static String extractVideoTitles(String html) {
        Document doc = Jsoup.parse(html);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> els = doc.getElementsByTag("video");
        List<String> videoTitles = new ArrayList<>();
        for (Element el : els) {
            String type = el.attr("data-type").trim();
            String[] dataType = type.split("_title_");
            if (dataType.length > 1 && !TextUtils.isEmpty(dataType[1])) {
                videoTitles.add(dataType[1]);
            }

        }
        return new JSONArray(videoTitles).toString();
    }


    /**
     * Returns null unless the path ends in ".webp" (case-sensitive) and its bytes could be
     * downloaded.
     */
    public static int[] readWebpSize(String filePath){
        byte[] buffer = null;
        int[] wh = null;
        if(!filePath.endsWith(".webp")) return wh;
        if(filePath.startsWith("http")){
            HttpURLConnection conn = null;
            InputStream inStream = null;
            try {
                URL url = new URL(filePath);
                //打开链接
                conn = (HttpURLConnection)url.openConnection();
                //设置请求方式为"GET"
                conn.setRequestMethod("GET");
                //超时响应时间为5秒
                conn.setConnectTimeout(5 * 1000);
                //通过输入流获取图片数据
                inStream = conn.getInputStream();
                //得到图片的二进制数据，以二进制封装得到数据，具有通用性
                buffer = readStream(inStream);
            } catch (Exception e) {
                // Any failure, such as a malformed URL or a network error, leaves buffer null, so
                // the method returns null.
                e.printStackTrace();
            } finally {
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (Exception ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            if (buffer == null) {
                return null;
            }
        }
        if(buffer == null) return null;
        // Each dimension is two bytes in little-endian order, masked with 0xFF to undo sign
        // extension. Example: byte 26 = 0x80 (-128 as a Java byte) and byte 27 = 0x02 give (0x02
        // << 8) | 0x80 = 640.
        int width = ((0x000000FF & buffer[27]) << 8) | (0x000000FF & buffer[26]);
        int height = ((0x000000FF & buffer[29]) << 8) | (0x000000FF & buffer[28]);
        wh = new int[]{width, height};
        return wh;
    }

    /**
     * Expects a JSON array of strings such as ["a","b"]. Arrays.asList returns a fixed-size list
     * backed by the parsed array, so add or remove throws UnsupportedOperationException.
     */
    public static List<String> parseStringList(String keep) {
        Gson gson = new Gson();
        String[] mStringArray = gson.fromJson(keep, String[].class);
        return Arrays.asList(mStringArray);
    }

    public static List<ImageInfo> parseImageInfos(String keep) {
        Gson gson = new Gson();
        String[] mStringArray = gson.fromJson(keep, String[].class);
        List<String> list = Arrays.asList(mStringArray);
        List<ImageInfo> imageInfos = new ArrayList<>();
        for (String imageUrl : list) {
            ImageInfo imageInfo = new ImageInfo();
            if (imageUrl.indexOf("?w_") != -1) {
                String[] mImageArr = imageUrl.split("\\?w_|@h_");
                imageInfo.setUrl(mImageArr[0]);
                imageInfo.setWidth(mImageArr[1]);
                imageInfo.setHeight(mImageArr[2]);
            }else {
                if(imageUrl.indexOf("?") != -1){
                    // Example: "a.png?", from an empty wh attribute, becomes "a.png".
                    imageUrl = imageUrl.split("\\?")[0];
                }
                boolean left = !imageUrl.toLowerCase().endsWith(".webp");
                if (left) {
                    int[] arr = readImageSize(imageUrl);
                    imageInfo.setUrl(imageUrl);
                    if (arr != null) {
                        imageInfo.setWidth(String.valueOf(arr[0]));
                        imageInfo.setHeight(String.valueOf(arr[1]));
                    }
                }else{
                    int[] arr = readWebpSize(imageUrl);
                    imageInfo.setUrl(imageUrl);
                    if (arr != null) {
                        imageInfo.setWidth(String.valueOf(arr[0]));
                        imageInfo.setHeight(String.valueOf(arr[1]));
                    }
                }
            }
            imageInfos.add(imageInfo);
        }
        return imageInfos;
    }

    /**
     * inJustDecodeBounds makes BitmapFactory read only the image header, so no pixel memory is
     * allocated. The argument is a file path, not a URL. For a file it cannot decode,
     * BitmapFactory sets outWidth and outHeight to -1, so {-1, -1} comes back rather than null.
     */
    public static int[] readImageSize(String bm) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(bm, options);
            return new int[]{options.outWidth, options.outHeight};
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将html中的http://、https://、www.裸链接包装为链接标签
     */
    public static String linkifyUrls(String html) {
        String httpNeed = "http://";
        String httpsNeed = "https://";
        String wwwNeed = "www.";

        // Each existing anchor gets class and href built from its text, so its URL appears after
        // `<a class="`, after `[zk]` and after `">`. Those three spots are exactly what the
        // masking below looks for.
        html = markLinkAnchors(html);

        if (html.contains(httpNeed)) {
            html = html.replaceAll("<a class=\"" + httpNeed, "<a class=\"bamen_http").replaceAll("zk]" + httpNeed, "zk]bamen_http").replaceAll("\"" + ">" + httpNeed, "\"" + ">bamen_http");
            html = BbcodeConverter.fixUrlPrefixes(html, httpNeed);
            html = html.replaceAll("<a class=\"bamen_http", "<a class=\"" + httpNeed).replaceAll("zk]bamen_http", "zk]" + httpNeed).replaceAll("\"" + ">bamen_http", "\"" + ">" + httpNeed);
        }
        if (html.contains(httpsNeed)) {
            html = html.replaceAll("<a class=\"" + httpsNeed, "<a class=\"bamen_https").replaceAll("zk]" + httpsNeed, "zk]bamen_https").replaceAll("\"" + ">" + httpsNeed, "\"" + ">bamen_https");
            html = BbcodeConverter.fixUrlPrefixes(html, httpsNeed);
            html = html.replaceAll("<a class=\"bamen_https", "<a class=\"" + httpsNeed).replaceAll("zk]bamen_https", "zk]" + httpsNeed).replaceAll("\"" + ">bamen_https", "\"" + ">" + httpsNeed);
        }
        if (html.contains(wwwNeed)) {
            int firstWwwIndex = html.indexOf(wwwNeed);
            if (firstWwwIndex != 0) {
                if (firstWwwIndex > httpNeed.length()){
                    String httpStr = html.substring((firstWwwIndex - httpNeed.length()), firstWwwIndex);
                    if (!httpStr.equals(httpNeed) && !httpStr.equals("ttps://")) {
                        html = html.replaceAll("<a class=\"" + wwwNeed, "<a class=\"bamen_www").replaceAll("zk]" + wwwNeed, "zk]bamen_www").replaceAll("\"" + ">" + wwwNeed, "\"" + ">bamen_www");
                        html = BbcodeConverter.fixUrlPrefixes(html, wwwNeed);
                        html = html.replaceAll("<a class=\"bamen_www", "<a class=\"" + wwwNeed).replaceAll("zk]bamen_www", "zk]" + wwwNeed).replaceAll("\"" + ">bamen_www", "\"" + ">" + wwwNeed);
                    }
                }
            }
        }
        return html;
    }

    /**
     * Overwrites each anchor's class with its text and its href with "bm:/bbcode-link/[zk]" + text
     * + "[zk]". The body's inner HTML is returned, so the html, head and body wrappers that
     * Jsoup.parse adds are dropped.
     */
    public static String markLinkAnchors(String html) {
        Document doc = Jsoup.parse(html);
        // Pretty printing is off, so the serialised HTML keeps the input's whitespace and line
        // breaks.
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> els = doc.getElementsByTag("a");

        for (Element el : els) {
            String link = el.text();
            el.attr("class", link);
            el.attr("href", "bm:/bbcode-link/[zk]" + link + "[zk]");
        }
        ArrayList<Element> bodies = doc.getElementsByTag("body");
        html = bodies.get(0).html();
        return html;
    }

    /**
     * 将html转为bbcode
     */
    public static String convertHtmlToBbcode(String html) {
        Document doc = Jsoup.parse(html);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> els = doc.getElementsByTag("img");
        for (Element el : els) {
            String type = el.attr("data-type").trim();
            // App, user and post images all become the same [bmapp]id[/bmapp] marker, so the
            // marker alone does not show the kind. buildAuditApps records the kind through status
            // instead.
            if (type.equals("bbcode-app")) {
                String appid = el.attr("data-app-id");
                if (!TextUtils.isEmpty(appid)) {
                    el.html("[bmapp]" + appid + "[/bmapp]");
                    // html() puts the marker text inside the img, and unwrap() then removes the
                    // img while leaving that text in its place. Elements with an empty id or src
                    // stay as img tags.
                    el.unwrap();
                }
            } else if ("bbcode-user".equals(type)) {
                String userId = el.attr("data-user-id");
                if (!TextUtils.isEmpty(userId)) {
                    el.html("[bmapp]" + userId + "[/bmapp]");
                    el.unwrap();
                }
            } else if ("bbcode-post".equals(type)) {
                String userId = el.attr("data-post-id");
                if (!TextUtils.isEmpty(userId)) {
                    el.html("[bmapp]" + userId + "[/bmapp]");
                    el.unwrap();
                }
            } else if (type.equals("bbcode-img")) {
                String imgUrl = el.attr("src");
                if (!TextUtils.isEmpty(imgUrl)) {
                    el.html(IMG_TAG_START + imgUrl + IMG_TAG_END);
                    el.unwrap();
                }

            }
        }
        ArrayList<Element> bodies = doc.getElementsByTag("body");
        html = bodies.get(0).html();
        // Only the exact string "<img>" is removed, so img tags that still have attributes stay in
        // the output.
        html = html.replaceAll("<img>", "");
        return html;
    }

    /**
     * Each video whose data-type before "_title_" is "bbcode-video" and that has a non-empty class
     * becomes [video]class[/video] in its place. html() replaces the element's children, so nested
     * sources are dropped along with the title and poster.
     */
    public static String convertVideoHtmlToBbcode(String html) {

        Document doc = Jsoup.parse(html);
        doc.outputSettings().prettyPrint(false);

        ArrayList<Element> els = doc.getElementsByTag("video");

        for (Element el : els) {
            String type = el.attr("data-type").trim();
            String[] dataType = type.split("_title_");
            if (dataType[0].equals("bbcode-video")) {
                String clazz = el.attr("class");
                if (!TextUtils.isEmpty(clazz)) {
                    el.html(VIDEO_TAG_START + clazz + VIDEO_TAG_END);
                    el.unwrap();
                }
            }
        }
        ArrayList<Element> bodies = doc.getElementsByTag("body");
        html = bodies.get(0).html();
        // This turns every "&amp;" into "&", and removes any other "amp;" in the text as well.
        html = html.replace("amp;", "");
        // Only the exact strings "<video>" and "</video>" are removed.
        html = html.replaceAll("<video>", "");
        html = html.replaceAll("</video>", "");
        return html;
    }

    /**
     * Each entry is src + "?" + the wh attribute. For example, src "a.png" with wh "w_100@h_50"
     * gives "a.png?w_100@h_50", the form parseImageInfos splits. A missing wh yields "a.png?",
     * which makes parseImageInfos measure the image itself.
     */
    public static String extractImageSizes(String html) {
        Document doc = Jsoup.parse(html);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> els = doc.getElementsByTag("img");
        List<String> imgJson = new ArrayList<>();
        for (Element el : els) {
            String type = el.attr("data-type").trim();
            if (type.equals("bbcode-img")) {
                String imgUrl = el.attr("src");
                String wh = el.attr("wh");
                imgJson.add(imgUrl + "?" + wh);
            }
        }
        return new JSONArray(imgJson).toString();
    }

    /**
     * [img]url[/img] for images[i] becomes <!--IMGi-->, and [video]url[/video] for videoUrls[i]
     * becomes <!--VIDEOi-->. String.replace swaps every occurrence, so a URL listed twice is
     * replaced under its first index and the later entry finds nothing. Markers whose URL is not
     * in either list are left as they are.
     */
    public static String replacePlaceholders(List<ImageInfo> images, List<String> videoUrls, String html) {
        if (!images.isEmpty()) {
            for (int i = 0; i < images.size(); i++) {
                html = html.replace(IMG_TAG_START + images.get(i).getUrl() + IMG_TAG_END, (IMG_COMMENT_START + i + COMMENT_CLOSE));
            }
        }
        if (!videoUrls.isEmpty()) {
            for (int i = 0; i < videoUrls.size(); i++) {
                html = html.replace(VIDEO_TAG_START + videoUrls.get(i) + VIDEO_TAG_END, (VIDEO_COMMENT_START + i + VIDEO_COMMENT_CLOSE));
            }
        }
        html = html.replace(PARAGRAPH_START, "").replace(PARAGRAPH_END, "");
        return html;
    }

    /**
     * pId "0" ties each record to the post with this id; any other value ties it to a reply. A wh
     * of "w_100@h_50" gives width "100", taken between "w_" and "@", and height "50", taken after
     * the first "h_". Width is null without "w_" or when "@" is missing or comes before it; height
     * is null without "h_".
     */
    public static List<AuditImage> buildAuditImages(String pId, Long id, String inputHtml) {
        List<AuditImage> auditImageList = new ArrayList<>();
        Document doc = Jsoup.parse(inputHtml);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> els = doc.getElementsByTag("img");
        for (Element el : els) {
            String type = el.attr("data-type").trim();
            if (type.equals("bbcode-img")) {
                String imgUrl = el.attr("src");
                String wh = el.attr("wh");
                int widthStart = wh.indexOf("w_");
                int atIndex = wh.indexOf("@");
                int heightStart = wh.indexOf("h_");
                String width = (widthStart >= 0 && atIndex >= widthStart + 2) ? wh.substring(widthStart + 2, atIndex) : null;
                String height = heightStart >= 0 ? wh.substring(heightStart + 2) : null;
                AuditImage image = new AuditImage();
                if (TextUtils.equals("0", pId)) {
                    image.setAuditPostId(id);
                } else {
                    image.setAuditReplyId(id);
                }
                image.setI_img_url(imgUrl);
                image.setI_width(width);
                image.setI_height(height);
                auditImageList.add(image);
            }
        }
        return auditImageList;
    }

    /**
     * Example: ids ["5","7"] turn "[bmapp]5[/bmapp]" into "<!--APP0-->" and "[bmapp]7[/bmapp]"
     * into "<!--APP1-->". Every copy of a marker is replaced in one pass, so with ids ["5","5"]
     * both become <!--APP0--> and index 1 is never used.
     */
    public static String restoreAppPlaceholders(List<String> appIds, String mContent) {
        String result = mContent;
        for (int i = 0; i < appIds.size(); i++) {
            result = result.replace((BMAPP_TAG_START + appIds.get(i) + BMAPP_TAG_END), (APP_COMMENT_START + i + APP_COMMENT_CLOSE));
        }
        return result;
    }

    /**
     * 读取图片的二进制数据（适用于大小可变）
     *
     * @param inStream 图片的输入流
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        // The output buffer grows as needed, so the whole stream is held in memory. The input
        // stream is closed here only when reading finishes without an exception.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];//new一个1024字节的长度的数组
        int len = -1;
        //将图片的二进制数据写入Buffer缓存
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        //关闭输入流
        inStream.close();
        //将二进制数据返回出去
        return outStream.toByteArray();
    }

    /**
     * A record is made only when both the id and the name attribute are non-empty. status gives
     * the kind: 0 for bbcode-app, 1 for bbcode-user and 2 for bbcode-post, while a_app_id holds
     * whichever id that is. pId "0" ties the record to the post id, and any other value ties it to
     * the reply id.
     */
    public static List<AuditApp> buildAuditApps(String pId, Long id, String inputHtml) {
        List<AuditApp> auditAppList = new ArrayList<>();
        Document doc = Jsoup.parse(inputHtml);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> els = doc.getElementsByTag("img");
        for (Element el : els) {
            String type = el.attr("data-type").trim();
            if (type.equals("bbcode-app")) {
                String appId = el.attr("data-app-id");
                String appName = el.attr("data-app-name");
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appName)) {
                    AuditApp image = new AuditApp();
                    if (TextUtils.equals("0", pId)) {
                        image.setAuditPostId(id);
                    } else {
                        image.setAuditReplyId(id);
                    }

                    image.setA_app_id(appId);
                    image.setA_name(appName);
                    image.setStatus(0);
                    auditAppList.add(image);
                }
            } else if ("bbcode-user".equals(type)) {
                String appId = el.attr("data-user-id");
                String appName = el.attr("data-user-name");
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appName)) {
                    AuditApp image = new AuditApp();
                    if (TextUtils.equals("0", pId)) {
                        image.setAuditPostId(id);
                    } else {
                        image.setAuditReplyId(id);
                    }

                    image.setA_app_id(appId);
                    image.setA_name(appName);
                    image.setStatus(1);
                    auditAppList.add(image);
                }
            } else if ("bbcode-post".equals(type)) {
                String appId = el.attr("data-post-id");
                String appName = el.attr("data-post-name");
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appName)) {
                    AuditApp image = new AuditApp();
                    if (TextUtils.equals("0", pId)) {
                        image.setAuditPostId(id);
                    } else {
                        image.setAuditReplyId(id);
                    }
                    image.setA_app_id(appId);
                    image.setA_name(appName);
                    image.setStatus(2);
                    auditAppList.add(image);
                }
            }
        }
        return auditAppList;
    }


    public static String fixUrlPrefixes(String contentStr, String urlPrefix) {
        String contentStr1 = contentStr;
        String tem = contentStr1.replaceAll(urlPrefix, "");
        int diff = contentStr1.length()-tem.length();
        int num = diff == 0 || !(urlPrefix.equals("http://") || urlPrefix.equals("https://") || urlPrefix.equals("www.")) ? 0 : (diff/urlPrefix.length());
        int startIndex = 0;  //开始搜索的位置 每次循环结束记录并更新搜索位置
        for(int i = 0; i < num; i++){
            // Wrapped and existing anchors are masked, so the search resumes after the last skipped URL.
            if(startIndex < 0){
                startIndex = 0;
            }
            int urlStart = contentStr1.indexOf(urlPrefix, startIndex);
            if(urlStart == -1){
                return contentStr1;
            }
            // These are the 1, 4 and 6 characters before the URL, or fewer near the start of the
            // text.
            String front = contentStr1.substring(urlStart > 0 ? (urlStart - 1) : 0, urlStart);
            String frontSix = contentStr1.substring(urlStart > 6 ? (urlStart - 6) : 0, urlStart);
            String frontFour = contentStr1.substring(urlStart > 4 ? (urlStart - 4) : 0, urlStart);
            // The first URL is wrapped whatever comes before it. Later ones only if preceded by a
            // space, "<br>" or "&nbsp;". That separator is passed as front, so the "<br>" the
            // anchor starts with replaces it.
            if(i == 0 || (front.equals(" ") || frontFour.equals("<br>") || frontSix.equals("&nbsp;"))){      //第一个符合要求
                // Without a space, "&nbsp;" wins over "<br>". With neither, which is only possible
                // for the first URL, front is empty and the anchor is inserted with nothing
                // consumed.
                if(!front.equals(" ")){
                    front = frontSix.equals("&nbsp;") ? frontSix : (frontFour.equals("<br>") ? frontFour : "");
                }
                // startIndex is still where this search began, so wrapBareUrl finds this same
                // occurrence.
                contentStr1 = BbcodeConverter.wrapBareUrl(contentStr1, urlPrefix, startIndex, front);
            }else{
                // A URL with no separator before it stays bare, and the search resumes after its
                // prefix.
                startIndex = urlStart + urlPrefix.length();
                continue;
            }
            // Masks the prefix inside the new anchor, after `[zk]` and after `">`, so it is
            // neither counted as bare nor found again by the next loop pass.
            switch (urlPrefix) {
                case "http://":
                    contentStr1 = contentStr1.replaceAll("<a class=\"http://", "<a class=\"bamen_http").replaceAll("zk]http://", "zk]bamen_http").replaceAll("\">http://", "\">bamen_http");
                    break;
                case "https://":
                    contentStr1 = contentStr1.replaceAll("<a class=\"https://", "<a class=\"bamen_https").replaceAll("zk]https://", "zk]bamen_https").replaceAll("\">https://", "\">bamen_https");
                    break;
                case "www." :
                    contentStr1 = contentStr1.replaceAll("<a class=\"www.", "<a class=\"bamen_www").replaceAll("zk]www.", "zk]bamen_www").replaceAll("\">www.", "\">bamen_www");
                    break;
            }
        }
        return contentStr1;
    }

    /**
     * Scans from just after the prefix, collects characters until a stop, and passes the collected
     * URL to wrapUnmatchedUrl. A URL directly preceded by "bamen_a_url" is left as it is. If the
     * prefix is the last text in html, the loop ends at once and nothing is wrapped.
     */
    public static String wrapBareUrl(String html, String url, int antecedentIndex,String front) {
        if (!html.contains(url))
            return html;
        //判断是否为前端生成标签
        int foundIndex = html.indexOf(url, antecedentIndex);
        int beBeforeStart = foundIndex - "bamen_a_url".length();
        String beBefore = beBeforeStart > 0 ? html.substring(beBeforeStart, (foundIndex)) : "";
        if (beBefore.equals("bamen_a_url")) {
            return html;
        }
        int startIndex = foundIndex + url.length();
        StringBuffer bareUrl = new StringBuffer(url);
        while (true) {
            if (startIndex >= html.length()) {
                break;
            }
            char ch = html.charAt(startIndex);
            // A character in U+4E00 to U+9FA5 (CJK ideographs) ends the URL before itself and is
            // not included.
            Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
            Matcher m = p.matcher(String.valueOf(ch));
            boolean chinese = (m.matches());
            if (chinese) {
                html = wrapUnmatchedUrl(html, bareUrl.toString(), front);
                break;
            } else {
                bareUrl = bareUrl.append(ch);
            }
            int next = (startIndex + 1);
            String StringMaybe = html.length() >= (next + "bamen_a_url".length()) ? html.substring(next, (next + "bamen_a_url".length())) : "";
            String StringNext = html.length() > next ? String.valueOf(html.charAt(next)) : "";
            // "&nbsp;" is only detected when at least 11 characters follow.
            String StringSpace = !TextUtils.isEmpty(StringMaybe) ? StringMaybe.substring(0, 6) : "";
            String StringBr = html.length() >= (next + ("<br>").length()) ? String.valueOf(html.substring(next, (next + "<br>".length()))) : "";
            if (startIndex != (html.length() - 1) && !StringMaybe.equals("bamen_a_url") && !StringNext.equals(" ") && !StringNext.equals("<") && !StringBr.equals("<br>") && !StringSpace.equals("&nbsp;")) {
                startIndex = next;
                continue;
            } else {
                html = wrapUnmatchedUrl(html, bareUrl.toString(), front);
                break;
            }
        }
        return html;
    }

    /**
     * 处理URL的规则如下：
     * URL以http://或https://或www开头
     * URL结束的判定，结束位置的分隔符：空格，字符串，换行回车${回车就相当于到达了原本的末尾位置}
     * URL一般不包含如下字符：中文，空格
     */
    public static String wrapUnmatchedUrl(String html, String bareUrl, String front) {
        // A URL ending in an image extension followed by a double quote is returned untouched,
        // because it is an attribute value such as a src. The scan above stops at a space, so the
        // closing quote is included. ".jpeg\"" is checked on its own because it is six characters,
        // not five.
        String end = bareUrl.endsWith(".jpeg\"") ? ".jpeg\"" : (bareUrl.length() >= 5 ? bareUrl.substring((bareUrl.length() - 5), bareUrl.length()) : "");  //判断是否为特定图片格式
        switch (end) {
            case ".gif\"":
            case ".png\"":
            case ".jpg\"":
            case ".jpeg\"":
                return html;
            default:
                // The URL appears twice, in the [zk] pair inside href and as the link text;
                // fixUrlPrefixes masks both copies afterwards.
                String anchor = "<br>" + "<a class=\"bamen\" href=" + "\"" + "bm:/bbcode-link/" + "[zk]" + bareUrl + "[zk]" + "\"" + " floor=\"1\"" + "data-type=\"bbcode-aurl" + "_title_" + "mypost" + "\"" + ">" + bareUrl + "</a>";
                // String.replace swaps every occurrence of front + bareUrl, so identical URLs with
                // the same separator are all wrapped by this one call.
                html = html.replace(front + bareUrl, anchor);
                return html;
        }
    }

    /**
     * Holds one image's url, with its width and height as decimal strings; width and height stay
     * null when no size was found.
     */
    public static class ImageInfo {
        public String url;
        public String width;
        public String height;

        public String getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public String getWidth() {
            return width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
