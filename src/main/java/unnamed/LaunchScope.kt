package unnamed

import kotlinx.coroutines.CoroutineScope

/** The receiver of the app's launched coroutine bodies: kotlinx.coroutines' CoroutineScope. */
typealias LaunchScope = CoroutineScope
