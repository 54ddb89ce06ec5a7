/*
 * Adapts a ViewController, held privately, to the AnimationTarget interface.
 */
package unnamed

class ControllerWrapper(
    private val controller: ViewController
) : AnimationTarget
