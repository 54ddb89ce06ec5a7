package unnamed

/**
 * A step of the player's verification that the operator has recorded: the steps completed and each
 * document's review state. The account-verification screens hold a set of them
 * ([RequiredVerifications.completed]).
 */
enum class VerificationStep {
    EMAIL_VERIFICATION_COMPLETED,
    KYC_FINANCIAL_STATUS_COMPLETED,
    DOCUMENT_VERIFICATION_COMPLETED,
    RESIDENCE_PROOF_REVIEW_PENDING,
    RESIDENCE_PROOF_ACCEPTED,
    RESIDENCE_PROOF_REJECTED,
    DEPOSIT_PROOF_REVIEW_PENDING,
    DEPOSIT_PROOF_ACCEPTED,
    DEPOSIT_PROOF_REJECTED,
    VALID_ID_REVIEW_PENDING,
    VALID_ID_ACCEPTED,
    VALID_ID_REJECTED,
}

/** The document review states under the name [DocumentReviewStatuses] uses. */
typealias DocumentReviewStatus = VerificationStep

/** The verification steps under the name the account-verification status reads them by. */
typealias KycValue = VerificationStep

/** The player's recorded verification steps under the name its fetcher and form use. */
typealias KycStatus = RequiredVerifications
