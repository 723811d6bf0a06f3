package app.event;

/** Posted when a download's state changes; data is the download's AppInfo. */
public class DownloadStatusEvent {
    public Object data;

    public DownloadStatusEvent() {
    }

    public DownloadStatusEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
