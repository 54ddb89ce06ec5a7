package unnamed

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.PackageManagerHelper

// 根据开关启用或禁用 RescheduleReceiver 组件。
class RescheduleReceiverToggle(val context: Context) {
    /**
     * true enables the receiver component and false disables it; the work is left entirely to
     * PackageManagerHelper.
     */
    suspend operator fun invoke(enable: Boolean) {
        PackageManagerHelper.setComponentEnabled(context, RescheduleReceiver::class.java, enable)
    }
}
