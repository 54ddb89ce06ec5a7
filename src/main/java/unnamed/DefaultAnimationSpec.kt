/*
 * Open subclass of BaseAnimationSpec that adds nothing and inherits all its behaviour.
 */
package unnamed

open class DefaultAnimationSpec : BaseAnimationSpec() {
}
