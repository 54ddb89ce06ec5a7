/*
 * Holds the state of one promotion's detail screen and starts loading it as soon as it is
 * constructed. Loaded data and flags go into observable holders that the screen reads. Every user
 * action passes through onAction: a claim turns the server's reply into popover text, and a
 * redirect is emitted once through actions. Errors from loading go to errors, and errors from
 * claiming go to showErrorDialog.
 */
package com.pelvevan.app.screens.mainmenu.main.promotions.details

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import unnamed.BaseViewModel
import unnamed.DateFormatSettings
import unnamed.FlowState
import unnamed.Promotion
import unnamed.PromotionDetailsStateHolder
import unnamed.PromotionsPageLoader
import unnamed.PromotionsService
import unnamed.SingleLiveEvent
import unnamed.launchFlowWithDefaults

/** One promotion by its slug: its page, joining it, and its leaderboard when it has a campaign. */
class PromotionDetailsViewModel(
    val slug: String,
    val promotionsRepository: PromotionsService,
) : BaseViewModel() {

    /**
     * Starts true so the screen shows its spinner before the first load reports progress.
     */
    val isLoading = FlowState(initialValue = true)
    val errors: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val promotion = FlowState<Promotion>()
    val actions: SingleLiveEvent<Navigation> = SingleLiveEvent()
    val popoverMessage = FlowState(initialValue = "")

    val details = FlowState<PromotionDetailsStateHolder>()
    /**
     * Reset to 1 before each first-page load, so a retry starts the leaderboard from the
     * beginning.
     */
    var leaderboardPage = 1

    val isGlobalProgressVisible = FlowState(initialValue = false)

    init {
        loadPromotion()
    }

    fun loadPromotion() {
        launchFlowWithDefaults(
            progress = { isLoading.value = it },
            onError = { errors.value = it },
            block = {
                val loaded = promotionsRepository.getPromotionById(slug)
                promotion.value = loaded
                // A campaign has a leaderboard; its first page is loaded at once.
                if (loaded.campaignId != null) {
                    // An empty holder keeps the leaderboard hidden on screen until rows arrive.
                    details.value = PromotionDetailsStateHolder(emptyList(), "", true)
                    leaderboardPage = 1
                    // The loader receives this view model itself.
                    PromotionsPageLoader(this@PromotionDetailsViewModel)()
                }
            },
        )
    }

    /** Loads the promotion again (after an error). */
    fun fetchDetails() = loadPromotion()

    fun openSportsbook() = onAction(PromotionDetailsAction.SportbookRedirect)

    fun onAction(
        action: PromotionDetailsAction
    ) {
        when (action) {
            is PromotionDetailsAction.ClaimButtonClick ->
                launchFlowWithDefaults(
                    progress = ::setGlobalProgressVisibility,
                    onError = ::showErrorDialog,
                    block = {
                        popoverMessage.value = promotionsRepository.claimPromotion(action.promotionId, action.promotionCode).orEmpty()
                    },
                )

            // A retry repeats the whole load, including a fresh leaderboard.
            PromotionDetailsAction.Retry ->
                loadPromotion()

            // Runs through launchFlowWithDefaults so the global progress flag is toggled around
            // the emitted event. No error handler is passed here.
            PromotionDetailsAction.SportbookRedirect ->
                launchFlowWithDefaults(
                    progress = { isGlobalProgressVisible.value = it },
                    block = { actions.value = Navigation.SportbookRedirect },
                )

            // Does nothing when there is no leaderboard yet. Otherwise it replaces the holder with
            // a copy whose isVisible is false.
            PromotionDetailsAction.DismissDetails ->
                details.value?.let { details.value = it.copy(isVisible = false) }
        }
    }

    fun dismissPopover() {
        popoverMessage.value = ""
    }

    /**
     * If DateFormatSettings.instance is a SimpleDateFormat with pattern "dd/MM/yyyy", the result
     * pattern is "dd/MM/yyyy h:mm a". Otherwise the fixed "MMM d, yyyy h:mm a" is used. Locale.US
     * fixes month names and AM/PM. A parse failure or a rejected pattern both land in the catch.
     */
    fun formatPromotionDate(input: String): String {
        return try {
            ZonedDateTime.parse(input)
                .withZoneSameInstant(ZoneId.systemDefault())
                .format(
                    DateTimeFormatter.ofPattern(
                        (DateFormatSettings.instance as? java.text.SimpleDateFormat)?.toPattern()?.let { listOfNotNull(it, "h:mm a").joinToString(" ") }
                            ?: "MMM d, yyyy h:mm a",
                        Locale.US
                    )
                )
        } catch (e: Exception) {
            input // Return the original input if parsing fails
        }
    }

    /**
     * Navigation events the screen's host reads from actions. It has a single case.
     */
    sealed class Navigation {
        data object SportbookRedirect : Navigation()
    }
}
