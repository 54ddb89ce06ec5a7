package com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerData
import com.pelvevan.domain.models.transactions.DateRange
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import unnamed.IndexBoundsCheck
import unnamed.PageLoader
import unnamed.PageRequest2
import unnamed.PagedListState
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
class W2gFormViewModel(private val forms: W2gFormRepository) : BaseViewModel() {

    sealed class Navigation {
        data class DateRangePicker(val currentDateRange: DateRangePickerData) : Navigation()
    }

    val isLoading = PostableLiveData(false)
    val isSubmitting = PostableLiveData(false)
    val isStartPickerOpen = PostableLiveData(false)
    val isEndPickerOpen = PostableLiveData(false)
    @JvmField
    val mutableItems = PostableLiveData<List<W2gFormListItem>>(emptyList())
    val items: LiveData<List<W2gFormListItem>> get() = mutableItems
    val events = SingleLiveEvent<Navigation>()
    val dateRange = PostableLiveData<DateRange>(DateRange.LastMonth)
    val exportFile = SingleLiveEvent<File>()

    /** When a row scrolled to is near enough the end of the list to load the next page. */
    @JvmField
    val pageLoader: PageLoader = IndexBoundsCheck()

    /** The forms of the chosen period, a page at a time. */
    @JvmField
    val formPages: PagedListState<W2gFormListItem.Form, Int, DateRange> =
        object : PagedListState<W2gFormListItem.Form, Int, DateRange>() {
            override val pageSize = W2gFormRepository.PAGE_SIZE

            override suspend fun fetch(pageRequest: PageRequest2, params: DateRange): List<W2gFormListItem.Form> {
                val page = (pageRequest as? PageRequest2.Page)?.page ?: 1
                return forms.list(page, params.getFromDateTime(), params.getToDateTime())
            }
        }

    init {
        formPages.initialize(viewModelScope) { result ->
            isLoading.value = false
            result.onSuccess { loaded -> mutableItems.value = loaded.ifEmpty { listOf(W2gFormListItem.Empty) } }
            result.onFailure(::showErrorDialog)
        }
        refresh()
    }

    fun refresh() {
        isLoading.value = true
        formPages.load(PageRequest2.Request(PageRequest2.Initial, dateRange.value ?: DateRange.AllTime))
    }

    /** Loads the next page unless the last one is already in or a load is running. */
    fun loadNextPage() {
        if (formPages.isLoading()) return
        val next = formPages.lastRequest ?: return
        isLoading.value = true
        formPages.load(next)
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
            exportFile.postValue(forms.pdf(form))
        }
    }
}
