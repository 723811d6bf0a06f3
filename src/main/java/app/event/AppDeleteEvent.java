package app.event;

/** Posted when a download task or an installed app is deleted; data is its AppInfo. */
public class AppDeleteEvent {
    public Object data;

    public AppDeleteEvent() {
    }

    public AppDeleteEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
