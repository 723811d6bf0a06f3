package app.model.holder;

/** Posted after a login so the screens refresh. The same event as basecommons.event.LoginRefreshEvent. */
public class LoginRefreshEvent {
}
