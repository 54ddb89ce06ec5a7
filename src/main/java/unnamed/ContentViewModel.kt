package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

class ContentViewModel(
    private val providerSource: DataSourceHolder2,
    private val categorySource: StateHolder,
    internal val navigator: Navigator2,
    private val filterSource: DocumentRepository
) : BaseViewModel4() {

    // --- STATE & DATA ---
    val loadState = SingleLiveEvent<LoadResult2>()
    val refreshTrigger = SingleLiveEvent<Unit>()

    /**
     * The studios and themes offered; empty until loadData finishes.
     */
    internal var gameStudios: List<Provider> = emptyList()
    internal var gameThemes: List<String> = emptyList()

    // Seçili filtre state'i
    val selectedStudio = PostableLiveData<String>()
    val selectedTheme = PostableLiveData<String>()
    val selectedSort = PostableLiveData<String>()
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
        launchFlow(onLoading = ::setGlobalProgressVisibility, onError = ::showErrorDialog) {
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
            val sessionFlow = async { providerSource.providerRepository.loadProviders(false) }
            val profileFlow = async { categorySource.state.loadCategories() }

            // Sonuçlar sırayla bekleniyor ve cast ediliyor
            val filter2 = sessionFlow.await()
            // Unchecked cast; a result that is not a list throws here and aborts the whole load,
            // leaving the filters unset.
            val accs = filter2 as List<Provider>
            gameStudios = accs

            val filterDefinitions = profileFlow.await()
            val names = filterDefinitions as List<String>
            gameThemes = names

            // Seçimi oku ve state'i güncelle
            selection.value = filterSource.state.observeFilters().first()

            // Seçili değerleri UI tarafına (LiveData) bas
            val currentSelection = selection.value
            selectedStudio.value = currentSelection?.account?.name
            selectedTheme.value = currentSelection?.type
            selectedSort.value = currentSelection?.sortOrder?.label

            // Validasyon durumunu güncelle
            updateValidity()
        }
    }

    /** The field the open picker chooses for (see [onPicked]). */
    private var picking: PostableLiveData<String>? = null

    fun onStudioClicked() = openPicker(selectedStudio, gameStudios.mapNotNull { it.name })
    fun onTypeClicked() = openPicker(selectedTheme, gameThemes)
    fun onSortClicked() = openPicker(selectedSort, SortOrder.values().map { it.label })
    fun onStudioCleared() = clear(selectedStudio)
    fun onTypeCleared() = clear(selectedTheme)
    fun onSortCleared() = clear(selectedSort)

    /** Applies the chosen filters (loadGameState), then closes the sheet. */
    fun onApplyClicked() {
        launchFlow(onLoading = ::setGlobalProgressVisibility, onError = ::showErrorDialog) { loadGameState() }
    }

    /** The sheet's picker's choice, for the field it was opened for. */
    fun onPicked(choice: String) {
        picking?.value = choice
        updateValidity()
    }

    private fun openPicker(field: PostableLiveData<String>, items: List<String>) {
        picking = field
        loadState.post(LoadResult2(field.value, items))
    }

    private fun clear(field: PostableLiveData<String>) {
        field.value = null
        updateValidity()
    }

    /**
     * Compares the three UI fields with the stored selection, so hasChanges is false right after
     * loading and turns true once any field differs.
     */
    fun updateValidity() {
        val stored = selection.value

        // hasChanges kontrolü
        val currentId = selectedStudio.value
        val originalId = stored?.account?.name
        val hasIdChanged = currentId != originalId

        val currentType = selectedTheme.value
        val originalType = stored?.type
        val hasTypeChanged = currentType != originalType

        val currentLabel = selectedSort.value
        val originalLabelValue = stored?.sortOrder?.label
        val hasLabelChanged = currentLabel != originalLabelValue

        val isChanged = hasIdChanged || hasTypeChanged || hasLabelChanged
        hasChanges.value = isChanged

        // En az bir alanın dolu (null olmayan) olup olmadığını kontrol et
        val dataColumns = listOf(selectedStudio, selectedTheme, selectedSort)
        // allFilled is true when at least one field is non-null, not when all of them are.
        val isAnyFilled = dataColumns.any { it.value != null }
        allFilled.value = isAnyFilled
    }
}
