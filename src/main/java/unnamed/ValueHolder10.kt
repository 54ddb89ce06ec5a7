/*
 * Value source with a fixed string whose bind leaves the target untouched.
 */
package unnamed

class ValueHolder10(override val value: String) : ValueSource {
    override fun bind(target: BindTarget) {}

    class Holder
}
