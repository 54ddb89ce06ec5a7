package unnamed

/**
 * The brands this code base is built for. App.onCreate picks the current one by its [name] key
 * and stops the start when none matches; the rest of the app switches features by comparing
 * [current] with the entries below or by its [ordinal].
 */
sealed class Brand(val name: String, val ordinal: Int) {
    object Betsafe : Brand("betsafelt", 0)
    object Betsson : Brand("betsson", 1)
    object Betarabia : Brand("betarabia", 2)
    object Empire : Brand("empire", 3)
    object RoyalPlay : Brand("royalplay", 4)
    object Mertle : Brand("mertle", 5)
    object Deg : Brand("deg", 6)

    override fun toString(): String = name

    /** The current brand, as the screens ask for it. */
    object BrandProvider {
        @JvmStatic
        fun current(): Brand = Companion.current

        @JvmStatic
        fun currentBrand(): Brand = Companion.current

        @JvmStatic
        fun get(): Brand = Companion.current
    }

    companion object {
        /** Every brand, in ordinal order. */
        @JvmStatic
        val entries: List<Brand> by lazy { listOf(Betsafe, Betsson, Betarabia, Empire, RoyalPlay, Mertle, Deg) }

        /** The brands a build can start as, searched by key in App.onCreate. */
        @JvmStatic
        val brands: List<Brand> get() = entries

        /** Set once in App.onCreate, before anything reads it. */
        @JvmStatic
        lateinit var current: Brand

        @JvmStatic
        fun current(): Brand = current

        /** The brand whose players give a local phone number under the country's prefix (LithuaniaAppConfig's). */
        @JvmStatic
        val LOCAL: Brand get() = Betsafe

        /** The other brand with a theme of its own (BrandThemes), whose screens take the alternative art. */
        @JvmStatic
        val ALTERNATIVE: Brand get() = Betsson
    }
}
