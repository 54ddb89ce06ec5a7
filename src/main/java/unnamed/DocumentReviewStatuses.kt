/*
 * Groups DocumentReviewStatus values for lookup: each pending-review status maps to its accepted
 * counterpart, and the rejected statuses for the same three document kinds form a separate set.
 */
package unnamed

object DocumentReviewStatuses {
    val pendingToAcceptedStatus = mapOf(
        DocumentReviewStatus.RESIDENCE_PROOF_REVIEW_PENDING to DocumentReviewStatus.RESIDENCE_PROOF_ACCEPTED,
        DocumentReviewStatus.DEPOSIT_PROOF_REVIEW_PENDING to DocumentReviewStatus.DEPOSIT_PROOF_ACCEPTED,
        DocumentReviewStatus.VALID_ID_REVIEW_PENDING to DocumentReviewStatus.VALID_ID_ACCEPTED
    )

    val rejectedStatuses = setOf(
        DocumentReviewStatus.RESIDENCE_PROOF_REJECTED,
        DocumentReviewStatus.DEPOSIT_PROOF_REJECTED,
        DocumentReviewStatus.VALID_ID_REJECTED
    )
}
