/*
 * Passes observe and update to the SessionStore; update drops the scope argument.
 */
package unnamed

class ForwardingFlow(val delegate: SessionStore) : FilterSource {
    override fun observe(): ValueStream<Filters> {
        return delegate.observe()
    }

    override fun update(filters: Filters, scope: FilterScope): Any? {
        return delegate.update(filters)
    }
}
