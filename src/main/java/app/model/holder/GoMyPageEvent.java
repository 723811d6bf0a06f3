package app.model.holder;

/** Posted to switch the trading screen to its "mine" page. */
public class GoMyPageEvent {
}
