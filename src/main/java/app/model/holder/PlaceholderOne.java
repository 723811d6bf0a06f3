/*
 * Empty non-final class that declares nothing beyond the implicit no-argument constructor.
 */
package app.model.holder;

public class PlaceholderOne {
}
