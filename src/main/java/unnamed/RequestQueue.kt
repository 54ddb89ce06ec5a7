/*
 * Holds a Session, a handler, a dirty flag, a lock, and a 16-slot weak-reference list of
 * connections.
 */
package unnamed

class RequestQueue(
    val session: Session,
    val handler: CancelLambda,
) {
    var dirty: Boolean = false

    private val lock = Any()

    private val pendingTasks = ArrayVector<WeakValue<BufferedInputConnection>>(arrayOfNulls(16))
}
