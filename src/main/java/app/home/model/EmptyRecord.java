/*
 * Declares a final class with no fields, methods or data.
 */
package app.home.model;

public final class EmptyRecord {
}
