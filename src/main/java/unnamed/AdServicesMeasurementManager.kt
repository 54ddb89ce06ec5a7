/*
 * Builds MeasurementManagerWrapper from the context's MeasurementManager service; if the service
 * is null, the !! throws.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.content.Context

class AdServicesMeasurementManager(context: Context) :
    MeasurementManagerWrapper(context.getSystemService(MeasurementManager::class.java)!!)
