package com.torvenix.pellanix.appcenter.data.event;

/** 合集页摇一摇换一批: the row's adapter position and the page of its category list to load next. */
public class CollectionCategoryRockerEvent {
    private final int position;
    private final int pageNum;
    private final int pageSize;
    private final long dataId;

    public CollectionCategoryRockerEvent(int position, int pageNum, int pageSize, long dataId) {
        this.position = position;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.dataId = dataId;
    }

    public int getPosition() {
        return position;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getDataId() {
        return dataId;
    }
}
