package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** When the current session started, in milliseconds (AccountRepositoryImpl saves and reads it). */
abstract class SessionCache(dispatcher: CoroutineDispatcher) : FlowBase<Long>(dispatcher)
