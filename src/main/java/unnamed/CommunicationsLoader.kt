/*
 * Loads the communication preferences from the owner's repository and derives one toggle state
 * from the item whose id is 3. It then publishes the preferences and the toggle together as one
 * pair.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.communications.CommunicationsViewModel

/**
 * CommunicationsLoader
 *
 * Loads the communication preferences and publishes them together with the button state.
 */
class CommunicationsLoader(
    val owner: CommunicationsViewModel
) {
    suspend fun load() {
        val preferences = owner.preferencesRepository.coordinator.loadPreferences()
        val list = preferences.items
        val targetList = list.find { it.id == 3L }

        // The toggle is enabled only when the feature flag is on and item 3 exists; otherwise it
        // is unchecked, disabled and marked as an error.
        val settings = if (owner.featureFlags.config.isEnabled() && targetList != null) {
            ButtonState(
                isChecked = targetList.isChecked,
                isEnabled = true,
                isError = false
            )
        } else {
            ButtonState(
                isChecked = false,
                isEnabled = false,
                isError = true
            )
        }

        owner.uiState.publish(Pair(preferences, settings))
    }
}
