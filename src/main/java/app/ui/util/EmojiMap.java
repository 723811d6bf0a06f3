package app.ui.util;

import com.torvenix.pellanix.basecommons.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The emoji faces that comments may hold as "face1" to "face20": their images (faceIds) and, in
 * panel order, their keys (faces).
 */
public final class EmojiMap {

    private static final int FACE_COUNT = 20;

    public static final Map<String, Integer> faceIds = new LinkedHashMap<>();
    public static final Map<String, Integer> faces = faceIds;

    static {
        for (int i = 1; i <= FACE_COUNT; i++) {
            faceIds.put("face" + i, R.drawable.bm_face_placeholder);
        }
    }

    private EmojiMap() {
    }
}
