package com.pelvevan.domain.models.content

import unnamed.NavigationRoute

/**
 * Constants data
 *
 * @property remoteLocales List of available locales
 * @property locale Current locale
 * @property contentUrls List of content urls
 * @property withdrawalSettings Withdrawal settings
 * @property casinoLobbyLayout Casino lobby layout
 * @property bettingRulesMobile List of betting content urls
 */
data class ConstantsData(
    val remoteLocales: List<RemoteLocale>,
    val locale: String,
    val contentUrls: List<ContentUrlData>,
    val withdrawalSettings: WithdrawalsSettings?,
    val casinoLobbyLayout: CasinoLobbyLayout?,
    val bettingRulesMobile: List<ContentUrlData>? = null,
    val navigationRoutes: List<NavigationRoute>
)
