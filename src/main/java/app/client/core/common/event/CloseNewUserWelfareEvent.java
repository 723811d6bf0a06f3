package app.client.core.common.event;

/** Posted when the newcomer's welfare dialog closes. */
public class CloseNewUserWelfareEvent {
}
