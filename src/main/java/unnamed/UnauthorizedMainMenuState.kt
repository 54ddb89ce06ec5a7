/*
 * Screen state for the main menu shown before sign-in.
 */
package unnamed

import com.pelvevan.domain.models.content.RemoteLocale

data class UnauthorizedMainMenuState(
    val mainMenuStructure: ScreenState,
    val selectedLanguage: RemoteLocale?,
    val isDarkModeEnabled: Boolean,
)
