/*
 * Holds one Session, a source paired with a callback, in an atomic reference beside a suspend
 * lock.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class ActiveSessionHolder {

    val sessionRef = AtomicReference<Session?>(null)
    val sessionState = SuspendLocks.create()

    class Session(val source: InputSource, val callback: Key2)
}
