package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlinx.coroutines' builders under the name the Java callers use. */
object CoroutineBuilders {
    /** Launches [block] in the global scope, on the default dispatcher. */
    @JvmStatic
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun start(block: suspend CoroutineScope.() -> Unit): Job = GlobalScope.launch(block = block)
}
