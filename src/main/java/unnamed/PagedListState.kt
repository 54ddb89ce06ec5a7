package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/** The page a paged list asks for: its first, or a numbered one after it. */
sealed class PageRequest2 {
    data object Initial : PageRequest2()
    data class Page(val page: Int) : PageRequest2()

    /** A page with the list's parameters, as [PagedListState.load] takes it. */
    data class Request(val page: PageRequest2, val params: Any?)
}

/**
 * A list loaded a page at a time. [initialize] gives it the scope it loads in and where each
 * result goes (all items so far); [load] fetches one page and, while pages come full, keeps the
 * request for the next page in [lastRequest].
 */
abstract class PagedListState<ITEM, CURSOR, PARAMS> {
    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmField
    var job: Job? = null

    @JvmField
    var lastRequest: PageRequest2.Request? = null

    private val loading = AtomicBoolean(false)
    private val items = mutableListOf<ITEM>()
    private lateinit var scope: CoroutineScope
    private lateinit var onResult: (Result<List<ITEM>>) -> Unit

    /** A page shorter than this is the last one. */
    abstract val pageSize: Int

    abstract suspend fun fetch(pageRequest: PageRequest2, params: PARAMS): List<ITEM>

    fun initialize(scope: CoroutineScope, onResult: (Result<List<ITEM>>) -> Unit) {
        this.scope = scope
        this.onResult = onResult
        initialized.set(true)
    }

    fun isLoading(): Boolean = loading.get()

    /** Loads [request]'s page; the first page starts the list again. */
    fun load(request: PageRequest2.Request) {
        job?.cancel()
        loading.set(true)
        job = scope.launch {
            @Suppress("UNCHECKED_CAST")
            val result = runCatching { fetch(request.page, request.params as PARAMS) }
            ensureActive()
            result.onSuccess { page ->
                if (request.page is PageRequest2.Initial) items.clear()
                items += page
                val number = (request.page as? PageRequest2.Page)?.page ?: 1
                lastRequest = if (page.size < pageSize) null else PageRequest2.Request(PageRequest2.Page(number + 1), request.params)
            }
            loading.set(false)
            onResult(result.map { items.toList() })
        }
    }
}
