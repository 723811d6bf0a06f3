package app.forum.post.publish;

import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import app.ui.callback.ApiCallback;
import app.forum.api.ForumApiCalls;
import app.forum.listener.RefreshListener;
import app.ui.util.HtmlUtils;
import app.util.ToastHelper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * -----作用------
 * 回帖功能管理类
 */

public class ReplyPresenter {

    /**
     * Gets the loading and refresh callbacks; postReply and sendComment call it without a null
     * check, so it must be set before they run.
     */
    public RefreshListener view;
    /**
     * Used for every toast and passed through to each ForumApiCalls request.
     */
    public android.content.Context context;

    public ReplyPresenter(android.content.Context context, RefreshListener view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 统计@的用户id
     */
    private String collectUserIds(String content) {

        // Returns the data-user-id of each img whose trimmed data-type is bbcode-user, each
        // followed by a comma: mentions 12 and 34 give "12,34,". Empty ids are skipped, a repeated
        // mention appears twice, and no mentions give an empty string.
        Document doc = Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> elements = doc.getElementsByTag("img");

        StringBuilder userids = new StringBuilder();
        for (Element ele : elements) {

            String imgType = ele.attr("data-type").trim();

            if (imgType.equals("bbcode-user")) {
                String userid = ele.attr("data-user-id");
                if (!TextUtils.isEmpty(userid)) {
                    userids.append(userid);
                    userids.append(",");
                }
            }
        }

        return userids.toString();
    }

    /**
     * 统计图片个数
     */
    private int countImages(String content) {

        Document doc = Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> elements = doc.getElementsByTag("img");

        // The list is only used for its size, so images with the same src are each counted.
        List<String> imgs = new ArrayList<>();
        for (Element ele : elements) {

            String imgType = ele.attr("data-type").trim();

            if (imgType.equals("bbcode-img")) {
                imgs.add(ele.attr("src"));
            }
        }

        return imgs.size();
    }

    /**
     * 统计图片地址及宽高
     */
    private String collectImageSources(String content) {

        Document doc = Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> elements = doc.getElementsByTag("img");

        List<String> imgs = new ArrayList<>();
        for (Element ele : elements) {

            String imgType = ele.attr("data-type").trim();

            if (imgType.equals("bbcode-img")) {
                String wh = ele.attr("wh");
                // With src a.png and wh 100x80 the entry is "a.png?100x80"; a missing wh attribute
                // reads as empty, leaving the entry ending in '?'.
                imgs.add(ele.attr("src") + "?" + wh);//这里返回图片的src加上图片的长宽
            }
        }

        // Serialises to a JSON array of strings, for example ["a.png?100x80"], or "[]" when there
        // are no bbcode-img images.
        return new JSONArray(imgs).toString();
    }

    /**
     * 统计视频截图
     */
    private String extractVideoPosters(String content) {

        Document doc = Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> elements = doc.getElementsByTag("video");

        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {

            Element ele = elements.get(i);
            // Takes the poster of every video tag whatever its data-type; a missing poster adds an
            // empty string.
            imgs.add(ele.attr("poster").trim());
        }

        return new JSONArray(imgs).toString();
    }

    /**
     * 统计视频个数
     */
    private int countVideos(String content) {

        Document doc = Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> elements = doc.getElementsByTag("video");

        List<String> videos = new ArrayList<>();
        for (Element ele : elements) {

            String videoType = ele.attr("data-type").trim();
            // data-type may carry a title after _title_, as in bbcode-video_title_Demo, so only
            // the part before it is compared; without the separator the whole value is used.
            String type = videoType.split("_title_")[0];

            if (type.equals("bbcode-video")) {
                videos.add(ele.attr("src"));
            }
        }

        return videos.size();
    }

    /**
     * 统计视频标题
     */
    private String extractVideoTitles(String content) {

        Document doc = Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> elements = doc.getElementsByTag("video");

        List<String> videos = new ArrayList<>();
        for (Element ele : elements) {

            String videoType = ele.attr("data-type").trim();
            // Any video whose data-type has text after _title_ contributes it, without checking
            // the bbcode-video prefix: bbcode-video_title_Demo yields Demo, and
            // bbcode-video_title_ yields nothing because split drops the trailing empty part.
            String[] split = videoType.split("_title_");

            if (split.length > 1 && !TextUtils.isEmpty(split[1]))
                videos.add(split[1]);
        }

        return new JSONArray(videos).toString();
    }

    /**
     * 统计视频的class
     */
    private String extractVideoClasses(String content) {

        Document doc = Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> elements = doc.getElementsByTag("video");

        List<String> videos = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {

            Element ele = elements.get(i);
            String videoType = ele.attr("data-type").trim();
            String type = videoType.split("_title_")[0];

            if (type.equals("bbcode-video")) {

                // The class attribute is collected because videosToBbcode reads the video address
                // from class.
                videos.add(ele.attr("class"));
            }
        }

        return new JSONArray(videos).toString();
    }

    public String markLinks(String content) {

        Document doc = Jsoup.parse(content);
        // Turning pretty-printing off keeps html() from adding line breaks and indentation, which
        // would reach the posted text and break the literal string matches done later.
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> elements = doc.getElementsByTag("a");

        for (Element ele : elements) {

            String txt = ele.text();
            ele.attr("class", txt);
            ele.attr("href", "bm:/bbcode-link/[zk]" + txt + "[zk]");
        }

        return doc.getElementsByTag("body").get(0).html();
    }

    /**
     * 将应用、图片、帖子及@用户标签转换为BC码
     */
    private String toBbcode(String content) {

        Document doc = Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> elements = doc.getElementsByTag("img");

        for (Element ele : elements) {

            // before() inserts the code as text ahead of the tag and remove() then drops the tag;
            // an img with an empty id, or with any other data-type, is left in place unchanged.
            String imgType = ele.attr("data-type").trim();

            if (imgType.equals("bbcode-app")) {
                String appid = ele.attr("data-app-id");
                if (!TextUtils.isEmpty(appid)) {
                    ele.before("[bmapp]" + appid + "[/bmapp]");
                    ele.remove();
                }
            } else if (imgType.equals("bbcode-img")) {
                String src = ele.attr("src");
                if (!TextUtils.isEmpty(src)) {
                    ele.before("[img]" + src + "[/img]");
                    ele.remove();
                }
            } else if (imgType.equals("bbcode-post")) {
                String postid = ele.attr("data-post-id");
                if (!TextUtils.isEmpty(postid)) {
                    ele.before("[post]" + postid + "[/post]");
                    ele.remove();
                }
            } else if (imgType.equals("bbcode-user")) {
                String userid = ele.attr("data-user-id");
                if (!TextUtils.isEmpty(userid)) {
                    ele.before("[call]" + userid + "[/call]");
                    ele.remove();
                }
            }
        }

        // Strips any literal attribute-less <img> that is still present in the serialised body.
        return doc.getElementsByTag("body").get(0).html().replaceAll("<img>", "");
    }

    /**
     * 视频类型转BC码
     */
    private String videosToBbcode(String content) {

        Document doc = Jsoup.parse(content);
        doc.outputSettings().prettyPrint(false);
        ArrayList<Element> videos = doc.getElementsByTag("video");

        for (Element video : videos) {

            String videoType = video.attr("data-type").trim();
            // A type without _title_ splits into one element, so index 0 is always present.
            String[] video_type = videoType.split("_title_");
            String type = video_type[0];//分割_title_，获取视频的类型

            if (type.equals("bbcode-video")) {

                String src = video.attr("class");
                if (!TextUtils.isEmpty(src)) {
                    // The [video] code takes its address from the class attribute, not from src; a
                    // video with an empty class keeps its tag.
                    video.before("[video]" + src + "[/video]");//获取类名，设置视频的地址
                    video.remove();
                }
            }
        }

        String html = doc.getElementsByTag("body").get(0).html();
        // Dropping "amp;" turns the "&amp;" that Jsoup writes for '&' back into '&'.
        return html.replace("amp;", "")
                .replaceAll("<video>", "").replaceAll("</video>", "");//去除video标签起始内容
    }

    /**
     * 自动链接
     */
    private String linkifyUrls(String text) {

        // markLinks runs first, so each existing anchor shows its address in three spots: after <a
        // class=", after zk] and after ">.
        text = markLinks(text);

        String regex = "<a class=\"http://";
        String rep = "<a class=\"bamen_http";
        if (text.contains("http://")) {
            text = text.replaceAll(regex, rep);
            regex = "zk]http://";
            rep = "zk]bamen_http";
            text = text.replaceAll(regex, rep);
            regex = "\">http://";
            rep = "\">bamen_http";
            text = text.replaceAll(regex, rep);

            // wrapUrlsOfScheme also renames the anchors it creates, so the restore steps below
            // turn those back as well.
            text = wrapUrlsOfScheme(text, "http://");

            regex = "<a class=\"bamen_http";
            rep = "<a class=\"http://";
            text = text.replaceAll(regex, rep);
            regex = "zk]bamen_http";
            rep = "zk]http://";
            text = text.replaceAll(regex, rep);
            regex = "\">bamen_http";
            rep = "\">http://";
            text = text.replaceAll(regex, rep);
        }

        regex = "<a class=\"https://";
        rep = "<a class=\"bamen_https";
        if (text.contains("https://")) {
            text = text.replaceAll(regex, rep);
            regex = "zk]https://";
            rep = "zk]bamen_https";
            text = text.replaceAll(regex, rep);
            regex = "\">https://";
            rep = "\">bamen_https";
            text = text.replaceAll(regex, rep);

            text = wrapUrlsOfScheme(text, "https://");

            regex = "<a class=\"bamen_https";
            rep = "<a class=\"https://";
            text = text.replaceAll(regex, rep);
            regex = "zk]bamen_https";
            rep = "zk]https://";
            text = text.replaceAll(regex, rep);
            regex = "\">bamen_https";
            rep = "\">https://";
            text = text.replaceAll(regex, rep);
        }

        if (text.contains("www.")) {
            int index = text.indexOf("www.");
            boolean replace = false;
            //判断www前面的字符是否为http://或者https://,如果不是http://，https://需要替换链接
            while (index >= 0 && !replace) {//逐个检查每个www，索引小于7时前面不可能是http://
                String prefix = index >= 7 ? text.substring(index - 7, index) : "";//获取除去www字符串的头部的字符串（往前七个）查看是否为http://或者https://
                if (!prefix.equals("http://") && !prefix.equals("ttps://"))//如果不是http://或者https://替换
                {
                    replace = true;
                }
                index = text.indexOf("www.", index + 1);
            }

            //需要替换链接
            if (replace) {

                regex = "<a class=\"www.";
                rep = "<a class=\"bamen_www";
                text = text.replaceAll(regex, rep);
                regex = "zk]www.";
                rep = "zk]bamen_www";
                text = text.replaceAll(regex, rep);
                regex = "\">www.";
                rep = "\">bamen_www";
                text = text.replaceAll(regex, rep);

                text = wrapUrlsOfScheme(text, "www.");

                regex = "<a class=\"bamen_www";
                rep = "<a class=\"www.";
                text = text.replaceAll(regex, rep);
                regex = "zk]bamen_www";
                rep = "zk]www.";
                text = text.replaceAll(regex, rep);
                regex = "\">bamen_www";
                rep = "\">www.";
                text = text.replaceAll(regex, rep);
            }
        }

        return text;
    }

    /**
     * Wraps bare addresses that begin with scheme, running at most one round for each occurrence
     * of scheme in text. In each round the search starts at the last </a> in the text, or at 0
     * when there is none. After each wrap, the new anchor's address spots are renamed to the
     * bamen_ forms so the literal scheme no longer matches inside them.
     */
    private String wrapUrlsOfScheme(String text, String scheme) {

        int count = 0;

        String temp = text.replaceAll(scheme, "");
        int len = text.length() - temp.length();
        if (len != 0 && scheme.equals("http://")) count = len / 7;
        else if (len != 0 && scheme.equals("https://")) count = len / 8;
        else if (len != 0 && scheme.equals("www.")) count = len / 4;

        for (int i = 0; i < count; i++) {

            int startIndex = 0;

            int startIndex1 = text.lastIndexOf("</a>");
            if (startIndex1 >= 0)
                startIndex = startIndex1;

            int index = text.indexOf(scheme, startIndex);
            // When no occurrence lies after that point, the remaining rounds are skipped.
            if (index == -1) break;

            String front = "";//scheme前边的值（空格或者<br>或者&nbsp）
            String front1;//空格
            String front2;//<br>
            String front3;//&nbsp

            // front1, front2 and front3 hold the 1, 4 and 6 characters before the scheme. These
            // are compared with " ", "<br>" and "&nbsp;". Near the start of the text they hold
            // everything before the scheme instead.
            if (index > 0) {//http://
                front = text.substring(index - 1, index);
                front1 = front;
            } else {//地址在字符串的最前边
                front = text.substring(0, index);
                front1 = front;
            }

            if (index > 6) {
                front = text.substring(index - 6, index);
                front3 = front;
            } else {
                front = text.substring(0, index);
                front3 = front;
            }

            if (index > 4) {
                front = text.substring(index - 4, index);
                front2 = front;
            } else {
                front = text.substring(0, index);
                front2 = front;
            }

            // The first occurrence is always wrapped. Later ones are wrapped only when a space,
            // <br> or &nbsp; precedes them. The chosen separator is passed on so the replacement
            // swallows it; the new anchor itself begins with <br>.
            if (i == 0 || front1.equals(" ") || front2.equals("<br>") || front3.equals("&nbsp;")) {//如果是第一条头或者是链接需要替换的http或者https（满足前边是空格，或者是&nbsp，或者<br>）
                if (!front1.equals(" ")) {
                    if (front3.equals("&nbsp;"))
                        front1 = front3;
                    else if (front2.equals("<br>"))
                        front1 = front2;
                    else
                        front1 = "";
                }

                // 自动链接
                text = wrapLink(text, scheme, startIndex, front1);//第二个参数是需要替换的字符串，第三个参数是开始替换的位置，第四个参数是需要替换字符串的前边一个的字符

                // Renaming the anchor just made keeps the next round's indexOf from finding its
                // address again.
                switch (scheme) {
                    case "http://":
                        text = text.replaceAll("<a class=\"http://", "<a class=\"bamen_http");
                        text = text.replaceAll("zk]http://", "zk]bamen_http");
                        text = text.replaceAll("\">http://", "\">bamen_http");
                        break;
                    case "https://":
                        text = text.replaceAll("<a class=\"https://", "<a class=\"bamen_https");
                        text = text.replaceAll("zk]https://", "zk]bamen_https");
                        text = text.replaceAll("\">https://", "\">bamen_https");
                        break;
                    case "www.":
                        text = text.replaceAll("<a class=\"www.", "<a class=\"bamen_www");
                        text = text.replaceAll("zk]www.", "zk]bamen_www");
                        text = text.replaceAll("\">www.", "\">bamen_www");
                        break;
                }
            }
        }

        return text;
    }

    private String wrapLink(String text, String scheme, int startIndex1, String front) {

        if (text.contains(scheme)) {

            int index = text.indexOf(scheme, startIndex1);
            String fNode = "";
            // An address preceded by exactly bamen_a_url is left alone; fNode stays empty when
            // fewer than 12 characters precede the scheme.
            if (index - 11 > 0) {
                fNode = text.substring(index - 11, index);
            }

            if (!fNode.equals("bamen_a_url")) {
                int i = index + scheme.length();

                StringBuffer sb = new StringBuffer(scheme);
                while (i < text.length()) {

                    char c = text.charAt(i);
                    boolean isChinese = false;

                    String regEx_ch = "[\\u4e00-\\u9fa5]";
                    Pattern p_ch = Pattern.compile(regEx_ch);
                    Matcher m_ch = p_ch.matcher(String.valueOf(c));

                    isChinese = m_ch.matches();
                    if (isChinese) {//遇到中文，链接结束

                        text = wrapBareLink(text, sb.toString(), front);
                        break;
                    } else {

                        sb = sb.append(c);

                        String node = "";
                        // node holds the next 11 characters for the bamen_a_url check, and it is
                        // empty when fewer than 11 remain.
                        if (text.length() >= i + 1 + 11)
                            node = text.substring(i + 1, i + 1 + 11);

                        String node1 = "";
                        if (text.length() > i + 1)
                            node1 = String.valueOf(text.charAt(i + 1)); //结束字符下一个字符为（空格）

                        String node2 = "";
                        // &nbsp; is only detected when at least 11 characters follow, because
                        // node2 is cut from node.
                        if (!TextUtils.isEmpty(node))
                            node2 = node.substring(0, 6); //结束字符下一个字符串为（&nbsp）

                        String node3 = "";
                        if (text.length() >= i + 1 + 4)
                            node3 = String.valueOf(text.substring(i + 1, i + 1 + 4)); //结束字符下一个字符串为（<br>）

                        if ((i == (text.length() - 1)) || node.equals("bamen_a_url") || node1.equals(" ") || node3.equals("<br>") || node2.equals("&nbsp;")) {//一条链接结束

                            text = wrapBareLink(text, sb.toString(), front);
                            break;
                        }
                        i += 1;
                    }
                }
            }
        }

        return text;
    }

    private String wrapBareLink(String text, String url, String front) {

        // 分割同一个字符串如果src是一个图片地址,不用加a标签
        String type = "";
        // Looks at the last five characters (six for `.jpeg"`). A URL ending in an image extension
        // plus a quote, such as `.png"`, lies inside an attribute and is left unwrapped.
        if (url.length() >= 5)
            type = url.substring(url.length() - 5, url.length());
        // .jpeg" is six characters, so the five-character slice cannot match it; this check sets
        // type for that case.
        if (url.endsWith(".jpeg\""))
            type = ".jpeg\"";
        switch (type) {
            case ".jpg\"":
            case ".jpeg\"":
            case ".png\"":
            case ".gif\"":
                break;

            default:
                String a_url = "<br><a class=\"bamen\" href=\"bm:/bbcode-link/[zk]"
                        + url + "[zk]\" floor=\"1\"data-type=\"bbcode-aurl_title_mypost\">" + url + "</a>";
                text = text.replace(front + url, a_url);
                break;
        }

        return text;
    }

    /**
     * 发表回帖
     */
    public void postReply(String forumid, String topicid, String content) {

        // Only topicid and content must be non-empty; forumid is passed on unchecked.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(topicid)) {

            ToastHelper.showSingleToast(context, "回帖内容不能为空!");
            return;
        }

        String regEx = "";
        // &nbsp; is removed, not turned into a space, and both CRLF and LF become <br>. The checks
        // below therefore count each line break as four characters.
        content = content.replaceAll("&nbsp;", regEx);
        content = content.replaceAll("\r\n", "<br>");
        content = content.replaceAll("\n", "<br>");

        if (TextUtils.isEmpty(content.trim())) {

            ToastHelper.showSingleToast(context, "回帖内容不能为空!");
            return;
        }

        // "hi!" fails with 3 characters, while "hi\n!" becomes "hi<br>!", which has 7 characters
        // and passes.
        if (content.length() < 4) {

            ToastHelper.showSingleToast(context, "回帖内容不能小于4个!");
            return;
        }

        content = linkifyUrls(content);//自动链接
        // linkedContent keeps the linkified HTML so that images are counted from the same text
        // their sources were collected from, before toText and toBbcode rewrite it.
        String linkedContent = content;
        String imgsrcs = collectImageSources(content);//统计图片地址（即src与wh组后的数据）
        String userids = collectUserIds(content);//统计@的用户id

        // Line breaks are carried through HtmlUtils.toText as CRLF and turned back into <br> after
        // it, and then toBbcode replaces the typed img tags.
        content = HtmlUtils.toText(content.replace("<br>", "\r\n"));//转换为文本
        content = content.replace("\r\n", "<br>");//恢复换行标签
        content = toBbcode(content);//换成bmCode码

        // More than nine bbcode-img images stop the reply with a toast before any request is made.
        if (countImages(linkedContent) > 9) {

            ToastHelper.showSingleToast(context, "当前评论最多只能上传9张图片，请删除多余图片!");
            return;
        }

        if (!content.contains("http://") && !content.contains("https://") && !content.contains("www.")) {
            content = content.replaceAll("&nbsp;", " ");
            content = HtmlUtils.toHtml(content);
            content = content.replaceAll(" ", "&nbsp;");
        }

        // Drops a <br> directly before an opening [bmapp] or [post] code, or directly after its
        // closing code. The brackets are escaped because replaceAll takes a regex.
        content = content.replaceAll("<br>\\[bmapp\\]", "[bmapp]");
        content = content.replaceAll("\\[/bmapp\\]<br>", "[/bmapp]");
        content = content.replaceAll("<br>\\[post\\]", "[post]");
        content = content.replaceAll("\\[/post\\]<br>", "[/post]");

        String finalContent = content;

        // Every path through the callbacks below calls hideLoading.
        view.showLoading("");
        ForumApiCalls.replyPost(forumid, topicid, finalContent, imgsrcs, userids, context, new ApiCallback<MsgInfo>() {
            @Override
            public void onSuccess(MsgInfo msgInfo) {

                if (null != msgInfo) {
                    // state 1 means success: the server's msg is shown and onRefreshDone lets the
                    // view reload. Any other state only shows msg.
                    if (msgInfo.state == 1) {
                        view.hideLoading();
                        ToastHelper.showSingleToast(context, msgInfo.msg);
                        view.onRefreshDone();
                    } else {
                        view.hideLoading();
                        ToastHelper.showSingleToast(context, msgInfo.msg);
                    }
                } else {
                    view.hideLoading();
                    ToastHelper.showSingleToast(context, "回帖失败");
                }
            }

            @Override
            public void onFailure(String msg) {

                view.hideLoading();
                ToastHelper.showSingleToast(context, "回帖失败");
            }
        });
    }


