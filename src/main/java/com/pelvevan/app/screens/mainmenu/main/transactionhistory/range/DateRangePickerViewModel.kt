/*
 * Holds the state of a date-range picker: the selected range, the picked start and end dates, a
 * selected month and whether confirming is allowed. The constructor seeds this state from the
 * incoming DateRangePickerData. Depending on the picker type, it copies a custom range's ends into
 * the from and to dates, or its start month into the month. Each event passed to onAction updates
 * the state and then recomputes confirmEnabled. Confirm emits an Action.Confirm carrying the range
 * to return, rebuilt from the picked dates when the selection is custom.
 */
package com.pelvevan.app.screens.mainmenu.main.transactionhistory.range

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerData.Type
import com.pelvevan.domain.models.transactions.DateRange
import java.time.Month
import java.time.ZonedDateTime
import unnamed.BaseViewModel
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent
import unnamed.UiConfig
import unnamed.ValueBox

class DateRangePickerViewModel(data: DateRangePickerData, val config: UiConfig) : BaseViewModel() {

    private val mutableRange = PostableLiveData(data.range)
    val range: PostableLiveData<DateRange> = mutableRange

    private val mutableConfirmEnabled = PostableLiveData<Boolean>()
    val confirmEnabled: PostableLiveData<Boolean> = mutableConfirmEnabled

    /**
     * Null until a start date comes from the initial custom range, a custom RangeSelected with a
     * start, or a FromDatePicked event.
     */
    private val mutableFromDate = PostableLiveData<ValueBox<ZonedDateTime>?>()
    val fromDate: PostableLiveData<ValueBox<ZonedDateTime>?> = mutableFromDate

    /**
     * Set only in the constructor, for a MONTH picker, from the start month of the initial custom
     * range; for that type it alone decides confirmEnabled.
     */
    private val mutableMonth = PostableLiveData<ValueBox<Month>?>()

    init {
        // Event instance created without being stored
        SingleLiveEvent<Any>()
    }

    sealed class Action {
        data class Confirm(val range: DateRange) : Action()
    }

    private val mutableToDate = PostableLiveData<ValueBox<ZonedDateTime>?>()
    val toDate: PostableLiveData<ValueBox<ZonedDateTime>?> = mutableToDate

    init {
        // Event instance created without being stored
        SingleLiveEvent<Any>()
    }

    private val mutableMonthsValid = PostableLiveData<Boolean>()

    private val mutableConfirmVisible = PostableLiveData<Boolean>()

    init {
        // Event instance created without being stored
        SingleLiveEvent<Any>()
    }

    /**
     * The host reads the confirmed range from this event stream.
     */
    private val mutableActions = SingleLiveEvent<Action>()
    val actions: SingleLiveEvent<Action> = mutableActions

    private val type: Type

    init {
        val maxMonthsToShow = data.maximumMonthsToShow
        type = data.type

        val previousRange = data.range
        // Only a custom range carries dates to preload; for a preset the from date, to date and
        // month stay empty.
        if (previousRange is DateRange.CustomDateRange) {
            when (type) {
                Type.DATE_RANGE -> {
                    previousRange.from?.let { fromDate.value = ValueBox(it) }
                    previousRange.to?.let { toDate.value = ValueBox(it) }
                }
                Type.MONTH -> {
                    previousRange.from?.month?.let { mutableMonth.value = ValueBox(it) }
                }
            }
        }

        // Runs after the preloading so the first confirm state reflects the seeded values.
        updateConfirmEnabled()
    }

    // region Confirm button

    fun updateConfirmEnabled() {
        // With no selected range nothing is posted, so confirmEnabled keeps its previous value.
        val dataRange = range.value ?: return

        val confirmEnabled: Boolean
        when (dataRange) {
            is DateRange.CustomDateRange -> {
                // Example: a custom DATE_RANGE with only a start picked gives false, and becomes
                // true once ToDatePicked arrives; any preset range is always confirmable.
                confirmEnabled = when (type) {
                    Type.DATE_RANGE -> fromDate.value?.value != null && toDate.value?.value != null
                    Type.MONTH -> mutableMonth.value?.value != null
                }
            }
            else -> confirmEnabled = true
        }
        mutableConfirmEnabled.postValueOnMain(confirmEnabled)
    }

    // endregion

    fun onAction(event: Event) {
        when (event) {
            is Event.RangeSelected -> {
                mutableRange.value = event.range
                // A new custom period starts with both ends empty.
                if (event.range is DateRange.CustomDateRange) {
                    mutableFromDate.value = event.range.from?.let { ValueBox(it) }
                    mutableToDate.value = event.range.to?.let { ValueBox(it) }
                }
            }
            is Event.FromDatePicked -> mutableFromDate.value = ValueBox(event.date)
            is Event.ToDatePicked -> mutableToDate.value = ValueBox(event.date)
            Event.Confirm -> {
                val selected = range.value ?: return
                val confirmed = if (selected is DateRange.CustomDateRange) {
                    // The picked dates replace the custom range's own ends, and either end is null
                    // if it was never set.
                    DateRange.CustomDateRange(fromDate.value?.value, toDate.value?.value)
                } else selected
                mutableActions.value = Action.Confirm(confirmed)
            }
        }
        // Runs after every event except a Confirm that returns early for lack of a range, so the
        // button state follows the latest picks.
        updateConfirmEnabled()
    }

}
