/*
 * Turns editor HTML into bbcode topics and replies, sends them through ForumApiCalls, and reports
 * progress to a TopicListListener and through toasts; it also loads topic pages and the browse
 * record. Publishing first validates the input, then runs escapeBareLinks, which normalizes
 * anchors and, for each URL prefix, chains protectUrlPrefix, markLinkInText and wrapUnknownLink to
 * wrap bare links in anchors. Several jsoup passes over that same text then collect image, video
 * and user data and turn img and video tags into bbcode. The context and view fields are shared by
 * every request and callback; showLoading is called before each request is sent.
 */
package app.forum.post.publish;

import android.content.Context;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import app.forum.api.ForumApiCalls;
import app.forum.listener.TopicListListener;
import forum.model.BrowseRecord;
import app.ui.callback.ApiCallback;
import app.ui.util.HtmlUtils;
import app.util.DeviceInfoUtil;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * @desc 发帖/回帖内容处理与请求
 */
public class PostPublisher {

    /**
     * Used to read the app version name and to show toasts.
     */
    public Context context;
    /**
     * Receives loading state, results and errors. Only loadTopics checks it for null;
     * loadCategories, publishTopic and publishReply call it directly, so it must be set before
     * they run.
     */
    public TopicListListener view;

    public PostPublisher(Context context, TopicListListener view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 加载话题列表
     *
     * @param pageIndex 页码
     * @param pageSize  页面大小
     */
    public void loadTopics(final int pageIndex, final int pageSize) {
        // With no listener nothing is requested, because there would be nowhere to deliver the
        // result.
        if (view != null) {
            view.showLoading("");
            // The version name is sent with its dots removed, e.g. "2.3.1" becomes "231".
            ForumApiCalls.getTopicList(pageIndex, pageSize, DeviceInfoUtil.getVersionName(context).replace(".", ""), context, new ApiCallback<TopicListInfo>() {
                @Override
                public void onSuccess(TopicListInfo result) {
                    if (view != null) {
                        view.hideLoading();
                        // A page counts as loaded only when state is "1" and data is present;
                        // anything else is reported as an error.
                        if (result != null && result.state.equals("1") && result.data != null) {
                            view.onTopicListLoaded(result);
                        } else {
                            // Page 0 empty means there are no posts at all; a later empty page
                            // means the end of the list was reached.
                            if (pageIndex == 0) {
                                view.onTopicListError("帖子数目为空");
                            } else {
                                view.onTopicListError("没有更多啦");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String failureMsg) {
                    if (view != null) {
                        if (pageIndex == 0) {
                            view.onTopicListError("帖子数目为空");
                        } else {
                            view.onTopicListError("没有更多啦");
                        }
                        view.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Fetches the browse record and hands it to onTopicItemLoaded, or passes the failure message
     * to showError; loading is hidden after either.
     */
    public void loadCategories() {
        view.showLoading("");
        ForumApiCalls.getBrowseRecord(new ApiCallback<BrowseRecord>(){
            @Override
            public void onSuccess(BrowseRecord model) {
                view.onTopicItemLoaded(model);
                view.hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
                view.hideLoading();
            }
        });
    }

    /**
     * 将a标签的文本写入class属性, 并把href设置为bbcode链接
     */
    public String normalizeAnchors(String content) {
        // Parses the fragment as a full jsoup document; with pretty printing off, the serialized
        // body keeps its original whitespace, so later string searches see the same text the user
        // wrote.
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        org.jsoup.select.Elements imgs = doc.getElementsByTag("a");
        org.jsoup.nodes.Element ele;
        for (int i = 0; i < imgs.size(); i++) {
            ele = imgs.get(i);
            String value = ele.text();
            ele.attr("class", value);
            ele.attr("href", "bm:/bbcode-link/[zk]" + value + "[zk]");
        }

        // jsoup wraps the fragment in html, head and body, so only the body's inner HTML is
        // returned.
        imgs = doc.getElementsByTag("body");
        return imgs.get(0).html();

    }

    /**
     * 将正文中未加标签的http://, https://, www.链接转为自定义链接标签
     */
    private String escapeBareLinks(String content) {
        // Anchors are normalized first, so every existing link's URL sits right after class=",
        // after "zk]" and after the tag's closing quote and bracket, the three places renamed
        // below.
        String bodyString = normalizeAnchors(content);
        if (bodyString.contains("http://")) {
            // Existing anchor URLs are renamed to "bamen_http" so that protectUrlPrefix only sees
            // bare occurrences; the renaming is undone once it returns.
            bodyString = bodyString.replaceAll("<a class=\"http://", "<a class=\"bamen_http").replaceAll("zk]http://", "zk]bamen_http").replaceAll("\">http://", "\">bamen_http");
            bodyString = protectUrlPrefix(bodyString, "http://");
            bodyString = bodyString.replaceAll("<a class=\"bamen_http", "<a class=\"http://").replaceAll("zk]bamen_http", "zk]http://").replaceAll("\">bamen_http", "\">http://");
        }
        if (bodyString.contains("https://")) {
            bodyString = bodyString.replaceAll("<a class=\"https://", "<a class=\"bamen_https").replaceAll("zk]https://", "zk]bamen_https").replaceAll("\">https://", "\">bamen_https");
            bodyString = protectUrlPrefix(bodyString, "https://");
            bodyString = bodyString.replaceAll("<a class=\"bamen_https", "<a class=\"https://").replaceAll("zk]bamen_https", "zk]https://").replaceAll("\">bamen_https", "\">https://");
        }
        if (bodyString.contains("www.")) {
            int wwwIndex = bodyString.indexOf("www.");
            boolean isHttp = true;
            boolean isHttps = false;
            while (wwwIndex >= 0 && (isHttp || isHttps)) {
                // Reads up to seven characters before the match; at the start of the text this is
                // shorter and fails both comparisons.
                String lastFive = bodyString.substring(Math.max(0, wwwIndex - 7), wwwIndex);
                isHttp = lastFive.equals("http://");
                isHttps = lastFive.equals("ttps://");
                wwwIndex = bodyString.indexOf("www.", wwwIndex + 1);
            }
            if (!isHttp && !isHttps) {
                bodyString = bodyString.replaceAll("<a class=\"www.", "<a class=\"bamen_www").replaceAll("zk]www.", "zk]bamen_www").replaceAll("\">www.", "\">bamen_www");
                bodyString = protectUrlPrefix(bodyString, "www.");
                bodyString = bodyString.replaceAll("<a class=\"bamen_www", "<a class=\"www.").replaceAll("zk]bamen_www", "zk]www.").replaceAll("\">bamen_www", "\">www.");
            }
        }
        return bodyString;
    }

    /**
     * Wraps bare occurrences of lastFlag one by one and returns the text with the new anchors'
     * href and text renamed to the "bamen_" form, which escapeBareLinks then restores.
     */
    private String protectUrlPrefix(String content, String lastFlag) {
        String cutCopy = content;
        String newText = cutCopy.replaceAll(lastFlag, "");
        int cutLength = cutCopy.length() - newText.length();
        int cutTime = 0;
        if (cutLength != 0 && lastFlag.equals("http://")) {
            cutTime = cutLength / 7;
        } else if (cutLength != 0 && lastFlag.equals("https://")) {
            cutTime = cutLength / 8;
        } else if (cutLength != 0 && lastFlag.equals("www.")) {
            cutTime = cutLength / 4;
        }
        for (int i = 0; i < cutTime; i++) {
            // The search starts at the last "</a>", or at 0 when there is none, so occurrences
            // before the last anchor are not processed; if none is found after it, the text is
            // returned as it stands.
            int _index = cutCopy.lastIndexOf("</a>");
            if (_index < 0) {
                _index = 0;
            }
            int startIndex = cutCopy.indexOf(lastFlag, _index);
            if (startIndex == -1) {
                return cutCopy;
            }
            // The one, six and four characters before the match are read to test for a space,
            // "&nbsp;" and "<br>".
            String lastStr = cutCopy.substring(startIndex > 0 ? startIndex - 1 : 0, startIndex);
            String lastStr6 = cutCopy.substring(startIndex > 6 ? startIndex - 6 : 0, startIndex);
            String lastStr4 = cutCopy.substring(startIndex > 4 ? startIndex - 4 : 0, startIndex);

            // Only the first occurrence may follow any character. Each later one must follow a
            // space, "<br>" or "&nbsp;", otherwise the remaining occurrences are left as they are.
            if (!(i == 0 || lastStr.equals(" ") || lastStr4.equals("<br>") || lastStr6.equals("&nbsp;"))) {
                return cutCopy;
            }
            // The separator that was matched becomes the prefix removed along with the link,
            // checked in the order space, "&nbsp;", "<br>"; a first occurrence after any other
            // character gets an empty prefix.
            if (!lastStr.equals(" ")) {
                if (lastStr6.equals("&nbsp;")) {
                    lastStr = lastStr6;
                } else if (lastStr4.equals("<br>")) {
                    lastStr = lastStr4;
                } else {
                    lastStr = "";
                }
            }
            // wrapUnknownLink puts a "<br>" in front of each anchor, so a space or "&nbsp;" before
            // the link gives way to a line break.
            cutCopy = markLinkInText(cutCopy, lastFlag, _index, lastStr);
            // Renaming the flag inside the new anchor's href and text keeps the next iteration
            // from finding the link it just wrapped.
            switch (lastFlag) {
                case "http://":
                    cutCopy = cutCopy.replaceAll("<a class=\"http://", "<a class=\"bamen_http")
                            .replaceAll("zk]http://", "zk]bamen_http").replaceAll("\">http://", "\">bamen_http");
                    break;
                case "https://":
                    cutCopy = cutCopy.replaceAll("<a class=\"https://", "<a class=\"bamen_https")
                            .replaceAll("zk]https://", "zk]bamen_https").replaceAll("\">https://", "\">bamen_https");
                    break;
                case "www.":
                    cutCopy = cutCopy.replaceAll("<a class=\"www.", "<a class=\"bamen_www")
                            .replaceAll("zk]www.", "zk]bamen_www").replaceAll("\">www.", "\">bamen_www");
                    break;
            }
        }
        return cutCopy;
    }

    /**
     * Finds the first lastFlag at or after startIndex and wraps the URL that follows it; the text
     * comes back unchanged when the flag is absent, is preceded by "bamen_a_url", or is the last
     * thing in the text.
     */
    private String markLinkInText(String content, String lastFlag, int startIndex, String prefix) {
        String cutCopy = content;
        if (content.contains(lastFlag)) {
            startIndex = content.indexOf(lastFlag, startIndex);
            int a_url_length = "bamen_a_url".length();
            // The eleven characters before the flag are compared only when more than eleven
            // precede it.
            String aurl = startIndex - a_url_length > 0 ? content.substring(startIndex - a_url_length, startIndex) : "";
            boolean containsATag = aurl.equals("bamen_a_url"); //正文中是否手动包含内部自动链接
            if (!containsATag) {
                int url_index = startIndex + lastFlag.length();
                StringBuffer link = new StringBuffer(lastFlag);
                // Characters are added to the link one at a time, starting right after the flag.
                while (url_index < content.length()) {
                    char word = content.charAt(url_index);
                    boolean isCN = Pattern.compile("[\u4e00-\u9fa5]").matcher(String.valueOf(word)).matches();
                    if (isCN) {
                        return wrapUnknownLink(content, link.toString(), prefix);
                    } else {
                        link = link.append(word);
                    }

                    boolean nextWordIsSpace = false;
                    // The end-of-text test uses the current index, before it is advanced, so the
                    // last character is still included in the link.
                    boolean isEndIndex = url_index == content.length() - 1;
                    url_index++;
                    // The next 11 characters are read only when that many remain. Near the end, a
                    // following "bamen_a_url" is not seen, and the scan runs on to the
                    // end of content.
                    String _targetWord = content.length() >= url_index + a_url_length ? content.substring(url_index, url_index + a_url_length) : "";
                    if (content.length() > url_index) {
                        nextWordIsSpace = content.charAt(url_index) == ' ';
                    }

                    // After the current character, the link ends if the next one is a space or the
                    // following text starts with "&nbsp;", "<br>" or "bamen_a_url"; the terminator
                    // is not part of the link.
                    boolean mayEnd = content.startsWith("&nbsp;", url_index);

                    String flag = content.length() >= url_index + 4 ? String.valueOf(content.substring(url_index, url_index + 4)) : "";
                    boolean endByBrTag = flag.equals("<br>");
                    if (isEndIndex || _targetWord.equals("bamen_a_url") || nextWordIsSpace || endByBrTag || mayEnd) {
                        return wrapUnknownLink(content, link.toString(), prefix);
                    }
                }
            }
        }
        return cutCopy;
    }

    /**
     * Replaces prefix plus link with an anchor unless the link ends like an image URL followed by
     * a quote.
     */
    private String wrapUnknownLink(String content, String link, String prefix) {
        String cutCopy = content;
        String ends = "";
        boolean isImg = false;
        // Links shorter than five characters leave ends empty and are always wrapped.
        if (link.length() >= 5) {
            ends = link.substring(link.length() - 5, link.length());

        }

        // The five-character suffix is compared with image endings that include a closing quote,
        // i.e. a URL that was an attribute value rather than body text.
        switch (ends) {
            case ".jpg\"":
            case ".jpeg\"":
            case ".png\"":
            case ".gif\"":
                isImg = true;
                break;
        }
        if (!isImg && !link.endsWith(".jpeg\"")) {
            // The anchor uses the same "[zk]" href form as normalizeAnchors and starts with
            // "<br>", so the link begins on a new line.
            String linkTxt = "<br><a class=\"bamen\" href=\"bm:/bbcode-link/[zk]" + link + "[zk]\" floor=\"1\"" + "data-type=\"bbcode-aurl_title_mypost\">" + link + "</a>";
            cutCopy = content.replace(prefix + link, linkTxt);
        }
        return cutCopy;
    }

    /**
     * 将html标签转换成bbcode标签
     */
    private String toBbcode(String content) {
        // Each img whose data-type is bbcode-app, bbcode-img, bbcode-post or bbcode-user and whose
        // id attribute is non-empty has the tag replaced by a bbcode string, e.g. src "u" with
        // bbcode-img becomes "[img]u[/img]"; other img tags stay as HTML.
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        org.jsoup.select.Elements imgs = doc.getElementsByTag("img");
        org.jsoup.nodes.Element ele;
        for (int i = 0; i < imgs.size(); i++) {
            ele = imgs.get(i);
            String format = ele.attr("data-type").trim();
            if (format.equals("bbcode-app")) {
                String value = ele.attr("data-app-id");
                if (!TextUtils.isEmpty(value)) {
                    ele.html("[bmapp]" + value + "[/bmapp]");
                    // Setting the inner HTML and then unwrapping moves that text into the parent,
                    // so the tag itself disappears.
                    ele.unwrap();
                }
            } else if (format.equals("bbcode-img")) {
                String value = ele.attr("src");
                if (!TextUtils.isEmpty(value)) {
                    ele.html("[img]" + value + "[/img]");
                    ele.unwrap();
                }
            } else if (format.equals("bbcode-post")) {
                String value = ele.attr("data-post-id");
                if (!TextUtils.isEmpty(value)) {
                    // Post references are given a line break on each side.
                    ele.html("<br>[post]" + value + "[/post]<br>");
                    ele.unwrap();
                }
            } else if (format.equals("bbcode-user")) {
                String video_id = ele.attr("data-user-id");
                if (!TextUtils.isEmpty(video_id)) {
                    ele.html("[call]" + video_id + "[/call]");
                    ele.unwrap();
                }
            }

        }
        imgs = doc.getElementsByTag("body");
        // Any bare "<img>" left in the output is removed.
        return imgs.get(0).html().replaceAll("<img>", "");
    }

    /**
     * Replaces each video whose data-type, cut at "_title_", is bbcode-video and whose class is
     * non-empty with "[video]" plus the class value plus "[/video]".
     */
    private String toVideoBbcode(String content) {
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        org.jsoup.select.Elements imgs = doc.getElementsByTag("video");
        org.jsoup.nodes.Element ele;
        for (int i = 0; i < imgs.size(); i++) {
            ele = imgs.get(i);
            String format = ele.attr("data-type").trim().split("_title_")[0];
            if (format.equals("bbcode-video")) {
                String value = ele.attr("class");
                if (!TextUtils.isEmpty(value)) {
                    ele.html("[video]" + value + "[/video]");
                    ele.unwrap();
                }
            }
        }
        imgs = doc.getElementsByTag("body");
        // Strips every "amp;", which turns serialized "&amp;" back into "&", and removes any
        // <video> tags left.
        return imgs.get(0).html().replace("amp;", "").replaceAll("<video>", "").replaceAll("</video>", "");
    }

    /**
     * Counts img tags with data-type bbcode-img, whatever their src; publishTopic and publishReply
     * use this for their image limits.
     */
    private int countImages(String content) {
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        org.jsoup.select.Elements imgs = doc.getElementsByTag("img");
        List<String> imgList = new ArrayList<>();
        org.jsoup.nodes.Element ele;
        for (int i = 0; i < imgs.size(); i++) {
            ele = imgs.get(i);
            if (ele.attr("data-type").trim().equals("bbcode-img"))
                imgList.add(ele.attr("src"));
        }
        return imgList.size();
    }

    /**
     * Builds a comma-separated list of bbcode-user ids with a trailing comma, e.g. "12,34,"; with
     * no users it is empty.
     */
    private String collectUserIds(String content) {
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        org.jsoup.select.Elements imgs = doc.getElementsByTag("img");
        org.jsoup.nodes.Element ele;
        StringBuilder idString = new StringBuilder();
        for (int i = 0; i < imgs.size(); i++) {
            ele = imgs.get(i);
            if (ele.attr("data-type").trim().equals("bbcode-user")) {
                String video_id = ele.attr("data-user-id");
                if (!TextUtils.isEmpty(video_id))
                    idString.append(video_id).append(",");
            }
        }
        return idString.toString();
    }

    /**
     * Returns the class attributes of bbcode-video tags as a JSON array string, "[]" when there
     * are none.
     */
    private String getVideoClasses(String content) {
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        org.jsoup.select.Elements imgs = doc.getElementsByTag("video");
        List<String> classList = new ArrayList<>();
        org.jsoup.nodes.Element ele;
        for (int i = 0; i < imgs.size(); i++) {
            ele = imgs.get(i);
            String format = ele.attr("data-type").trim().split("_title_")[0];
            if (format.equals("bbcode-video")) {
                classList.add(ele.attr("class"));
            }
        }
        return new JSONArray(classList).toString();
    }

    /**
     * Counts video tags whose data-type, cut at "_title_", is bbcode-video; the src values
     * gathered here are used only for the count.
     */
    private int countVideos(String content) {
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        org.jsoup.select.Elements imgs = doc.getElementsByTag("video");
        List<String> srcList = new ArrayList<>();
        org.jsoup.nodes.Element ele;
        for (int i = 0; i < imgs.size(); i++) {
            ele = imgs.get(i);
            String format = ele.attr("data-type").trim().split("_title_")[0];
            if (format.equals("bbcode-video"))
                srcList.add(ele.attr("src"));
        }
        return srcList.size();
    }


    /**
     * Takes the text after the first "_title_" in each video's data-type, e.g.
     * "bbcode-video_title_Trip" gives "Trip". Videos without a title are skipped, so this array
     * can be shorter than the video class list.
     */
    private String getVideoTitles(String content) {
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        org.jsoup.select.Elements imgs = doc.getElementsByTag("video");
        List<String> posterList = new ArrayList<>();
        for (org.jsoup.nodes.Element ele : imgs) {
            String value = ele.attr("data-type").trim();
            String title = value.split("_title_").length > 1 ? value.split("_title_")[1] : "";
            if (!TextUtils.isEmpty(title)) {
                posterList.add(title);
            }
        }
        return new JSONArray(posterList).toString();
    }

    /**
     * 获取图片信息列表. 存入图片url和尺寸
     *
     * @param content 文章内容, html格式.
     * @return 图片信息列表
     */
    private String getImageList(String content) {
        // Each bbcode-img entry is its src, a "?" and its wh attribute; a missing wh yields an
        // entry ending in "?". The result is a JSON array string.
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        org.jsoup.select.Elements imgs = doc.getElementsByTag("img");

        List<String> imgList = new ArrayList<>();
        org.jsoup.nodes.Element ele;
        for (int i = 0; i < imgs.size(); i++) {
            ele = imgs.get(i);
            if (ele.attr("data-type").trim().equals("bbcode-img")) {
                imgList.add(ele.attr("src") + "?" + ele.attr("wh"));
            }
        }
        return new JSONArray(imgList).toString();
    }

    /**
     * 发布帖子
     */
    public void publishTopic(String title, String boardId, String topicId, String topicTitle, final String
            contentText, String postId, List<ClassListInfo> classList) {
        // topicId is the value that gets the title checks: it must be non-empty here, and after
        // bracket stripping it must be at most 30 characters.
        if (TextUtils.isEmpty(topicId)) {
            ToastHelper.showSingleToast(context, "请输入标题~");
            return;
        }
        if (TextUtils.isEmpty(contentText)) {
            ToastHelper.showSingleToast(context, "写点内容再发送吧~");
            return;
        }
        // Removes one leading "[" and one trailing "]", e.g. "[Hello]" becomes "Hello"; both tests
        // look at the original string, and the length limit is applied after stripping.
        StringBuilder sb = new StringBuilder(topicId);
        if (TextUtils.equals("[", String.valueOf(topicId.charAt(0)))) {
            sb.replace(0, 1, "");
        }
        if (TextUtils.equals("]", String.valueOf(topicId.charAt(topicId.length() - 1)))) {
            sb.replace(sb.length() - 1, sb.length(), "");
        }
        topicId = sb.toString();
        if (TextUtils.isEmpty(contentText)) {
            ToastHelper.showSingleToast(context, "写点内容再发送吧~");
        } else if (TextUtils.isEmpty(boardId)) {
            ToastHelper.showSingleToast(context, "请选择版块~");
        } else if (!ObjectUtils.Companion.isEmpty(classList) && classList.size() > 0 && TextUtils.isEmpty(postId)) {
            ToastHelper.showToast(context, "请选择帖子分类");
        } else if (topicId.length() > 30) {
            ToastHelper.showSingleToast(context, "标题超过30个字~");
        } else {
            // All extraction reads the link-escaped HTML, before bbcode conversion removes the img
            // tags; the video pass then runs on the image-converted text, so the body that is sent
            // carries both conversions.
            String rowText = escapeBareLinks(contentText);
            String imgList = getImageList(rowText);
            String userIds = collectUserIds(rowText);
            String bbCode = toBbcode(rowText);
            int imageCount = countImages(rowText);

            String videoList = getVideoClasses(rowText);
            String videoTitles = getVideoTitles(rowText);
            String posterList = getVideoPosters(rowText);
            int videoCount = countVideos(rowText);
            String videoBbCode = toVideoBbcode(bbCode);
            // Limits are checked only after all passes have run; above 9 images or 3 videos
            // nothing is sent.
            if (imageCount > 9 || videoCount > 3) {
                ToastHelper.showSingleToast(context, "上传的图片超过9张或视频大于3个，请删除多余资源!");
            } else {
                view.showLoading("");
                ForumApiCalls.publishTopic(
                        title,
                        boardId,
                        topicId,
                        videoBbCode,
                        imgList,
                        videoList,
                        posterList,
                        videoTitles,
                        topicTitle,
                        context,
                        userIds,
                        postId,
                        new ApiCallback<MsgInfo>() {
                            @Override
                            public void onSuccess(MsgInfo result) {
                                if (result != null) {
                                    // On state 1 the server message is shown and the listener is
                                    // told to refresh; any other state or a null result hides
                                    // loading and shows a message.
                                    if (result.state == 1) {
                                        ToastHelper.showSingleToast(context, result.msg);
                                        view.onTopicListRefresh();
                                    } else {
                                        view.hideLoading();
                                        ToastHelper.showSingleToast(context, result.msg);
                                    }
                                } else {
                                    view.hideLoading();
                                    ToastHelper.showSingleToast(context, "发帖失败");
                                }
                            }

                            @Override
                            public void onFailure(String failureMsg) {
                                view.hideLoading();
                                ToastHelper.showSingleToast(context, "发帖失败");
                            }

                        });
            }
        }
    }

    /**
     * Collects the trimmed poster of every video tag without filtering by data-type; a missing
     * poster gives "", so the array has one entry per video tag.
     */
    private String getVideoPosters(String content) {
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        org.jsoup.select.Elements imgs = doc.getElementsByTag("video");
        List<String> posterList = new ArrayList<>();
        for (org.jsoup.nodes.Element ele : imgs) {
            posterList.add(ele.attr("poster").trim());
        }
        return new JSONArray(posterList).toString();
    }

    /**
     * 提交回帖
     *
     * @param topicId     帖子id
     * @param forumId     论坛版块id
     * @param contentText 回帖内容
     */
    public void publishReply(String topicId, String forumId, final String contentText) {
        // An empty body or board id is rejected before any processing.
        if (TextUtils.isEmpty(contentText) || TextUtils.isEmpty(forumId)) {
            ToastHelper.showSingleToast(context, "回帖内容不能为空!");
        } else {
            // Only "&nbsp;" and spaces are removed, so any remaining tags count toward the
            // 4-character minimum.
            String plainText = contentText.replaceAll("&nbsp;", "").replaceAll(" ", "");
            // trim also removes tabs and line breaks, so whitespace-only content is rejected.
            if (TextUtils.isEmpty(plainText.trim())) {
                ToastHelper.showSingleToast(context, "回帖内容不能为空!");
            } else if (plainText.length() < 4) {
                ToastHelper.showSingleToast(context, "回帖内容不能小于4个!");
            } else {
                // The reply follows the same link escaping as topics, but only img tags are
                // converted to bbcode; video tags are not processed.
                String contentRowText = escapeBareLinks(contentText);
                String imgList = getImageList(contentRowText);
                // "<br>" is turned into CRLF so HtmlUtils.toText works on plain line
                // breaks, and the result is turned back into "<br>" before the bbcode conversion.
                String bbCode = toBbcode(HtmlUtils.toText(contentRowText.replace("<br>", "\r\n")).replace("\r\n", "<br>"));
                // 图片数量按转换为bbcode之前的内容统计
                int imageCount = countImages(contentRowText);
                // A reply may hold at most one bbcode-img image; more blocks the request.
                if (imageCount > 1) {
                    ToastHelper.showSingleToast(context, "当前评论最多只能上传1张图片，请删除多余图片!");
                } else {
                    // Space normalisation is skipped whenever a link prefix is still present.
                    // Otherwise all spaces, including former "&nbsp;", end up as "&nbsp;".
                    if (!bbCode.contains("http://") && !bbCode.contains("https://") && !bbCode.contains("www.")) {
                        bbCode = HtmlUtils.toHtml(bbCode.replaceAll("&nbsp;", " "));
                        bbCode = bbCode.replaceAll(" ", "&nbsp;");
                    }
                    view.showLoading("");
                    // The null argument is passed as it stands; the server result is handled like
                    // a topic result, except loading is hidden on success too.
                    ForumApiCalls.publishReply(
                            topicId,
                            forumId,
                            bbCode,
                            imgList,
                            null,
                            context,
                            new ApiCallback<MsgInfo>() {
                                @Override
                                public void onSuccess(MsgInfo result) {
                                    if (result != null) {
                                        if (result.state == 1) {
                                            view.hideLoading();
                                            ToastHelper.showSingleToast(context, result.msg);
                                            view.onTopicListRefresh();
                                        } else {
                                            view.hideLoading();
                                            ToastHelper.showSingleToast(context, result.msg);
                                        }

                                    } else {
                                        view.hideLoading();
                                        ToastHelper.showSingleToast(context, "回帖失败");
                                    }
                                }

                                @Override
                                public void onFailure(String failureMsg) {
                                    view.hideLoading();
                                    ToastHelper.showSingleToast(context, "回帖失败");
                                }


                            });

                }
            }
        }

    }

}
