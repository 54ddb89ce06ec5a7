package zendesk.messaging.android.internal.conversationscreen

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import qt.Field

/** The chat's conversation screen keeps the fields it displayed across a process recreation. */
class ConversationViewModelTest {
    @Test
    fun aFieldShownAfterRecreationKeepsTheRestoredOnes() {
        val first = ConversationViewModel(SavedStateHandle())
        first.updateMapOfDisplayedFields(Field(1))
        first.updateMapOfDisplayedFields(Field(2))

        // The process goes; the new view model gets the saved state back.
        val saved = SavedStateHandle(mapOf("mapOfDisplayedFields" to HashMap(first.getMapOfDisplayedFields())))
        val restored = ConversationViewModel(saved)
        restored.updateMapOfDisplayedFields(Field(3))

        assertEquals(setOf(1, 2, 3), restored.getMapOfDisplayedFields().keys)
        assertEquals(setOf(1, 2, 3), saved.get<Map<Int, Field>>("mapOfDisplayedFields")!!.keys)
    }
}
