/*
 * Drives the document upload screen: at start it loads the account's uploaded documents, seeds a
 * selection state for each category the type provider returns, and publishes a combined status.
 * statusByType is the shared per-category map that the refresh and upload coroutines rewrite
 * before calling updateCanSubmit, which recomputes the status and then the submit flag. Writes to
 * stateFlow use compare-and-set loops, so each one replaces only its own fields of the latest
 * value.
 */
package com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentState.UploadStatus
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import unnamed.AppNavigator
import unnamed.BaseViewModel
import unnamed.Brand
import unnamed.BufferedEventChannel
import unnamed.DocumentCategory
import unnamed.DocumentData
import unnamed.DocumentItem
import unnamed.DocumentTypeProvider
import unnamed.DocumentUploader
import unnamed.Documents
import unnamed.FetchPolicy
import unnamed.Permission
import unnamed.PermissionHelper
import unnamed.UploadRepository
import unnamed.UserDataSource
import unnamed.launchSafely

class UploadDocumentViewModel(
        val uploadRepository: UploadRepository,
        val permissionHelper: PermissionHelper,
        val documentUploader: DocumentUploader,
        val navigator: AppNavigator,
        val fetchPolicySource: UserDataSource,
        val documentTypeProvider: DocumentTypeProvider,
) : BaseViewModel() {

    val loadingFlow = MutableStateFlow(true)
    val refreshEvents: BufferedEventChannel<Unit> = BufferedEventChannel()

    val actions: BufferedEventChannel<UploadAction> = BufferedEventChannel()

    val submitEnabledFlow = MutableStateFlow(true)

    val errors: BufferedEventChannel<Throwable> = BufferedEventChannel()

    /**
     * Filled in init for each provider category; other keys give null, which reaches DocumentItem
     * as is and makes the refresh coroutine return early.
     */
    val statusByType = hashMapOf<DocumentCategory, DocumentSelectionState>()

    /**
     * Cached in init and reused when the refresh coroutine rebuilds a state.
     */
    var uploadedDocuments: List<DocumentData.UploadedDocument> = emptyList()

    lateinit var selectedType: DocumentCategory

    val stateFlow = MutableStateFlow(UploadDocumentState(UploadStatus.None, emptyList(), false))

    /** Set while a guarded screen action runs (UploadDocumentEventHandler). */
    val busy = AtomicBoolean(false)

    /** A permission to explain before it is asked for. */
    val item: BufferedEventChannel<Permission> = BufferedEventChannel()

    var nextPermissions: List<Permission> = emptyList()

    /**
     * Keeps the follow-up permissions and emits only the first of lastPermissions; an empty list
     * makes first() throw NoSuchElementException.
     */
    fun setLastPermissionsAndDisplayEducationalDialog(lastPermissions: List<Permission>, nextPermissions: Array<Permission>) {
        this.nextPermissions = nextPermissions.toList()
        item.trySend(lastPermissions.first())
    }
    init {
        launchSafely(
            this,
            null,
            { error -> errors.send(error) },
            { loadingFlow.value = false },
        ) {
                // Order matters: uploads load before states are built from them, and the map is
                // filled before loadDocumentState reads it.
                uploadedDocuments = uploadRepository.getUploadedDocuments()
                documentTypeProvider.getDocumentTypes().forEach { statusByType[it] = createItemState(it.toDocumentType(), uploadedDocuments) }
                loadDocumentState()
        }
    }

    suspend fun loadDocumentState() {
        val documents = documentTypeProvider.getDocumentTypes().map {
            DocumentItem(it, statusByType[it])
        }
        // Betarabia does not look at the account's verification flag
        val isBetarabia = Brand.current() == Brand.Betarabia
        val verified = if (isBetarabia) {
            false
        } else {
            // An empty flow or a null value counts as unverified.
            fetchPolicySource.fetch(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE).firstOrNull()?.verified == true
        }
        // If stateFlow changed between read and write the loop recomputes, so a concurrent
        // canSubmit write is kept.
        do {
            val current = stateFlow.value
            // First match wins: verified, empty list for the special-cased brand, any Rejected,
            // any Uploaded, not all Accepted, else Success. Example: Accepted plus Uploaded gives
            // Pending, Accepted plus Empty gives None, and on other brands an empty list passes
            // all() and gives Success.
            val status = if (verified) {
                UploadStatus.Success
            } else if (isBetarabia && documents.isEmpty()) {
                UploadStatus.None
            } else if (documents.any { it.state is DocumentSelectionState.Rejected }) {
                UploadStatus.Failed
            } else if (documents.any { it.state is DocumentSelectionState.Uploaded }) {
                UploadStatus.Pending
            } else if (!documents.all { it.state is DocumentSelectionState.Accepted }) {
                UploadStatus.None
            } else {
                UploadStatus.Success
            }
        } while (!stateFlow.compareAndSet(current, current.copy(status = status, documents = documents)))
    }

    suspend fun updateCanSubmit() {
        // Status is refreshed first so both fields reflect the same map.
        loadDocumentState()
        // Every selected document that offers sub types needs one chosen
        val canSubmit = statusByType
                .values
                .filterIsInstance<DocumentSelectionState.Selected>()
                .run {
                    // Needs at least one Selected entry, each with no sub types offered or one
                    // chosen. Example: one Selected with subTypes [a, b] and subType null disables
                    // submit.
                    isNotEmpty() && all { it.subTypes.isNullOrEmpty() || it.subType != null }
                }
        do {
            val current = stateFlow.value
        } while (!stateFlow.compareAndSet(current, current.copy(canSubmit = canSubmit)))
    }

    fun createItemState(
            type: Documents.DocumentType,
            uploadedDocuments: List<DocumentData.UploadedDocument>,
    ): DocumentSelectionState {
        // The last match in list order wins; no upload of this type gives an empty state, and
        // categories sharing a type, such as PASSPORT and NATIONAL_ID, get matching states.
        val uploadedDoc = uploadedDocuments
                .lastOrNull { it.type == type }
                ?: return DocumentSelectionState.Empty()

        return when (uploadedDoc.status) {
            DocumentData.UploadedDocument.Status.ACCEPTED -> DocumentSelectionState.Accepted(
                    subTypes = uploadedDoc.subTypes,
                    uploadedDocument = uploadedDoc
            )

            DocumentData.UploadedDocument.Status.UPLOADED -> DocumentSelectionState.Uploaded(
                    subTypes = uploadedDoc.subTypes,
                    uploadedDocument = uploadedDoc
            )

            // Only the special-cased brand keeps a rejection visible; other brands get an Empty
            // state that still carries the sub types.
            DocumentData.UploadedDocument.Status.REJECTED -> when (Brand.current()) {
                Brand.Betarabia -> DocumentSelectionState.Rejected(
                        subTypes = uploadedDoc.subTypes,
                        uploadedDocument = uploadedDoc
                )

                else -> DocumentSelectionState.Empty(
                        subTypes = uploadedDoc.subTypes
                )
            }

            DocumentData.UploadedDocument.Status.NOT_UPLOADED -> DocumentSelectionState.Empty(
                    subTypes = uploadedDoc.subTypes
            )
        }
    }


    /**
     * Categories collapse onto fewer document types, so uploads and lookups cannot tell, say, a
     * bank statement from a crypto statement.
     */
    fun DocumentCategory.toDocumentType(): Documents.DocumentType = when (this) {
        DocumentCategory.NATIONAL_ID,
        DocumentCategory.PASSPORT,
        DocumentCategory.RESIDENT_PERMIT -> Documents.DocumentType.ID_DOCUMENT

        DocumentCategory.SOURCE_OF_INCOME -> Documents.DocumentType.INCOME
        DocumentCategory.BANK_STATEMENT,
        DocumentCategory.CRYPTO_STATEMENT -> Documents.DocumentType.DEPOSIT

        DocumentCategory.PROOF_OF_ADDRESS,
        DocumentCategory.PROOF_OF_DESTINATION -> Documents.DocumentType.PLACE

        DocumentCategory.CREDIT_CARD -> Documents.DocumentType.CREDIT_CARD
    }

    /**
     * Commands sent through actions; Retry and Dismiss are plain classes, so two instances never
     * compare equal, unlike the data objects.
     */
    sealed interface UploadAction {
        data class AskPermissions(val neededPermissions: ArrayList<Permission>) : UploadAction
        class Retry : UploadAction
        class Dismiss : UploadAction
        data object Close : UploadAction
        data object Back : UploadAction
        data object Welcome : UploadAction
        data object ContactSupport : UploadAction
        data object WelcomeBack : UploadAction
        data object Success : UploadAction
        data object Failure : UploadAction
    }
}
