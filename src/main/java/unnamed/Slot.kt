/*
 * Contravariant in T: a Slot<Any> fits where a Slot<String> is expected.
 */
package unnamed

public interface Slot<in T> : ScopedRunner
