/*
 * Emits the global animator duration scale each time the ticker yields, reading the setting with a
 * default of 1 when it is unset. The content observer is registered before the first read and
 * unregistered in finally, so cancellation or a collector failure still removes it.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnimatorScaleFlow(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val observer: ContentObserver,
    private val ticker: TickerChannel,
    private val context: Context,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        resolver.registerContentObserver(uri, false, observer)
        try {
            val iterator = ticker.iterator()
            while (iterator.hasNextSuspend()) {
                iterator.next()
                val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f)
                collector.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }
}
