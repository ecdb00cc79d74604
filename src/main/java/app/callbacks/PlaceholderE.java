/*
 * Empty final class with no fields, methods or declared constructor.
 */
package app.callbacks;

public final class PlaceholderE {
}
