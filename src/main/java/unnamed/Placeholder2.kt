/*
 * Stateless singleton object that declares no members in its body.
 */
package unnamed

object Placeholder2
