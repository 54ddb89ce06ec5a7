/*
 * Implements ResultReceiver while holding an EmptyImpl2 as its source, and declares no members
 * itself.
 */
package unnamed

class DelegatingHolder2(val source: EmptyImpl2) : ResultReceiver
