/*
 * EventCallback implementation with no members of its own; it inherits what the interface
 * provides.
 */
package unnamed;

public final class EmptyCallback implements EventCallback {
}
