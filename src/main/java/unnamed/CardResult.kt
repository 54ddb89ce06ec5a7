package unnamed

/** An address lookup's answer: the matches of a search, or the one address a retrieve gave (null if none fits). */
data class CardResult(
    val items: List<CardItem>? = null,
    val item: CardItem? = null,
)
