package com.pelvevan.app.screens.mainmenu.main.help.upload

import unnamed.BaseViewModel
import unnamed.Document
import unnamed.DocumentFactory
import unnamed.DocumentPolicy
import unnamed.PostableLiveData
import unnamed.ResourceProvider
import unnamed.SingleLiveEvent
import unnamed.UploadRepository
import unnamed.ViewModelFlowHelpers

/**
 * ViewModel for document upload functionality.
 *
 * Responsibilities:
 * - Loads the user's documents
 * - Exposes an upload state for each document kind
 * - Tracks whether at least one selection is complete
 */
class HelpUploadViewModel(
    private val uploadRepository: UploadRepository,
    private val resourceProvider: ResourceProvider,
    private val documentFactory: DocumentFactory,
    private val userSession: DocumentPolicy
) : BaseViewModel() {

    // LiveData for upload state and UI updates
    val events = SingleLiveEvent<UploadEvent>()
    val idState = PostableLiveData<HelpUploadView.State?>()
    val domiciliationState = PostableLiveData<HelpUploadView.State?>()
    val paymentState = PostableLiveData<HelpUploadView.State?>()
    val isLoading = PostableLiveData<Boolean>(true)
    val errors = SingleLiveEvent<Throwable>()
    val isLoaded = PostableLiveData<Boolean>(false)
    val canSubmit = PostableLiveData<Boolean>(false)
    val retryTrigger = SingleLiveEvent<Unit>()

    val selections = SingleLiveEvent<Triple<Document.Kind, List<Document.SubType>, Document.SubType>>()
    var selectedType: Document.Kind? = null
    private var documents: List<Document.Section> = listOf()

    val hasActiveSubscription = PostableLiveData(userSession.showsHint())

    fun stateFor(kind: Document.Kind): PostableLiveData<HelpUploadView.State?>? = when (kind) {
        Document.Kind.ID -> idState
        Document.Kind.DOMICILIATION -> domiciliationState
        Document.Kind.PAYMENT -> paymentState
        else -> null
    }

    init {
        ViewModelFlowHelpers.launch(
            this,
            { isLoading.postValueOnMain(true) },
            { isLoading.postValueOnMain(false) },
            null
        ) {
            // The three states are posted only after the fetch returns; isLoading wraps the whole
            // block.
            documents = uploadRepository.api.fetchDocuments()

            // A kind missing from the response maps to Empty, so each state always gets a value
            // once loading succeeds.
            idState.post(documents.find { it.kind == Document.Kind.ID }.toViewState())
            domiciliationState.post(documents.find { it.kind == Document.Kind.DOMICILIATION }.toViewState())
            paymentState.post(documents.find { it.kind == Document.Kind.PAYMENT }.toViewState())

            isLoaded.postValueOnMain(true)
        }
    }

    /**
     * PENDING and ACCEPTED carry the section as the document with no subtype chosen; MISSING and
     * EXPIRED become Empty but keep the subtypes so one can be picked.
     */
    private fun Document.Section?.toViewState(): HelpUploadView.State {
        if (this == null) return HelpUploadView.State.Empty()
        val types = subTypes
        return when (status) {
            Document.Status.PENDING ->
                HelpUploadView.State.Uploaded(subType = null, subTypes = types, document = this)
            Document.Status.ACCEPTED ->
                HelpUploadView.State.Accepted(subType = null, subTypes = types, document = this)
            Document.Status.MISSING,
            Document.Status.EXPIRED ->
                HelpUploadView.State.Empty(subTypes = types)
        }
    }

    fun updateCanSubmit() {
        val isIdComplete = idState.isSelectionComplete()
        val isDomiciliationComplete = domiciliationState.isSelectionComplete()
        val isPaymentComplete = paymentState.isSelectionComplete()

        // Submission needs only one kind to be complete, not all three.
        val isAtLeastOneComplete = isIdComplete || isDomiciliationComplete || isPaymentComplete

        canSubmit.postValueOnMain(isAtLeastOneComplete)
    }

    /**
     * Events emitted to the screen.
     */
    sealed class UploadEvent {
        object ShowInfo : UploadEvent()

        object ShowSuccess : UploadEvent()

        object ShowError : UploadEvent()

        object ShowRetry : UploadEvent()
    }

    private companion object {
        fun PostableLiveData<HelpUploadView.State?>.isSelectionComplete(): Boolean {

            val state = value

            val hasSelection = state is HelpUploadView.State.Selected
            val hasSubTypes = !state?.subTypes.isNullOrEmpty()
            val isSubTypeMissing = hasSubTypes && state?.subType == null
            // A selection is valid when there are no subtypes to choose from, or when one of them
            // is chosen.
            val isSelectionValid = hasSubTypes.not() || isSubTypeMissing.not()

            // Only the Selected state counts, so Uploaded or Accepted documents never enable
            // submission.
            return hasSelection && isSelectionValid
        }
    }
}
