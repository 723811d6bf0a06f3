/*
 * Declares an empty final class with no fields or methods.
 */
package app.localdb.buildinfo;

public final class LocalDbPlaceholder {}
