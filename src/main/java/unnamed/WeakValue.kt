/*
 * Weak reference that can be created empty or holding a value.
 */
package unnamed

import java.lang.ref.WeakReference

class WeakValue<T : Any> : WeakReference<T?> {
  constructor() : super(null)
  constructor(value: T?) : super(value)
}
