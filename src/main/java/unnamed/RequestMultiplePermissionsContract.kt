/*
 * Activity-result contract for requesting several runtime permissions at once. It returns a map
 * from permission name to granted flag, and skips launching when no request is needed.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

class RequestMultiplePermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    /**
     * The permission names travel in the intent's permissions extra, which `parseResult` reads
     * back.
     */
    override fun createIntent(context: Context, input: Array<String>): android.content.Intent =
        android.content.Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): ActivityResultContract.SynchronousResult<Map<String, Boolean>>? {
        // An empty input, or one where every permission is already granted, is answered
        // immediately without launching. Returning null means the request must be launched.
        return when {
            input.isEmpty() -> ActivityResultContract.SynchronousResult(emptyMap())
            input.all {
                ContextCompat.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            } -> ActivityResultContract.SynchronousResult(
                input.associateWith { true }
            )

            else -> null
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: android.content.Intent?
    ): Map<String, Boolean> {
        // A cancelled result or missing intent yields an empty map rather than failing.
        if (resultCode != Activity.RESULT_OK) return emptyMap()

        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        // If either the names or the grant results are absent, nothing can be paired, so the
        // result is empty.
        return if (grantResults == null || permissions == null) {
            emptyMap()
        } else {
            val grantResultsSize = grantResults.size
            val grants = ArrayList<Boolean>(grantResultsSize)
            grantResults.forEach { grantResult ->
                grants.add(grantResult == PackageManager.PERMISSION_GRANTED)
            }

            // `zip` stops at the shorter list, so 3 names with 2 results give 2 entries. A
            // repeated name keeps its last pairing in `toMap`.
            permissions.filterNotNull().zip(grants).toMap()
        }
    }
}
