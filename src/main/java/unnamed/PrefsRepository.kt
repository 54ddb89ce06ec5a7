package unnamed

/** What the forgot-password success screen sends the reset e-mail again through. */
interface PrefsRepository {
    val service: AuthDataSource
}
