/*
 * Declares an implementation of Listener4 that adds no members of its own.
 */
package unnamed

public class NoOpListener : Listener4
