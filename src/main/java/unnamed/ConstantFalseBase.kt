/*
 * State base class whose isDisabled always returns false.
 */
package unnamed

open class ConstantFalseBase : BaseState() {

    override fun isDisabled() = false
}
