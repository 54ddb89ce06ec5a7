/*
 * Appends the next leaderboard page of the current promotion to the view model's details and then
 * advances the page counter.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsViewModel

class PromotionsPageLoader(val viewModel: PromotionDetailsViewModel) {
    suspend operator fun invoke() {
        // Nothing is loaded when there is no promotion or when it has no campaign id.
        val promotion = viewModel.promotion.value ?: return
        val campaignId = promotion.campaignId ?: return
        val response = viewModel.promotionsRepository.getLeaderboard(campaignId.toLong(), viewModel.leaderboardPage, 10)

        val newEntries = response.leaderboard
        val existingEntries = viewModel.details.value?.entries.orEmpty()
        // hasMore assumes pages of 10 entries: a full page of 10 means more may follow, while a
        // page of 7 sets it to false.
        val combinedEntries = existingEntries + newEntries

        // When details are null, nothing is written and leaderboardPage stays the same, so the
        // same page is requested again on the next call.
        viewModel.details.value?.copy(
            updated = response.updated,
            entries = combinedEntries,
            hasMore = newEntries.size == 10
        )?.let { updatedDetails ->
            viewModel.details.value = updatedDetails.copy(
                updated = viewModel.formatPromotionDate(updatedDetails.updated)
            )
            viewModel.leaderboardPage++
        }
    }
}
