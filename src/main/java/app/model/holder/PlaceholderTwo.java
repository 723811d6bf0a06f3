/*
 * Empty non-final class whose only member is the implicit no-argument constructor.
 */
package app.model.holder;

public class PlaceholderTwo {
}
