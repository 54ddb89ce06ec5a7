package unnamed

/**
 * The branch index of a brand that the brand-dependent branches switch on: its ordinal. Given the
 * companion, it reads the current brand.
 */
object BiometricStatusMapper {
    @JvmStatic
    fun ordinalOf(brand: Brand): Int = brand.ordinal

    @JvmStatic
    fun ordinalOf(brand: Brand.Companion): Int = brand.current.ordinal

    @JvmStatic
    fun map(brand: Brand): Int = brand.ordinal

    @JvmStatic
    fun map(brand: Brand.Companion): Int = brand.current.ordinal
}
