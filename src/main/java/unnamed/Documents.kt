package unnamed

/** The player's identity documents as account verification reads them: each one's type and review state. */
object Documents {
    enum class DocumentType { ID_DOCUMENT, INCOME, DEPOSIT, PLACE, CREDIT_CARD }

    data class Document(val type: DocumentType, val status: DocumentStatus) {
        enum class DocumentStatus { ACCEPTED, UPLOADED, REJECTED, NOT_UPLOADED }
    }

    /** The document type a required-document key (user/profile/player_documents_status) stands for. */
    fun typeOf(key: String): DocumentType? = when (key) {
        "image_id" -> DocumentType.ID_DOCUMENT
        "image_residence" -> DocumentType.PLACE
        "image_payment" -> DocumentType.DEPOSIT
        else -> null
    }

    fun statusOf(status: String?): Document.DocumentStatus = when (status?.lowercase()) {
        "accepted" -> Document.DocumentStatus.ACCEPTED
        "pending", "in_progress" -> Document.DocumentStatus.UPLOADED
        "rejected" -> Document.DocumentStatus.REJECTED
        else -> Document.DocumentStatus.NOT_UPLOADED
    }
}

/** The player's documents and their review states (user/profile/player_documents_status). */
suspend fun PersonalApi.fetchDocuments(): List<Documents.Document> =
    getPlayerDocumentsStatus().mapNotNull { dto ->
        Documents.typeOf(dto.type)?.let { Documents.Document(it, Documents.statusOf(dto.status)) }
    }

/**
 * Orders documents by type; the sort is stable, so within a type the server's order stays and the
 * one it lists last is taken as the current one.
 */
class DocumentComparator : Comparator<Documents.Document> {
    override fun compare(a: Documents.Document, b: Documents.Document): Int = a.type.compareTo(b.type)
}
