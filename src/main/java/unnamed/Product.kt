package unnamed

/** A product the site offers the player, by its code in restapi/v1/content/available_products. */
enum class Product(val code: String) {
    GG_POKER("gg-poker");

    companion object {
        fun fromCode(code: String): Product? = entries.firstOrNull { it.code == code }
    }
}
