package app.home.model;

/** EventBus event: the page of the given kind (a number its poster and subscribers agree on) is to refresh. */
public final class RefreshEvent {
    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
