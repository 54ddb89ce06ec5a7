/*
 * Holds the dialog's shrinking list of limits and its close event. The list starts as a copy of
 * the argument array, and removeLimit posts a filtered list. submit refreshes the popover state
 * before posting Close from the view model scope.
 */
package com.pelvevan.app.screens.lobby.limitreaffirmation

import androidx.lifecycle.viewModelScope
import com.pelvevan.domain.models.user.limits.ActiveLimitData
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.DelegateHolder
import unnamed.LimitsRepository as LimitRepository
import unnamed.PopoverStateHolder
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent

class LimitReaffirmationViewModel(
  args: Array<ActiveLimitData>,
  private val limitRepository: LimitRepository,
  private val repositoryHolder: DelegateHolder,
  private val popoverManager: PopoverStateHolder,
) : BaseViewModel() {

  sealed class Navigation {
    object Close : Navigation()
  }

  val navigationEvents: SingleLiveEvent<Navigation> = SingleLiveEvent()

  val activeLimits: PostableLiveData<List<ActiveLimitData>> = PostableLiveData(args.toMutableList())

  fun submit() {
    viewModelScope.launch {
      popoverManager.refresh()
      navigationEvents.postValue(Navigation.Close)
    }
  }

  fun removeLimit(limit: ActiveLimitData) {
    // Filtering by equality drops every element equal to limit, so duplicates go together; with no
    // current value nothing happens.
    activeLimits.value?.let { limits -> activeLimits.postValue(limits.filter { it != limit }) }
  }
}
