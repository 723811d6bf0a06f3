/*
 * Empty class with no members besides the implicit constructor; it is not final, so it can be
 * subclassed.
 */
package app.model.holder;

public class PlaceholderFour {
}
