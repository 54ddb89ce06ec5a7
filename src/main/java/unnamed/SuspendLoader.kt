package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SuspendLoader(
    private val repository: CasinoRepository
) {
    // Runs the three loads one after another off the main thread.
    suspend fun CoroutineScope.run() {
        // The three loads run in sequence on the IO dispatcher, so a thrown exception skips the
        // later ones.
        withContext(Dispatchers.IO) {
            repository.localSource.loadConfig()
            repository.remoteSource.fetchProfile()
            repository.searchSuggestionDao.load()
        }
    }
}
