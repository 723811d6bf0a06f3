package com.torvenix.pellanix.appcenter.data.bean.gameLibrary;

import java.util.List;

/** The subject columns recommended between the short videos, and the row they go in. */
public class GameShortVideoTopicEntity {
    private Integer location;
    private List<Data> datas;

    public Integer getLocation() {
        return location;
    }

    public List<Data> getDatas() {
        return datas;
    }

    /** One subject: its title, the column of games it shows and where its "more" leads. */
    public static class Data {
        private String name;
        private String dataId;
        private String jumpUrl;

        public String getName() {
            return name;
        }

        public String getDataId() {
            return dataId;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
