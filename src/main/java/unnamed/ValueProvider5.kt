package unnamed

interface ValueProvider5 : androidx.compose.ui.d.b {
    /**
     * Returns the provided value, which may be null.
     */
    fun provideValue(): Any?
}
