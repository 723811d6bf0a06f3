/*
 * Carries the outcome of the version check, with the release itself in the nested VersionInfo. The
 * one-argument constructor lets a caller build a failed result, new UpdateVersion(false), with
 * content left null. Only VersionInfo is Serializable, so it, not the wrapper, can travel through
 * Java serialization.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** The answer of the version check; requestSuccess tells a real answer from a failed check. */
public class UpdateVersion {
    public boolean requestSuccess;
    /**
     * Stays null unless set, including on a failed check, so read it only after checking
     * requestSuccess.
     */
    public VersionInfo content;

    public UpdateVersion() {
    }

    public UpdateVersion(boolean requestSuccess) {
        this.requestSuccess = requestSuccess;
    }

    public boolean isRequestSuccess() {
        return requestSuccess;
    }

    public void setRequestSuccess(boolean requestSuccess) {
        this.requestSuccess = requestSuccess;
    }

    public VersionInfo getContent() {
        return content;
    }

    public void setContent(VersionInfo content) {
        this.content = content;
    }

    public static class VersionInfo implements Serializable {
        public int versionNo;
        public String versionName;
        public String downloadUrl;
        public String updateLog;
        /**
         * size is a String, so no byte count can be taken from it without parsing.
         */
        public String size;
        /**
         * forceUpdateState and dialogFrequency are plain ints that read 0 when absent; this class
         * attaches no meaning to their values.
         */
        public int forceUpdateState;
        public int dialogFrequency;

        public int getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(int versionNo) {
            this.versionNo = versionNo;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getUpdateLog() {
            return updateLog;
        }

        public void setUpdateLog(String updateLog) {
            this.updateLog = updateLog;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public int getForceUpdateState() {
            return forceUpdateState;
        }

        public void setForceUpdateState(int forceUpdateState) {
            this.forceUpdateState = forceUpdateState;
        }

        public int getDialogFrequency() {
            return dialogFrequency;
        }

        public void setDialogFrequency(int dialogFrequency) {
            this.dialogFrequency = dialogFrequency;
        }
    }
}
