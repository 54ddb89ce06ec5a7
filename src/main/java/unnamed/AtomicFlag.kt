/*
 * Wraps one AtomicBoolean, starting false, for atomic flag updates inside the module.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class AtomicFlag {
    internal val value: AtomicBoolean = AtomicBoolean(false)
}
