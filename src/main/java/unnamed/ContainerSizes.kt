/*
 * Shared constant FixedFraction values and fraction terms for minus one and plus one.
 */
package unnamed

object ContainerSizes {
   val minusOne = FixedFraction(-1.0F)
   val plusOne = FixedFraction(1.0F)
   val minusOneFraction = FixedFraction.FixedFractionTerm(-1.0F)
   val plusOneFraction = FixedFraction.FixedFractionTerm(1.0F)
}
