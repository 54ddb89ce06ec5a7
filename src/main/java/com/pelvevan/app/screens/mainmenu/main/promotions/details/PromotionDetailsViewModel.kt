package com.pelvevan.app.screens.mainmenu.main.promotions.details

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import unnamed.BaseViewModel
import unnamed.ChannelFactory
import unnamed.DateFormatConfig
import unnamed.DateFormatSettings
import unnamed.FlowState
import unnamed.Promotion
import unnamed.PromotionDataSource
import unnamed.PromotionDetailsStateHolder
import unnamed.PromotionsPageLoader
import unnamed.SingleLiveEvent
import unnamed.launchFlowWithDefaults

class PromotionDetailsViewModel(
    val promotionId: String,
    val promotionsRepository: PromotionsPageLoader,
    val navigator: PromotionDataSource,
    val resources: DateFormatSettings,
) : BaseViewModel() {

    init {
        ChannelFactory.create(7, null)
    }

    /**
     * Loading starts as true because init triggers the fetch right away, so the first frame shows
     * progress.
     */
    val isLoading = FlowState(initialValue = true)
    val errors: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val promotion = FlowState<Promotion>()
    val actions: SingleLiveEvent<NavigationEvent> = SingleLiveEvent()
    val popoverMessage = FlowState(initialValue = "")

    val details = FlowState<PromotionDetailsStateHolder>()
    var attempt = 1

    val isGlobalProgressVisible = FlowState(initialValue = false)

    /**
     * This init runs after the properties above are set, so the fetch can write to them safely.
     */
    init {
        loadPromotion()
    }

    fun loadPromotion() {
        launchFlowWithDefaults(
            progress = { isLoading.value = it },
            onError = { errors.value = it },
            block = { promotion.value = promotionsRepository.getPromotionById(promotionId) },
        )
    }

    fun onAction(
        action: PromotionDetailsAction
    ) {
        // Claim and redirect drive the global progress flag instead of isLoading, so the
        // whole-screen indicator stays for the initial fetch.
        when (action) {
            is PromotionDetailsAction.ClaimButtonClick ->
                launchFlowWithDefaults(
                    progress = ::setGlobalProgressVisibility,
                    onError = ::showErrorDialog,
                    block = { promotionsRepository.claimPromotion(action.promotionId, action.promotionCode) },
                )

            PromotionDetailsAction.Retry ->
                loadPromotion()

            PromotionDetailsAction.SportbookRedirect ->
                launchFlowWithDefaults(
                    progress = { isGlobalProgressVisible.value = it },
                    block = { actions.value = NavigationEvent.SportbookRedirect },
                )

            PromotionDetailsAction.DismissDetails ->
                details.value?.let { details.value = it.copy(isVisible = false) }
        }
    }

    fun dismissPopover() {
        popoverMessage.value = ""
    }

    private fun formatPromotionDate(input: String): String {
        return try {
            // Input must be ISO zoned date-time text; it is converted to the device zone before
            // formatting.
            ZonedDateTime.parse(input)
                .withZoneSameInstant(ZoneId.systemDefault())
                .format(
                    DateTimeFormatter.ofPattern(
                        DateFormatConfig.datePattern?.let { listOfNotNull(it, "h:mm a").joinToString(" ") }
                            ?: "MMM d, yyyy h:mm a",
                        Locale.US
                    )
                )
        } catch (e: Exception) {
            input // Return the original input if parsing fails
        }
    }

    sealed class NavigationEvent {
        data object SportbookRedirect : NavigationEvent()
    }
}
