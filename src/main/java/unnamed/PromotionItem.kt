package unnamed

/** A row of the promotions list: a promotion, or the notice that there are none. */
sealed interface PromotionItem {
    data object Empty : PromotionItem

    data class Item(val promotion: Promotion) : PromotionItem
}
