package unnamed

/**
 * A document on the help upload screen: a [Section] is one the operator asks for
 * (user/profile/required_documents), with where it stands and the sub types it can be sent as.
 */
sealed interface Document {
    /** The text the upload view shows for it. */
    fun label(): String

    /** The kinds the screen shows, by their required-document keys. */
    enum class Kind(val key: String) { ID("image_id"), DOMICILIATION("image_residence"), PAYMENT("image_payment") }

    enum class Status { PENDING, ACCEPTED, MISSING, EXPIRED }

    typealias SubType = DocumentModels.SubType

    data class Section(val kind: Kind, val title: String?, val status: Status, val subTypes: List<SubType>?) : Document {
        override fun label(): String = title ?: kind.key
    }

    /** A file the player picked for [kind], copied into the app's cache and ready to send. */
    data class File(val kind: Kind, val upload: DocumentModels.UploadFile) : Document {
        override fun label(): String = upload.file.name
    }
}

/** The help upload screen's document sections, read from the required documents. */
class DocumentSections(private val api: PersonalApi) {
    /** Each kind's section; the ID's sub types are the options of its sub-type entry. */
    suspend fun fetchDocuments(): List<Document.Section> {
        val documents = api.getRequiredDocuments().documents
        val subTypes = documents.associate { it.key to it.options?.map { o -> Document.SubType(o.value, o.label) } }
        return documents.mapNotNull { doc ->
            val kind = Document.Kind.entries.firstOrNull { it.key == doc.key } ?: return@mapNotNull null
            val status = when (doc.status?.lowercase()) {
                "pending", "in_progress" -> Document.Status.PENDING
                "accepted" -> Document.Status.ACCEPTED
                "expired", "rejected" -> Document.Status.EXPIRED
                else -> Document.Status.MISSING
            }
            Document.Section(kind, doc.title, status, subTypes[doc.key] ?: subTypes[doc.key + "_sub_type"])
        }
    }
}

/** What turns a picked file into one ready to send: [DocumentUploader] copies it into the cache. */
typealias DocumentFactory = DocumentUploader

/** A sub type as the upload view's picker shows it. */
object SubTypeFormatter {
    fun format(subType: Document.SubType, context: android.content.Context): String = subType.label ?: subType.value
}
