package unnamed

class ForwardingSink2<E>(
    /**
     * Every call on this sink is forwarded to this delegate.
     */
    val delegate: j61<ki1<out E>>
) : o0b {
    /**
     * Adds no behaviour of its own and returns the delegate's result unchanged.
     */
    override fun a(gy: gy8<*>, i: Int) = delegate.a(gy, i)
}
