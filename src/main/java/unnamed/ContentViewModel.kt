package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

class ContentViewModel(
    private val sessionRepository: DataSourceHolder2,
    private val profileRepository: StateHolder,
    private val navigator: Navigator2,
    private val documentRepository: DocumentRepository
) : BaseViewModel4() {

    // --- STATE & DATA ---
    val loadState = SingleLiveEvent<LoadResult2>()
    val refreshTrigger = SingleLiveEvent<Unit>()

    /**
     * Stays null until loadData finishes; readers must handle the not-yet-loaded case.
     */
    private var accounts: List<Provider>? = null
    private var documentNames: List<String>? = null

    // Seçili filtre state'i
    val selectedId = PostableLiveData<String>()
    val selectedType = PostableLiveData<String>()
    val selectedLabel = PostableLiveData<String>()
    private val selection = PostableLiveData<Filters>()

    // Form Validasyon State'leri
    val hasChanges = PostableLiveData(false)
    val allFilled = PostableLiveData(false)

    // --- UI EVENTS ---
    sealed class UiState {
        object Idle : UiState()
    }
    val uiEvents = SingleLiveEvent<UiState>()

    /**
     * Loading starts as soon as the view model is created, with the global progress shown while it
     * runs.
     */
    init {
        launchFlow(loadingSink = ::setGlobalProgressVisibility, errorSink = ::showErrorDialog) {
            loadData()
        }
    }

    /**
     * Both requests start together but are awaited in order, so a failure in either cancels the
     * other and reaches showErrorDialog through launchFlow.
     */
    private suspend fun loadData() {
        coroutineScope {
            // İki istek paralel başlatılıyor
            val sessionFlow = async { sessionRepository.state.loadProviders(false) }
            val profileFlow = async { profileRepository.state.loadNames() }

            // Sonuçlar sırayla bekleniyor ve cast ediliyor
            val filter2 = sessionFlow.await()
            // Unchecked cast; a result that is not a list throws here and aborts the whole load,
            // leaving the filters unset.
            val accs = filter2 as List<Provider>
            accounts = accs

            val filterDefinitions = profileFlow.await()
            val names = filterDefinitions as List<String>
            documentNames = names

            // Seçimi oku ve state'i güncelle
            selection.j(documentRepository.state.observeFilters().first())

            // Seçili değerleri UI tarafına (LiveData) bas
            val currentSelection = selection.d()
            selectedId.j(currentSelection?.account?.name)
            selectedType.j(currentSelection?.type)
            selectedLabel.j(currentSelection?.sortOrder?.label)

            // Validasyon durumunu güncelle
            updateValidity()
        }
    }

    /**
     * Compares the three UI fields with the stored selection, so hasChanges is false right after
     * loading and turns true once any field differs.
     */
    private fun updateValidity() {
        val f = selection.d()

        // hasChanges kontrolü
        val currentId = selectedId.d()
        val originalId = f?.account?.name
        val hasIdChanged = currentId != originalId

        val currentType = selectedType.d()
        val originalType = f?.type
        val hasTypeChanged = currentType != originalType

        val currentLabel = selectedLabel.d()
        val originalLabelValue = f?.sortOrder?.label
        val hasLabelChanged = currentLabel != originalLabelValue

        val isChanged = hasIdChanged || hasTypeChanged || hasLabelChanged
        hasChanges.j(isChanged)

        // En az bir alanın dolu (null olmayan) olup olmadığını kontrol et
        val dataColumns = listOf(selectedId, selectedType, selectedLabel)
        // allFilled is true when at least one field is non-null, not when all of them are.
        val isAnyFilled = dataColumns.any { it.d() != null }
        allFilled.j(isAnyFilled)
    }
}
