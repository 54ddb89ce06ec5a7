package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The app's coroutine dispatchers, as [AppComponent] hands them to the stores and repositories. */
class AppDispatchers : AppComponent {
    override fun main(): MainCoroutineDispatcher = Dispatchers.Main

    override val default: CoroutineDispatcher = Dispatchers.Default

    override fun io(): CoroutineDispatcher = Dispatchers.IO

    override fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}
