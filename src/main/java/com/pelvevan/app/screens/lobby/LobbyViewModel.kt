/*
 * Turns casino-module redirect events and a geo comply gate into one-shot lobby effects for the
 * screen. At construction it starts collecting the module's event channel, mapping each redirect
 * to a LobbyEffect. It also registers a launcher that the module calls to ask whether play may go
 * on. That check reads the user state, then the attempt data and geo comply status, and posts
 * GeoComplyRequired while the player still has attempts left.
 */
package com.pelvevan.app.screens.lobby

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import unnamed.AuthDestination
import unnamed.BaseViewModel
import unnamed.CasinoModule
import unnamed.CasinoModule.RedirectDestination
import unnamed.FetchPolicy
import unnamed.GeoComplyRepository
import unnamed.GeoComplyStatusProvider
import unnamed.SingleLiveEvent
import unnamed.UserDataSource
import unnamed.collectFlow
import unnamed.requiresGeoComply

class LobbyViewModel(
    private val geoComplyRepository: GeoComplyRepository,
    private val geoComplyStatusProvider: GeoComplyStatusProvider,
    private val cacheRepository: UserDataSource,
) : BaseViewModel() {

  sealed interface LobbyEffect {
    object Idle : LobbyEffect
    object GeoComplyRequired : LobbyEffect
    data class Login(val showLoginSelection: Boolean, val authDestination: AuthDestination) : LobbyEffect
    data class PromotionDetails(val slug: String) : LobbyEffect
    object OpenStore : LobbyEffect
    object OpenCashier : LobbyEffect
    object OpenHelp : LobbyEffect
  }

  val effects: SingleLiveEvent<LobbyEffect> = SingleLiveEvent()

  init {
    // receiveAsFlow hands each channel element to a single collector, so each redirect is handled
    // once here.
    collectFlow(this, CasinoModule.EVENT_CHANNEL.receiveAsFlow(), null, null, ::handleCasinoEvent)
    // The casino module runs the geo comply check in this view model's scope
    CasinoModule.lobbyState = Lobby.GeoComplyLauncher { withContext(viewModelScope.coroutineContext) { shouldRequireGeoComply() } }
  }

  private fun handleCasinoEvent(event: RedirectDestination) {
    effects.value = when (event) {
      is RedirectDestination.RedirectToLogin -> LobbyEffect.Login(event.showSelection, event.authDestination)
      is RedirectDestination.RedirectToPromotionDetails -> LobbyEffect.PromotionDetails(event.slug)
      RedirectDestination.RedirectToRegistration -> LobbyEffect.OpenCashier
      RedirectDestination.RedirectToSetUserLimitsInfo -> LobbyEffect.OpenHelp
      RedirectDestination.RedirectToBetgames -> LobbyEffect.Idle
      RedirectDestination.RedirectToRacingGames -> LobbyEffect.OpenStore
    }
  }

  private suspend fun shouldRequireGeoComply(): Boolean {
    // first() suspends until the fetch emits once, then stops collecting.
    val status = cacheRepository.fetch(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE).first()
    val required = status.validatorStatus.requiresGeoComply
    // The check applies only when the validator requires it and the player has not finished the login;
    // every other case returns true.
    if (!status.isUserFinishedLogin && required) {
      val attemptData = geoComplyStatusProvider.geoComplyData.value
        ?: error("geo comply attempt data missing")

      // Example: with a failed status at currentAttempt 2, the screen gets GeoComplyRequired and
      // false is returned; at 3 no effect is posted but false is still returned.
      val blockedForTooManyAttempts = attemptData.currentAttempt >= 3
      val geoComplySuccess = geoComplyRepository.getGeoComplyStatus()

      if (!geoComplySuccess && !blockedForTooManyAttempts) effects.postValue(LobbyEffect.GeoComplyRequired)
      return geoComplySuccess
    }

    return true
  }
}
