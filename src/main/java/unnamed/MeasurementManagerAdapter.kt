/*
 * Wraps the platform MeasurementManager for the given context in a BaseMeasurementManager.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.content.Context

class MeasurementManagerAdapter(context: Context) : BaseMeasurementManager(MeasurementManager.get(context))
