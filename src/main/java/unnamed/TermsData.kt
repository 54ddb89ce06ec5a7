package unnamed

/** How long a gambling contract runs, in years. */
enum class TermsData {
    Year1,
    Year2,
    Year10,
}

/** The contract's code as the operator takes it (1, 2, 3 in the order above). */
val TermsData.code: Int get() = SharingStartedKind.toCode(this)
