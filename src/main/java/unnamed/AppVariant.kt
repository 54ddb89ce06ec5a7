package unnamed

/** Differences between the builds that the sign-in data follows. */
object AppVariant {
    /**
     * Whether a logout keeps the PIN login data (its key, id and salt) so that the next login can
     * still use the PIN. This build removes it with the rest of the login data.
     */
    @JvmStatic
    fun keepsPinOnLogout(): Boolean = false
}
