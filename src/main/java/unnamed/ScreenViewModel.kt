package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The additional information sheet's view model ([AdditionalInformationDialog]): the text it shows,
 * Loading until the sheet hands it its title and description, and the sheet's Close.
 */
class ScreenViewModel : ViewModel() {
    val uiState = MutableStateFlow<UiState>(UiState.Loading)
    val events = Channel<Event>(Channel.BUFFERED)

    sealed interface Event {
        data object Close : Event
    }
}
