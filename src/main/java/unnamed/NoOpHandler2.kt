/*
 * Declares an implementation of DefaultHolder2 that adds no members of its own.
 */
package unnamed

class NoOpHandler2 : DefaultHolder2
