package unnamed

object Easings {
    /**
     * Both wrap a factory built with argument 0 and differ by their fixed integer key.
     */
    @JvmField
    val primaryEasing = ComposableLambda2(-853985538, PrimaryCurveFactory(0), false)

    @JvmField
    val secondaryEasing = ComposableLambda2(-275219393, SecondaryCurveFactory(0), false)
}
