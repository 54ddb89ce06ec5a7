package unnamed

import com.pelvevan.domain.models.user.UserValidatorStatus

/** Fetches the player's KYC status from the account repository. */
class KycStatusFetcher(val repository: AccountRepository) {

    /**
     * The verification steps the operator has recorded, from what the API gives: the status's
     * validator check (the player's details verified) marks the e-mail step, its verification
     * status (verified) the document step, and each document's review state (user/profile/
     * player_documents_status) its pending, accepted or rejected step. No path reports the
     * financial-status step.
     */
    suspend fun fetch(): KycStatus {
        val status = repository.getUserStatus() as UserStatus
        @Suppress("UNCHECKED_CAST")
        val documents = repository.getUploadedDocuments() as List<DocumentModels.DocumentInfo>
        val completed = mutableSetOf<VerificationStep>()
        if (status.validatorStatus == UserValidatorStatus.VERIFIED) completed += VerificationStep.EMAIL_VERIFICATION_COMPLETED
        if (status.verified) completed += VerificationStep.DOCUMENT_VERIFICATION_COMPLETED
        for (document in documents) {
            val steps = when (document.type) {
                DocumentModels.DocumentType.IMAGE_ID -> VALID_ID
                DocumentModels.DocumentType.IMAGE_RESIDENCE -> RESIDENCE_PROOF
                DocumentModels.DocumentType.IMAGE_PAYMENT -> DEPOSIT_PROOF
                else -> continue
            }
            when (document.status) {
                DocumentModels.DocumentInfo.Status.UPLOADED -> completed += steps[0]
                DocumentModels.DocumentInfo.Status.ACCEPTED -> completed += steps[1]
                DocumentModels.DocumentInfo.Status.REJECTED -> completed += steps[2]
                else -> Unit
            }
        }
        return KycStatus(completed)
    }

    private companion object {
        val VALID_ID = listOf(VerificationStep.VALID_ID_REVIEW_PENDING, VerificationStep.VALID_ID_ACCEPTED, VerificationStep.VALID_ID_REJECTED)
        val RESIDENCE_PROOF = listOf(VerificationStep.RESIDENCE_PROOF_REVIEW_PENDING, VerificationStep.RESIDENCE_PROOF_ACCEPTED, VerificationStep.RESIDENCE_PROOF_REJECTED)
        val DEPOSIT_PROOF = listOf(VerificationStep.DEPOSIT_PROOF_REVIEW_PENDING, VerificationStep.DEPOSIT_PROOF_ACCEPTED, VerificationStep.DEPOSIT_PROOF_REJECTED)
    }
}
