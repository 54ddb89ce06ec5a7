package unnamed

/**
 * Maps a nullable [Card] to a [ValidationResult]: success if present, failure otherwise.
 */
class ResultMapper2 : Converter<Any?, ValidationResult> {

    override fun map(o: Any?): ValidationResult {
        // Throws ClassCastException if given a non-null value that is not a Card.
        val isCardPresent = (o as Card?) != null

        // Null means no card, reported as a CardMissing failure.
        return if (isCardPresent) {
            ValidationResult.Success
        } else {
            ValidationResult.Failure(ValidationError.CardMissing)
        }
    }
}