    /**
     * 二级评论，回复回帖
     */
    public void sendComment(String userid, String forumid, String content, String parentid, String toUserid) {

        // Unlike postReply, only content is required, there is no image limit, and no image list
        // is sent.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showSingleToast(context, "写点内容再发送吧~");
            return;
        }

        String regEx = "";
        content = content.replaceAll("&nbsp;", regEx);
        content = content.replaceAll("\r\n", "<br>");
        content = content.replaceAll("\n", "<br>");
        // Mentions are collected from the normalised text before linkifyUrls and the emptiness and
        // length checks run.
        String userids = collectUserIds(content);

        if (TextUtils.isEmpty(content.trim())) {

            ToastHelper.showSingleToast(context, "回帖内容不能为空!");
            return;
        }

        if (content.length() < 4) {

            ToastHelper.showSingleToast(context, "回帖内容不能小于4个!");
            return;
        }

        content = linkifyUrls(content);
        content = HtmlUtils.toText(content.replace("<br>", "\r\n"));
        content = content.replace("\r\n", "<br>");
        content = toBbcode(content);

        if (!content.contains("http://") && !content.contains("https://") && !content.contains("www.")) {
            content = content.replaceAll("&nbsp;", " ");
            content = HtmlUtils.toHtml(content);
            content = content.replaceAll(" ", "&nbsp;");
        }

        content = content.replaceAll("<br>\\[bmapp\\]", "[bmapp]");
        content = content.replaceAll("\\[/bmapp\\]<br>", "[/bmapp]");
        content = content.replaceAll("<br>\\[post\\]", "[post]");
        content = content.replaceAll("\\[/post\\]<br>", "[/post]");

        view.showLoading("");
        ForumApiCalls.replyComment(userid, forumid, content, parentid, toUserid, userids, context, new ApiCallback<MsgInfo>() {
            @Override
            public void onSuccess(MsgInfo msgInfo) {

                if (msgInfo != null) {
                    // A success calls onRefreshStart, not onRefreshDone, and hideLoading runs
                    // after every outcome in onSuccess.
                    if (msgInfo.state == 1) {
                        ToastHelper.showSingleToast(context, msgInfo.msg);
                        view.onRefreshStart();
                    } else {
                        ToastHelper.showSingleToast(context, msgInfo.msg);
                    }
                } else {
                    ToastHelper.showSingleToast(context, "发送失败,请重试");
                }

                view.hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                ToastHelper.showSingleToast(context, "发送失败,请重试");
                view.hideLoading();
            }
        });
    }
}
