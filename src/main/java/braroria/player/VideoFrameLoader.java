/*
 * Pulls a single frame out of a video, either a local file or one over HTTP, as a Bitmap and hands
 * it to the callback. MediaMetadataRetriever does the decoding inside an RxJava map step. Any
 * failure ends with the callback receiving null.
 */
package braroria.player;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import app.config.callback.ResultCallback;
import app.ui.util.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import io.reactivex.Flowable;

/**
 * 视频帧加载工具类
 */
public class VideoFrameLoader {

    /**
     * 提取视频帧
     *
     * @param videoUrl 视频URL
     * @param callback 结果回调，失败时回调null
     */
    public static void extractVideoFrame(String videoUrl, ResultCallback<Bitmap> callback) {
        // Flowable.just wraps the single path and toObservable lets BaseObserver subscribe.
        // subscribeOn starts a new thread for each call, and the result or error comes back on the
        // Android main thread.
        Flowable.just(videoUrl)
                .toObservable()
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String url) throws Exception {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        Bitmap bitmap = null;

                        try {
                            // Any string starting with "http", https included, goes to the
                            // overload that takes a request-header map, here empty. Every other
                            // string is treated as a local path.
                            if (url.startsWith("http")) {
                                retriever.setDataSource(url, new HashMap<String, String>());
                            } else {
                                retriever.setDataSource(url);
                            }

                            // With no time argument, the retriever chooses a representative frame
                            // itself.
                            bitmap = retriever.getFrameAtTime();
                        } catch (IllegalArgumentException ex) {
                            ex.printStackTrace();
                        } catch (RuntimeException ex) {
                            ex.printStackTrace();
                        } finally {
                            // release runs in finally, so the retriever is freed even when
                            // setDataSource throws. A RuntimeException from release itself is only
                            // logged, and the bitmap or null is still returned.
                            try {
                                retriever.release();
                            } catch (RuntimeException ex) {
                                ex.printStackTrace();
                            }
                        }

                        return bitmap;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (callback != null) {
                            callback.onResult(bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No frame (map may not return null) reaches the callback as null.
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                });
    }
}
