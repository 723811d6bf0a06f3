/*
 * Empty final class that cannot be subclassed and declares no fields or methods.
 */
package app.model.holder;

public final class PlaceholderSix {
}
