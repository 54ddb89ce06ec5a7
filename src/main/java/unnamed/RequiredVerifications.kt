/*
 * Decides from the set of completed verification steps whether a user counts as fully verified.
 */
package unnamed

class RequiredVerifications(
    val completed: Set<VerificationStep>
) {
    fun containsAnyBlocker(): Boolean {
        return DocumentReviewStatuses.rejectedStatuses.any { status -> status in completed }
    }

    /**
     * Email completion is required; financial status completion then returns true even with
     * rejected statuses. Otherwise any rejected status fails, document completion passes, and else
     * each pending/accepted pair needs one member present.
     */
    fun isFullyVerified(): Boolean {
        if (!completed.contains(VerificationStep.EMAIL_VERIFICATION_COMPLETED)) {
            return false
        }

        if (completed.contains(VerificationStep.KYC_FINANCIAL_STATUS_COMPLETED)) {
            return true
        }

        if (containsAnyBlocker()) {
            return false
        }

        if (completed.contains(VerificationStep.DOCUMENT_VERIFICATION_COMPLETED)) {
            return true
        }

        if (containsAnyBlocker()) {
            return false
        }

        return DocumentReviewStatuses.pendingToAcceptedStatus
            .all { (pendingStatus, acceptedStatus) ->
                completed.contains(pendingStatus) || completed.contains(acceptedStatus)
            }
    }
}
