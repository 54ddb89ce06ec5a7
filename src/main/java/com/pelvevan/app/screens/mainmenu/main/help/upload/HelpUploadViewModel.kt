/*
 * Loads the user's document sections when created, turns each into a HelpUploadView.State and
 * posts it to one live value per kind (ID, domiciliation, payment). User actions then move those
 * states: starting a flow either emits a sub type choice through selections or fires retryTrigger
 * to ask for a file, a file result uploads through documentFactory and makes the state Selected,
 * and cancelling reverts it to Empty. Each of these changes recomputes canSubmit, and submit sends
 * every Selected file with its sub type before emitting ShowSuccess. onFileResult applies a file
 * to selectedType, so startSubTypeFlow or beginSubTypeSelection must run before a file result
 * arrives.
 */
package com.pelvevan.app.screens.mainmenu.main.help.upload

import android.net.Uri
import unnamed.BaseViewModel
import unnamed.Documents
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
    private val documentPolicy: DocumentPolicy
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

    val showsHint = PostableLiveData(documentPolicy.showsHint())

    /**
     * Any kind outside these three yields null, and every caller then returns without changing
     * anything.
     */
    fun stateFor(kind: Document.Kind): PostableLiveData<HelpUploadView.State?>? = when (kind) {
        Document.Kind.ID -> idState
        Document.Kind.DOMICILIATION -> domiciliationState
        Document.Kind.PAYMENT -> paymentState
        else -> null
    }

    init {
        load()
    }

    private fun load() {
        // The start and finish callbacks keep isLoading true for exactly the length of the fetch.
        ViewModelFlowHelpers.launch(
            this,
            { isLoading.postValueOnMain(true) },
            { isLoading.postValueOnMain(false) },
            null
        ) {
            documents = uploadRepository.api.fetchDocuments()

            // A kind absent from the fetched list becomes a plain Empty with no sub types, so its
            // picker stays hidden.
            idState.post(documents.find { it.kind == Document.Kind.ID }.toViewState())
            domiciliationState.post(documents.find { it.kind == Document.Kind.DOMICILIATION }.toViewState())
            paymentState.post(documents.find { it.kind == Document.Kind.PAYMENT }.toViewState())

            isLoaded.postValueOnMain(true)
        }
    }

    private fun Document.Section?.toViewState(): HelpUploadView.State {
        if (this == null) return HelpUploadView.State.Empty()
        val types = subTypes
        // A pending or accepted section shows its status, while a missing or expired one becomes
        // Empty but keeps its sub types so it can be uploaded again; subType always starts as
        // null, so a sub type must be picked afresh.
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

    /** The player asks to add [kind]'s file: a kind with sub types asks for one first, then the file is picked. */
    fun startSubTypeFlow(kind: Document.Kind) {
        selectedType = kind
        val state = stateFor(kind)?.value
        // For example, Empty with sub types [A, B] and none chosen opens the sub type choice; with
        // A already chosen, or with no sub types, retryTrigger goes straight to asking for the
        // file.
        if (!state?.subTypes.isNullOrEmpty() && state?.subType == null) beginSubTypeSelection(kind) else retryTrigger.value = Unit
    }

    /** Offers [kind]'s sub types, the one picked now first in mind. */
    fun beginSubTypeSelection(kind: Document.Kind) {
        val state = stateFor(kind)?.value ?: return
        val subTypes = state.subTypes.orEmpty().ifEmpty { return }
        selectedType = kind
        // The preselected option is the current sub type, or else the first one, so [A, B] with
        // nothing chosen offers A.
        selections.value = Triple(kind, subTypes, state.subType ?: subTypes.first())
    }

    /** The sub type at [index] is picked for [kind]; a file not picked yet is asked for next. */
    fun onSubTypeSelected(kind: Document.Kind, index: Int) {
        val live = stateFor(kind) ?: return
        // An index outside the list returns here with no change.
        val subType = live.value?.subTypes?.getOrNull(index) ?: return
        // Only Empty and Selected accept a sub type; Uploaded and Accepted return untouched.
        live.value = when (val state = live.value) {
            is HelpUploadView.State.Empty -> state.copy(subType = subType)
            is HelpUploadView.State.Selected -> state.copy(subType = subType)
            else -> return
        }
        // Only an Empty state still lacks a file, so the file is asked for next; a Selected one
        // already has it.
        if (live.value is HelpUploadView.State.Empty) retryTrigger.value = Unit
        updateCanSubmit()
    }

    /** The picked (or photographed) file for the kind being added; nothing picked leaves it as it was. */
    fun onFileResult(uri: Uri?) {
        val kind = selectedType ?: return
        val live = stateFor(kind) ?: return
        // A null uri means nothing was picked, and the state stays as it was.
        if (uri == null) return
        // A failed upload is posted to errors and the state is left unchanged.
        ViewModelFlowHelpers.launchFlowWithDefaults(this, null, { errors.value = it }) {
            val file = documentFactory.upload(uri, kind.documentType())
            val state = live.value
            // The state becomes Selected whatever it was before, and it keeps the earlier sub type
            // and list.
            live.value = HelpUploadView.State.Selected(state?.subType, state?.subTypes, Document.File(kind, file))
            updateCanSubmit()
        }
    }

    /** Drops [kind]'s picked file. */
    fun cancelSubmission(kind: Document.Kind) {
        val live = stateFor(kind) ?: return
        // Only a Selected state can be cancelled; its sub type is kept so it is not asked for
        // again.
        val state = live.value as? HelpUploadView.State.Selected ?: return
        live.value = HelpUploadView.State.Empty(state.subType, state.subTypes)
        updateCanSubmit()
    }

    /** Sends the picked files; once the operator has them the screen closes. */
    fun submit() {
        // Each Selected state whose document is a Document.File yields a file and sub type pair;
        // all other states are skipped.
        val picked = listOf(idState, domiciliationState, paymentState).mapNotNull { live ->
            val state = live.value as? HelpUploadView.State.Selected ?: return@mapNotNull null
            (state.document as? Document.File)?.let { it to state.subType }
        }
        if (picked.isEmpty()) return
        // ShowSuccess is emitted only after uploadDocuments returns without throwing.
        ViewModelFlowHelpers.launchFlowWithDefaults(this, { isLoading.value = it }, { errors.value = it }) {
            uploadRepository.uploadDocuments(picked)
            events.value = UploadEvent.ShowSuccess
        }
    }

    /** Leaves the screen. */
    fun close() {
        events.value = UploadEvent.ShowSuccess
    }

    /** Loads the documents again after a failed load. */
    fun retry() = load()

    private fun Document.Kind.documentType() = when (this) {
        Document.Kind.ID -> Documents.DocumentType.ID_DOCUMENT
        Document.Kind.DOMICILIATION -> Documents.DocumentType.PLACE
        Document.Kind.PAYMENT -> Documents.DocumentType.DEPOSIT
    }

    fun updateCanSubmit() {
        val isIdComplete = idState.isSelectionComplete()
        val isDomiciliationComplete = domiciliationState.isSelectionComplete()
        val isPaymentComplete = paymentState.isSelectionComplete()

        // A single complete kind is enough to allow submitting.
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
            // With no sub types any Selected state counts; with sub types one must be chosen, so
            // Selected with [A, B] and subType null is incomplete.
            val isSelectionValid = hasSubTypes.not() || isSubTypeMissing.not()

            return hasSelection && isSelectionValid
        }
    }
}
