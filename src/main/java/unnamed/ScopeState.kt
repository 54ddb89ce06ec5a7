package unnamed

/** A text value that ScopeResolverFunction's second kind creates empty. */
class ScopeState {
    @JvmField
    var value: String = ""
}
