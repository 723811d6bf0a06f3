package app.event;

/** Posted when a download task or an installed app is deleted; data is its AppInfo. */
public class AppDeleteEvent extends com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent {
    public Object data;

    public AppDeleteEvent() {
        super(null);
    }

    public AppDeleteEvent(Object data) {
        super(data);
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
