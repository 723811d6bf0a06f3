/*
 * Scrapes web pages with Jsoup and pulls a video address and a cover image address out of inline
 * script text, joining the two with "_bamen_". Each resolve method expects a different page shape,
 * chosen by script index and marker strings. On IOException, and on some shape checks, a method
 * returns SEPARATOR instead; other malformed text throws unchecked exceptions out of the method.
 * resolveMediaAsync runs resolvePlayUrl on a new thread and hands either its result or a fallback
 * built from the input URL to a callback on the main thread. A static context set through
 * setContext backs getContext and getResources.
 */
package app.forum.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import com.pellanix.forum.ui.AddDiscussActivity;

import java.io.IOException;
import java.util.ArrayList;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Element;

public class MediaLinkResolver {

    /**
     * Static, so it holds whatever context was passed to setContext last; getResources throws
     * NullPointerException while it is null.
     */
    public static Context context;
    /**
     * Returned on its own as the failure marker, while successful results join their two parts
     * with "_bamen_" instead of this full value.
     */
    public static String SEPARATOR = "*_bamen_*";

    public static void setContext(Context context) {
        MediaLinkResolver.context = context;
    }


    /**
     * Opens the page with a 3-second timeout and redirects disabled, then reads the data of the
     * second script element.
     */
    public static String resolveStreamUrl(String url) throws IOException {
        try {
            Connection conn = HttpConnection.connect(url);
            conn.timeout(3000);
            conn.header("Accept-Encoding", "gzip,deflate,sdch");
            conn.header("Connection", "close");
            conn.followRedirects(false);
            conn.execute();

            ArrayList<Element> scripts = conn.get().getElementsByTag("script");

            // 视频流地址
            String data = scripts.get(1).childNode(0).attr("data");
            // Keeps the text from "stream_url" up to "stream_url_hd"; for example, stream_url:
            // "A:B", stream_url_hd splits on ':' into stream_url, "A and B",. The value of
            // datas[2] cut at its last comma becomes B", so result is "A:B" and the next line
            // strips the quotes to A:B.
            String tempUrls = data.substring(data.indexOf("stream_url"), data.length()).split("stream_url_hd")[0];

            String[] datas = tempUrls.split(":");
            String endTime = datas[2].substring(0, datas[2].lastIndexOf(","));
            String result = datas[1].trim() + ":" + endTime;
            String videoUrl = result.substring(1, result.length() - 1);

            // 视频封面地址
            data = data.substring(data.indexOf("\"page_pic\":"), data.length());
            // Keeps the text from "page_pic": to "page_url":. For "url": "C", "x"..., the piece
            // after the url marker is C", "x"..., and cutting one character before its first comma
            // leaves C.
            tempUrls = data.split("\"page_url\":")[0];
            String[] coverUrls = tempUrls.split("\"url\": \"");
            String picData = coverUrls[1];
            String coverUrl = picData.substring(0, picData.indexOf(",") - 1);

            return videoUrl + "_bamen_" + coverUrl;
        } catch (IOException e) {
            return SEPARATOR;
        }
    }


    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }

    /*
     * Resolve video link url to the video and cover addresses
     */
    public static String resolveVideoUrl(String url) {
        // Sends a desktop browser user agent with a 60-second timeout; at least four script
        // elements are required, and the fourth is read.
        try {
            ArrayList<Element> scripts = Jsoup.connect(url).userAgent("Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2311.22 Safari/537.36").timeout(60000).get().getElementsByTag("script");
            if (scripts.size() < 4) {
                return SEPARATOR;
            }

            // 视频链接地址
            String html = scripts.get(3).childNode(0).attr("data");

            int videoSrcIndex = html.indexOf("videoSrc");
            if (videoSrcIndex < 0) return SEPARATOR;
            // Takes the text from videoSrc to the first comma; for videoSrc:"A:B", splitting on
            // ':' gives videoSrc, "A and B", which rejoin as "A:B" and are then stripped to A:B.
            String[] urls = html.substring(videoSrcIndex, html.length()).split(",");
            if (urls.length < 1) return SEPARATOR;
            String[] videoUrls = urls[0].split(":");
            if (videoUrls.length < 3) return SEPARATOR;
            String result = videoUrls[1] + ":" + videoUrls[2];
            String videoUrl = result.substring(1, result.length() - 1);


            // 视频封面地址
            html = html.substring(html.indexOf("poster"), html.length());
            String coverUrls = html.substring(0, html.indexOf(";"));
            // Drops two characters before the ';' and splits on ':'. The second and third pieces
            // are rejoined, one character is cut from each end and the result trimmed, and the
            // return drops one more trailing character.
            urls = coverUrls.substring(0, coverUrls.length() - 2).split(":");
            if (urls.length < 3) return SEPARATOR;
            coverUrls = (urls[1] + ":" + urls[2]);
            coverUrls = coverUrls.substring(1, coverUrls.length() - 1).trim();

            return videoUrl + "_bamen_" + coverUrls.substring(0, coverUrls.length() - 1);
        } catch (IOException e) {
            // falls through to the failure marker
        }

        return SEPARATOR;
    }

    public  static  String resolvePlayUrl(String url){
        try {
            // Sends a POST with the same user agent and timeout, and reads the last script
            // element.
            ArrayList<Element> scripts = Jsoup.connect(url).userAgent("Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2311.22 Safari/537.36").timeout(60000).post().getElementsByTag
                    ("script");
            if(scripts==null) {
                return SEPARATOR;
            }

            String html =scripts.get(scripts.size() - 1).childNode(0).attr("data");

            // Requires at least one "playAddr:" marker and at least two "cover:" markers after it.
            String[] video=html.split("playAddr:");
            if(video.length<2) return SEPARATOR;
            String[] cover=video[1].split("cover:");
            if(cover.length<3) return SEPARATOR;

            // Example: if cover[2] is ["I","J"],"uri":..., the text before ,"uri": is ["I","J"],
            // its first comma piece is ["I", and dropping two leading characters and one trailing
            // character gives I.
            String coverUrl=cover[2].substring(0,cover[2].indexOf(",\"uri\":"));
            String[] coverUrls=coverUrl.split(",");
            if(coverUrls.length<1) return SEPARATOR;
            String coverImgUrl=coverUrls[0].substring(2,coverUrls[0].length()-1);

            // Applies the same extraction to cover[1], the text between the first and second
            // "cover:" markers.
            coverUrl=cover[1].substring(0,cover[1].indexOf(",\"uri\":"));
            coverUrls=coverUrl.split(",");
            if(coverUrls.length<1) return SEPARATOR;
            String coverAreaUrls=coverUrls[0].substring(2,coverUrls[0].length()-1);

            // The cover[1] value comes first, followed by the cover[2] value.
            return coverAreaUrls+"_bamen_"+coverImgUrl;
        } catch (IOException e) {
            return SEPARATOR;
        }
    }


    @SuppressLint("CheckResult")
    public static void resolveMediaAsync(String ombud, String imgUrl, final AddDiscussActivity.MediaResolveCallback addDiscussCallback) {
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                // An IOException inside resolvePlayUrl is caught there and arrives as SEPARATOR
                // through the success consumer; only exceptions that escape it reach the error
                // consumer below.
                e.onNext(MediaLinkResolver.resolvePlayUrl(imgUrl));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // On success, the callback gets the resolver's result plus imgUrl tagged
                        // with a fixed suffix.
                        addDiscussCallback.onMediaResolved(ombud, s, imgUrl + "_bamen_douyin");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error, both result arguments are built from imgUrl with two different
                        // fixed suffixes, so the callback still receives values.
                        addDiscussCallback.onMediaResolved(ombud, imgUrl + "_bamen_imgurl",
                                imgUrl + "_bamen_video");
                    }
                });
    }

}
