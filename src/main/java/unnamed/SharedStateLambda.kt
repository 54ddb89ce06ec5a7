/*
 * Function object that reads the holder's currentValue again each time it is invoked.
 */
package unnamed

class SharedStateLambda(private val state: FieldStateHolder) : () -> Any? {
    override fun invoke(): Any? = state.currentValue
}
