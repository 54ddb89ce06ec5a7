/*
 * Declares an empty class that only implements AnimationTarget.
 */
package unnamed

class ViewController : AnimationTarget
