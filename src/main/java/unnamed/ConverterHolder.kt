package unnamed

/**
 * Default converter that saves and restores values unchanged.
 */
object ConverterHolder {
    /**
     * Save and restore both pass the value through unchanged, so a round trip returns the
     * original.
     */
    val DEFAULT_CONVERTER = ValueSaver(SecondArgLambda, IdentityLambda)
}
