/*
 * Wraps a Boolean as a DiagnosticParam, exposed through the overridden `value`.
 */
package unnamed

class BooleanValue(override val value: Boolean) : DiagnosticParam {

}
