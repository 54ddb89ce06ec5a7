/*
 * Pairs a nullable float value with the spring spec typed by T.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.SpringSpec

public class AnimationResult<T, V : AnimationVector>(
    public val value: Float?,
    public val spec: SpringSpec<T>
)
