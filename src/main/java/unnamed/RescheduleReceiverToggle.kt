package unnamed

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver

// 根据开关启用或禁用 RescheduleReceiver 组件。
class RescheduleReceiverToggle(val context: Context) {
    /**
     * true enables the receiver component and false disables it; the work is left entirely to
     * ComponentToggler.
     */
    suspend operator fun invoke(enable: Boolean) {
        ComponentToggler.toggleComponent(context, RescheduleReceiver::class.java, enable)
    }
}
