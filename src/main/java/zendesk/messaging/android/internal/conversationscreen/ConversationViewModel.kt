package zendesk.messaging.android.internal.conversationscreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import qt.Field

/**
 * View model for keeping track of the state of the conversation screen
 *
 */
internal class ConversationViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Starts from the saved state copy, which is what survives process recreation, so an update
     * after it keeps the fields displayed before.
     */
    private val mapOfDisplayedFields: MutableMap<Int, Field> =
        savedStateHandle.get<Map<Int, Field>>(MAP_OF_DISPLAYED_FIELDS_KEY).orEmpty().toMutableMap()

    /**
     * Returns the displayed fields keyed by field id, preferring the ones kept in the saved state.
     */
    fun getMapOfDisplayedFields(): Map<Int, Field> {
        val storedFields =
            savedStateHandle.get<Map<Int, Field>>(MAP_OF_DISPLAYED_FIELDS_KEY)

        // An absent or empty saved map falls back to the in-memory map, so the saved copy wins
        // whenever it has entries.
        return if (storedFields.isNullOrEmpty()) {
            mapOfDisplayedFields
        } else {
            storedFields
        }
    }

    /**
     * Stores [displayedField] under its id and saves the map in the saved state.
     */
    fun updateMapOfDisplayedFields(displayedField: Field) {
        // A field with an existing id replaces the earlier entry.
        mapOfDisplayedFields[displayedField.id] = displayedField

        // The whole map is written again on every update.
        savedStateHandle[MAP_OF_DISPLAYED_FIELDS_KEY] = mapOfDisplayedFields
    }

    private companion object {
        private const val MAP_OF_DISPLAYED_FIELDS_KEY = "mapOfDisplayedFields"
    }
}
