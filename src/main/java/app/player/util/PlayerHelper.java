/*
 * Static helpers around the video player library. They turn play and player state codes into log
 * strings, read the player factory from private library fields by reflection, detach a view from a
 * FrameLayout parent, and resolve a file or content Uri to a path. The three reflective getters
 * catch every exception, print it and return null, so callers must handle a null factory.
 */
package app.player.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class PlayerHelper {


    /**
     * Builds "playState: <name>". Codes not listed, such as STATE_START_ABORT, fall to the default
     * branch and read as idle.
     */
    public static String describePlayState(int playState) {
        String des;
        switch (playState) {
            case VideoView.STATE_IDLE:
                des = "idle";
                break;
            case VideoView.STATE_PLAYING:
                des = "playing";
                break;
            case VideoView.STATE_PAUSED:
                des = "pause";
                break;
            case VideoView.STATE_PREPARED:
                des = "prepared";
                break;
            case VideoView.STATE_BUFFERED:
                des = "buffered";
                break;
            case VideoView.STATE_PREPARING:
                des = "preparing";
                break;
            case VideoView.STATE_BUFFERING:
                des = "buffering";
                break;
            case VideoView.STATE_ERROR:
                des = "error";
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                des = "playback completed";
                break;
            default:
                des = "idle";
                break;
        }
        return String.format("playState: %s", des);
    }

    /**
     * default shares the normal branch, so unknown codes read "playerState: normal".
     */
    public static String describePlayerState(int playerState) {
        String desc;
        switch (playerState) {
            default:
            case VideoView.PLAYER_NORMAL:
                desc = "normal";
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                desc = "full screen";
                break;
            case VideoView.PLAYER_TINY_SCREEN:
                desc = "tiny screen";
                break;
        }
        return String.format("playerState: %s", desc);
    }

    /**
     * 获取VideoViewManager内的PlayerFactory
     */
    public static <T> T getPlayerFactory() {
        VideoViewConfig config = VideoViewManager.getConfig();
        T playerFactory = null;
        try {
            Class<? extends VideoViewConfig> clazz = config.getClass();
            // getDeclaredField searches only the config's runtime class, not its superclasses. If
            // the field is declared higher up, the lookup throws and null is returned.
            Field playerFactoryField = clazz.getDeclaredField("mPlayerFactory");
            playerFactoryField.setAccessible(true);
            // The cast is unchecked because of erasure. A wrong T surfaces as a ClassCastException
            // where the caller assigns the result, not in this method.
            playerFactory = (T) playerFactoryField.get(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playerFactory;
    }

    /**
     * 获取ControlWrapper所控制的VideoView内的PlayerFactory
     */
    public static <T> T getPlayerFactoryFromWrapper(ControlWrapper controlWrapper) {
        T playerFactory = null;
        try {
            Class<? extends ControlWrapper> clazz = controlWrapper.getClass();
            // Reads the wrapper's private mPlayerControl field. The factory is looked up only when
            // that object is a VideoView; otherwise the result stays null.
            Field playerControlField = clazz.getDeclaredField("mPlayerControl");
            playerControlField.setAccessible(true);
            Object playerControl = playerControlField.get(controlWrapper);
            if (playerControl instanceof VideoView) {
                playerFactory = getPlayerFactoryFromView((VideoView) playerControl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playerFactory;
    }

    /**
     * 获取VideoView内的PlayerFactory
     */
    public static <T> T getPlayerFactoryFromView(VideoView videoView) {
        T playerFactory = null;
        try {
            Class<? extends VideoView> clazz = videoView.getClass();
            // The field is read from the direct superclass of the view's runtime class. This works
            // only when the view's class directly extends the class that declares mPlayerFactory;
            // any other depth fails and yields null.
            Class<?> superClass = clazz.getSuperclass();
            Field playerFactoryField = superClass.getDeclaredField("mPlayerFactory");
            playerFactoryField.setAccessible(true);
            playerFactory = (T) playerFactoryField.get(videoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playerFactory;
    }

    /**
     * A null child is ignored. A view whose parent is not a FrameLayout is left attached.
     */
    public static void removeFromParent(View child) {
        if (child == null) {
            return;
        }

        ViewParent parent = child.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(child);
        }
    }

    public static String getFilePath(Context context, Uri uri) {
        String filePath = null;
        if (uri == null) {
            return null;
        } else {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                filePath = uri.toString();
            } else {
                // Other schemes are queried through the ContentResolver, and only the DATA column
                // of the first row is read. The result stays null when there is no cursor, no row,
                // or no such column.
                String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        if (dataIndex >= 0) {
                            filePath = cursor.getString(dataIndex);
                        }
                    }
                    cursor.close();
                }
            }

            return filePath;
        }
    }
}
