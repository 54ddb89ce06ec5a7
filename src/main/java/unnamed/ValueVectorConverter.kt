/*
 * Supplies paired functions converting values to and from animation vectors.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

interface ValueVectorConverter<T, V : AnimationVector> {

    fun getConvertToVector(): Function1<T, V>

    fun getConvertFromVector(): Function1<V, T>

}
