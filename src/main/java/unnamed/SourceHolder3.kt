package unnamed

/** The [PrefsRepository] the forgot-password success screen's factory resolves. */
class SourceHolder3(override val service: AuthDataSource) : PrefsRepository
