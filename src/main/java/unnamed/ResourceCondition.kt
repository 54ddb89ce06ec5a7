package unnamed

import android.content.res.Resources

/**
 * Two resource ids together with a condition evaluated against [Resources].
 */
class ResourceCondition(
    val titleRes: Int,
    val messageRes: Int,
    val condition: ((Resources) -> Boolean)?,
)
