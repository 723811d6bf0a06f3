package app.model.holder;

/** Posted when the exchange-code page closes the pages that led to it. */
public class PageCloseEvent {
}
