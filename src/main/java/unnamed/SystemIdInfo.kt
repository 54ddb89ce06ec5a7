/*
 * A value type tying a work spec id and its generation to a system id.
 */
package unnamed

data class SystemIdInfo(val workSpecId: String, val generation: Int, val systemId: Int)
