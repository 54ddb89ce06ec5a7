package unnamed

/**
 * How the account settings screen is drawn: the Compose screen over the view model's menu, or the
 * classic rows bound to its state (CLASSIC_EXTENDED opens the extended tournaments screen).
 */
enum class EditorMode {
    COMPOSE,
    CLASSIC,
    CLASSIC_EXTENDED;

    companion object {
        /** The classic rows: they carry the account's switches and open its screens. */
        @JvmStatic
        fun current(): EditorMode = CLASSIC
    }
}
