package unnamed

/** The API's one-letter form of a [Gender]. */
object Genders {
    @JvmStatic
    fun toApiValue(gender: Gender): String = when (gender) {
        Gender.Male -> "M"
        Gender.Female -> "F"
        Gender.Xgender -> "U"
    }
}
