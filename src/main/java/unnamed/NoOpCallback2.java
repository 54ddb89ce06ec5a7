/*
 * Implements Listener2 without declaring any members, so it adds no behaviour of its own.
 */
package unnamed;

public final class NoOpCallback2 implements Listener2 {
}
