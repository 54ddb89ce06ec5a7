/*
 * Pairs an enter transition, a fade combined with a scale from the default origin, with an exit
 * fade into a SizeProvider.
 */
package unnamed

object DefaultSizingLambda : Function1<ContentTransitionScope, SizeProvider> {

    override fun invoke(fromState: ContentTransitionScope): SizeProvider {
        // The enter fade and the scale built below use the same timedSpec(220, 90) timing, so they
        // run together.
        val scale = Transitions.enterFade(AnimationSpecs.timedSpec(220, 90, null, 4), 2)
        val fence = AnimationSpecs.timedSpec(220, 90, null, 4)
        val colorScheme = Origins.DEFAULT
        val transit = scale.combine(EnterEffect(EffectData(null, null, null, ScaleSpec(colorScheme, fence), null, 55)))
        // The exit side is a single fade with its own timing and no scale.
        val sizeSpec = Transitions.exitFade(AnimationSpecs.timedSpec(90, 0, null, 6), 2)

        return SizeProvider(transit, sizeSpec)
    }
}
