/*
 * Holds the bonus screen's state: a sectioned list, a loading flag, the bonus awaiting delete
 * confirmation and one-shot navigation requests. onEvent fans UI events out to actions; activation
 * and deletion call the repository under the global progress indicator and rebuild the list only
 * when the feature flag is on.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement

import unnamed.BaseViewModel
import unnamed.Bonus
import unnamed.BonusListItem
import unnamed.BonusRepository
import unnamed.ListData
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent
import unnamed.UiConfig
import unnamed.UuidGenerator2
import unnamed.launchFlowWithDefaults

class BonusManagementViewModel(
    private val repository: BonusRepository,
    private val uiConfig: UiConfig
) : BaseViewModel() {

  val navigationEvents = SingleLiveEvent<Navigation>()

  val bonusesState = PostableLiveData<ListData<BonusListItem>>(ListData(emptyList()))
  /**
   * Starts true so the screen shows loading until the first load, which subscribeToState reports
   * through this flag.
   */
  val progressState = PostableLiveData(true)

  /* Dialog */
  val selectedBonus = PostableLiveData<Bonus?>(null)

  /* Positions */
  private val headerItemId = UuidGenerator2().toString()
  /**
   * Placeholder and header ids are made once per view model, so they stay the same across reloads.
   */
  private val inactiveEmptyId = UuidGenerator2().toString()
  private val activeEmptyId = UuidGenerator2().toString()

  /**
   * Read once at construction, so a later config change does not reach this instance.
   */
  val isFeatureEnabled = uiConfig.isFeatureEnabled()

  init {
    subscribeToState()
  }

  fun onEvent(event: BonusManagementEvent) {
    when (event) {
      is BonusManagementEvent.ActivateBonus ->
          activateBonus(event.item)
      is BonusManagementEvent.DeleteBonus ->
          requestBonusDelete(event.item)
      BonusManagementEvent.EnterBonusCode ->
          openBonusCode()
      BonusManagementEvent.ShowHistory ->
          openBonusHistory()
      is BonusManagementEvent.ConfirmDelete ->
          deleteBonus(event.bonus)
      BonusManagementEvent.CancelConfirmPopover ->
          cancelBonusDeleteRequest()
    }
  }

  fun openBonusCode() =
      navigationEvents.setValue(Navigation.BonusCode)

  fun openBonusHistory() =
      navigationEvents.setValue(Navigation.BonusHistory)

  fun activateBonus(item: BonusListItem.BonusItem) = launchFlowWithDefaults(
      progress = this::setGlobalProgressVisibility,
      onError = this::showErrorDialog
  ) {
    repository.setActive(item.bonus.usageId, true)
    if (isFeatureEnabled) loadBonuses()
  }

  fun requestBonusDelete(item: BonusListItem.BonusItem) {
    // cancelBonusDeleteRequest and deleteBonus both reset this to null.
    selectedBonus.setValue(item.bonus)
  }

  fun cancelBonusDeleteRequest() {
    selectedBonus.setValue(null)
  }

  fun deleteBonus(bonus: Bonus) = launchFlowWithDefaults(
      progress = this::setGlobalProgressVisibility,
      onError = this::showErrorDialog
  ) {
    // The confirmation closes, and the list is reloaded as after an activation.
    selectedBonus.setValue(null)
    // The selection is cleared before this call, so a failed delete still closes the confirmation.
    repository.deleteBonus(bonus.usageId)
    if (isFeatureEnabled) loadBonuses()
  }

  private suspend fun loadBonuses() {
    val bonuses = repository.getBonusesState()

    // A null isActive counts as inactive. For example, A active, B inactive and C null give [A,
    // Header, B, C]; with no active bonus the first section is a single ActiveEmpty.
    val active = bonuses.filter { it.isActive == true }.map { bonus ->
      BonusListItem.BonusItem(bonus.hashCode().toString(), bonus)
    }.ifEmpty {
      listOf(BonusListItem.ActiveEmpty(activeEmptyId))
    }

    val inactive = bonuses.filterNot { it.isActive == true }.map { bonus ->
      BonusListItem.BonusItem(bonus.hashCode().toString(), bonus)
    }.ifEmpty {
      listOf(BonusListItem.InactiveEmpty(inactiveEmptyId))
    }

    val list = active + BonusListItem.Header(headerItemId) + inactive

    bonusesState.setValue(ListData(list))
  }

  /**
   * Unlike the actions, this reports progress to the screen's own flag and always loads, whatever
   * the feature flag says.
   */
  fun subscribeToState() = launchFlowWithDefaults(
      progress = progressState::setValue,
      onError = this::showErrorDialog
  ) {
    loadBonuses()
  }

  sealed class Navigation {
    data object BonusCode : Navigation()
    data object BonusHistory : Navigation()
  }
}
