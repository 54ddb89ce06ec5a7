package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** Keeps the affiliate tracking data the app was installed with (AppsFlyer's sub-ids). */
abstract class AffiliateApi<T>(dispatcher: CoroutineDispatcher) : FlowBase<T>(dispatcher)
