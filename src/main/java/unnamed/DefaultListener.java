/*
 * Listener2 implementation that declares no members of its own.
 */
package unnamed;

public final class DefaultListener implements Listener2 {}
