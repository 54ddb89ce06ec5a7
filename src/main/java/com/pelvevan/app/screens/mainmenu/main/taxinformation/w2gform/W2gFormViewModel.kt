package com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerData
import com.pelvevan.domain.models.transactions.DateRange
import java.io.File
import unnamed.BaseViewModel
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent
import com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.model.W2gFormListItem
import unnamed.W2gFormRepository
import unnamed.launchFlowWithDefaults

/** The name the app module registers this view model under. */
typealias W2GFormViewModel = W2gFormViewModel

/**
 * The player's W-2G tax forms (wins that needed one) for a period, a page at a time, and a form's
 * PDF saved to a file for a viewer to open.
 */
class W2gFormViewModel(private val repository: W2gFormRepository) : BaseViewModel() {

    sealed class Navigation {
        data class DateRangePicker(val currentDateRange: DateRangePickerData) : Navigation()
    }

    val isLoading = PostableLiveData(false)
    val isSubmitting = PostableLiveData(false)
    val isStartPickerOpen = PostableLiveData(false)
    val isEndPickerOpen = PostableLiveData(false)
    val items = PostableLiveData<List<W2gFormListItem>>(emptyList())
    val events = SingleLiveEvent<Navigation>()
    val dateRange = PostableLiveData<DateRange>(DateRange.LastMonth)
    val exportFile = SingleLiveEvent<File>()

    private val forms = mutableListOf<W2gFormListItem.Form>()
    private var page = 0
    private var lastPage = false

    init {
        refresh()
    }

    fun refresh() {
        forms.clear()
        page = 0
        lastPage = false
        loadNextPage()
    }

    /** Loads the next page unless the last one is already in or a load is running. */
    fun loadNextPage() {
        if (lastPage || isLoading.value == true) return
        val range = dateRange.value ?: DateRange.AllTime
        isLoading.value = true
        launchFlowWithDefaults({ if (!it) isLoading.postValue(false) }, ::showErrorDialog) {
            val next = repository.list(page + 1, range.getFromDateTime(), range.getToDateTime())
            page++
            lastPage = next.size < W2gFormRepository.PAGE_SIZE
            forms += next
            items.postValue(if (forms.isEmpty()) listOf(W2gFormListItem.Empty) else forms.toList())
        }
    }

    fun onDateRangeClick() {
        events.value = Navigation.DateRangePicker(DateRangePickerData(dateRange.value ?: DateRange.LastMonth))
    }

    fun onDateRangeSelected(range: DateRange) {
        if (range == dateRange.value) return
        dateRange.value = range
        refresh()
    }

    /** Fetches the form's PDF and hands the saved file on to be opened. */
    fun downloadButtonClicked(form: W2gFormListItem.Form) {
        launchFlowWithDefaults(isSubmitting::postValue, ::showErrorDialog) {
            exportFile.postValue(repository.pdf(form))
        }
    }
}
