package com.torvenix.forum.bean;

import com.torvenix.pellanix.download.bean.AppListInfo;

import java.util.List;

/**
 * The games an app search found (api/app/v1/app/search): status, msg and the games; reqResult
 * tells an answer (true) from the stand-in built for a failed request (false).
 */
public class BmHomeTabListData {
    public int status;
    public String msg;
    public List<AppListInfo> content;
    public boolean reqResult;

    public BmHomeTabListData() {
    }

    public BmHomeTabListData(boolean reqResult) {
        this.reqResult = reqResult;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<AppListInfo> getContent() {
        return content;
    }

    public void setReqResult(boolean reqResult) {
        this.reqResult = reqResult;
    }
}
