/*
 * Adds no members to Listener2, so its behaviour comes from that interface alone.
 */
package unnamed;

public final class NoOpGate implements Listener2 {}
