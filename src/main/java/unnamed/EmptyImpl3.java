/*
 * Listener2 implementation with no members of its own; it inherits what the interface provides.
 */
package unnamed;

public final class EmptyImpl3 implements Listener2 {
}
