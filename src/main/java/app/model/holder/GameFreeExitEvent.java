package app.model.holder;

/** Posted when the free-game page is left, so the pages behind it close too. */
public class GameFreeExitEvent {
}
