package app.core.base.shared.event;

/** Posted when the real-name check is done; succeeded tells whether it passed. */
public class RealNameSuccess {
    public boolean succeeded;

    public RealNameSuccess() {
    }

    public RealNameSuccess(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public boolean isSucceeded() {
        return succeeded;
    }

    public void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }
}
