package unnamed

/**
 * The kinds of document the operator requires of the player (user/profile/required_documents),
 * each as the [DocumentCategory] account verification checks: the identity document, the proof
 * of address and the proof of payment.
 */
class Repository7(private val api: PersonalApi) {
    suspend fun fetchKinds(): List<DocumentCategory> =
        api.getRequiredDocuments().documents.mapNotNull { document ->
            when (document.key) {
                "image_id" -> DocumentCategory.NATIONAL_ID
                "image_residence" -> DocumentCategory.PROOF_OF_ADDRESS
                "image_payment" -> DocumentCategory.BANK_STATEMENT
                else -> null
            }
        }
}

/** The required document kinds under the name account verification gives them. */
typealias SectionKindRepository = Repository7
