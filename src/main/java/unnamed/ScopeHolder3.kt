/*
 * Process-wide mutable slot for a single VectorImage, null until assigned.
 */
package unnamed

public object ScopeHolder3 {
    @JvmField
    public var scope: VectorImage? = null
}
