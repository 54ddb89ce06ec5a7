package unnamed

/** The documents a brand's [DocumentPolicy] can require, as its default list names them. */
enum class ScreenState2 {
    ID_DOCUMENT,
    DEPOSIT,
    INCOME,
}
