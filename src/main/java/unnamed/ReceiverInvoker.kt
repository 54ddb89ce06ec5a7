package unnamed

/** Applies the held value to every receiver it is invoked with. */
internal class ReceiverInvoker(private val target: ValueHolder) : (PropertyReceiver) -> Unit {
    override fun invoke(receiver: PropertyReceiver) {
        // The value is read again on every call, never cached.
        applyValue(receiver, target.value)
    }
}
