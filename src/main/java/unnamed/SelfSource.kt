/*
 * Holds a SourceRef and returns itself as its SelfProvider.
 */
package unnamed

class SelfSource(
    val source: SourceRef,
) : SelfProvider {

    override fun self(): SelfProvider = this
}
