/*
 * An AnimationTarget with no members of its own.
 */
package unnamed

internal class EmptyAnimationTarget : AnimationTarget
