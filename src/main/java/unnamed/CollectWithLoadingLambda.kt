/*
 * Collects a flow while driving a loading flag. The flag is set before the flow is obtained and
 * cleared on every value and on any error. Errors are logged, then passed to onCancellation or
 * onFailure.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class CollectWithLoadingLambda<T>(
    private val onLoadingChanged: ((Boolean) -> Unit),
    private val flowProvider: suspend () -> DataFlow<T>,
    private val onCollect: suspend (T) -> Unit,
    private val onCancellation: suspend (Throwable) -> Unit,
    private val onFailure: suspend (Throwable) -> Unit
) {

	suspend operator fun invoke() {
		onLoadingChanged(true)

		val flow = flowProvider()
		flow.apply {
			onEach {
				onLoadingChanged(false)
				onCollect.invoke(it)
			}
				.catch {
					onLoadingChanged(false)
					Timber.e(it)
					if (it is CancellationException) {
						onCancellation(it)
					} else {
						onFailure(it)
					}
				}
				.collect()
		}
	}
}
