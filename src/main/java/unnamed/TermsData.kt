package unnamed

/** How long a gambling contract runs, in years. */
enum class TermsData {
    Year1,
    Year2,
    Year10,
}
