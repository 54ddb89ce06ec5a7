package unnamed

object DefaultStateHolder {
    val INITIAL_STATE =
        CompositionLocalKey {
            DefaultActionsModel()
        }

    /**
     * Base text style; every other value is left at its default.
     */
    val DEFAULT_STATE: p2a =
        p2a.a(
            p2a.d, 0L, 0L, null, null, 0L, 0L,
            PlatformTextDefaults.DEFAULT,
            LineHeightSetting(LineHeightSetting.Alignment.DEFAULT, 0),
            15204351
        )

    /**
     * Returns [style] unchanged when its span value is already set,
     * otherwise a copy of [style] with [errorMessage] filled in.
     */
    fun withError(style: p2a, errorMessage: ErrorMessage): p2a =
        if (style.a_4.error != null) {
            style
        } else {
            p2a.a(style, 0L, 0L, null, errorMessage, 0L, 0L, null, null, 16777183)
        }
}
