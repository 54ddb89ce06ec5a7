package unnamed

import android.content.Context
import android.net.Uri
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.DocumentSelectionState
import java.io.File

/*
 * The pieces UploadDocumentViewModel is built from, written from its calls: the required document
 * kinds, the player's documents with their review states, the picked file and its sending.
 */

/** One required document on the upload screen and what the player has done with it (null: nothing yet). */
data class DocumentItem(val type: DocumentCategory, val state: DocumentSelectionState?)

/** The player's documents as the upload screen reads them. */
object DocumentData {
    /** One of the player's documents, its review state, and the sub types its kind offers. */
    data class UploadedDocument(
        val type: Documents.DocumentType,
        val status: Status,
        val subTypes: List<DocumentModels.SubType>?,
    ) {
        enum class Status { ACCEPTED, UPLOADED, REJECTED, NOT_UPLOADED }
    }
}

/** The player's documents and their review states (user/profile/player_documents_status). */
class UploadRepository(private val personalApi: PersonalApi) {
    /** The required documents as the help upload screen reads them. */
    val api = DocumentSections(personalApi)

    /** Sends [files], each under its document's key, with the ID's sub type when one is picked (settings/required_documents). */
    suspend fun uploadDocuments(files: List<Pair<Document.File, Document.SubType?>>) {
        val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
        for ((document, subType) in files) {
            body.addPart(document.upload.file.preparePart(document.kind.key))
            if (subType != null) body.addFormDataPart(document.kind.key + "_sub_type", subType.value)
        }
        personalApi.uploadRequiredDocuments(body.build())
    }

    suspend fun getUploadedDocuments(): List<DocumentData.UploadedDocument> =
        personalApi.fetchDocuments()
            .sortedWith(DocumentComparator())
            .map { DocumentData.UploadedDocument(it.type, DocumentData.UploadedDocument.Status.valueOf(it.status.name), null) }
}

/** The kinds of document the operator requires of the player, as the upload screen lists them. */
class DocumentTypeProvider(private val kinds: SectionKindRepository) {
    suspend fun getDocumentTypes(): List<DocumentCategory> = kinds.fetchKinds()
}

/** Copies a picked (or photographed) file into the app's cache, ready to be sent as [type]. */
class DocumentUploader(private val context: Context) {
    suspend fun upload(uri: Uri, type: Documents.DocumentType): DocumentModels.UploadFile {
        val resolver = context.contentResolver
        val file = File.createTempFile(type.name.lowercase(), null, context.cacheDir)
        val input = resolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return DocumentModels.UploadFile(file, resolver.getType(uri))
    }
}

/** The upload screen's sending side: [uploader] sends the picked files as the required documents. */
class PermissionHelper(val uploader: Uploader) {
    companion object {
        /** A permission the upload needs was refused: the app's system settings, where it can be granted. */
        @JvmStatic
        fun onPermissionDenied(activity: android.app.Activity) {
            activity.startActivity(
                android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)),
            )
        }
    }

    class Uploader(private val repository: AccountRepositoryImpl) {
        /** Each file under its document's form key (settings/required_documents); kinds with no key are not sent. */
        suspend fun upload(files: List<Pair<Documents.DocumentType, DocumentModels.UploadFile?>>) {
            val keyed = files.mapNotNull { (type, file) -> keyOf(type)?.let { it to file } }
            repository.uploadDocuments(ArrayList(keyed))
        }

        private fun keyOf(type: Documents.DocumentType): DocumentModels.DocumentType? = when (type) {
            Documents.DocumentType.ID_DOCUMENT -> DocumentModels.DocumentType.IMAGE_ID
            Documents.DocumentType.PLACE -> DocumentModels.DocumentType.IMAGE_RESIDENCE
            Documents.DocumentType.DEPOSIT -> DocumentModels.DocumentType.IMAGE_PAYMENT
            Documents.DocumentType.INCOME, Documents.DocumentType.CREDIT_CARD -> null
        }
    }
}

/** The upload screen's navigator; the view model routes through its actions instead. */
class AppNavigator
