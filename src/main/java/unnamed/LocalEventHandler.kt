/*
 * Interface that adds no members of its own to WeightModifierFactory.
 */
package unnamed

interface LocalEventHandler : WeightModifierFactory {
}
