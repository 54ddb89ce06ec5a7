/*
 * Holds one HeldValue that can be read, replaced, and observed as a stream.
 */
package unnamed

interface ValueHolder7 {
    val flow: ValueStream<HeldValue>
    fun setCurrent(value: HeldValue)
    fun current(): HeldValue
}
