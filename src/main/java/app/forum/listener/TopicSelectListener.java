package app.forum.listener;

import com.torvenix.pellanix.forum.bean.TopicInfo;

/** A post of the list became the one in focus (its video started playing). */
public interface TopicSelectListener {
    void onTopicSelected(TopicInfo topic);
}
