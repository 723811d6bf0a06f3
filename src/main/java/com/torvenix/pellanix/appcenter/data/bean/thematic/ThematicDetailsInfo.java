/*
 * Holds a topic's numeric dataId, name, description and background image address as plain fields
 * with getters and setters. Here dataId is an int, while TopicDetailsEntity keeps dataId as a
 * string, so passing one to the other needs a conversion.
 */
package com.torvenix.pellanix.appcenter.data.bean.thematic;

/** A special topic: its name, text, background and the game list it shows. */
public class ThematicDetailsInfo {
    public int dataId;
    public String name;
    public String describe;
    public String backgroundUrl;

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }
}
