package app.forum.post.publish;

import java.util.Map;

/** Reports how long a post's video was watched (relationId, videoSecondWatched, ...). */
public interface VideoWatchListener {
    void report(Map params);
}
