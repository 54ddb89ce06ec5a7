/*
 * Picks a damping curve from the Context read through the scope, which must be a ComputeScope or
 * the cast fails. Devices with the leanback feature get LeanbackSupport's curve; all others get
 * the default.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.platform.LocalContext

object LeanbackCheckLambda : (Any) -> Any {
    override fun invoke(scope: Any): Any {
        val context = (scope as ComputeScope).currentValueOf(LocalContext) as Context
        return if (!context.packageManager.hasSystemFeature("android.software.leanback"))
            DampingCurve.defaultCurve
        else
            LeanbackSupport.dampingCurve
    }
}
