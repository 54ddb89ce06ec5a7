/*
 * Concrete AnimationItem subclass that adds no members of its own.
 */
package unnamed;

public final class ConcreteAnimationItem extends AnimationItem {
}
