// Stand-in for ijkplayer (native player, not served): IjkMediaPlayer, played here through the
// platform's android.media.MediaPlayer (the same player as AndroidMediaPlayer); there is no native
// library to load, and the ijk options (codec and seek tuning) have no MediaPlayer counterpart.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer extends AndroidMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public void setOption(int category, String name, long value) {
    }
}
