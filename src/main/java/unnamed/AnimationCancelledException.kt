/*
 * A CancellationException that carries an id and an AnimatedValue for whoever catches it.
 */
package unnamed

import java.util.concurrent.CancellationException

class AnimationCancelledException(id: Int, animation: AnimatedValue<Float, FloatVector1D>) : CancellationException()
{
    val id: Int = id
    val animation: AnimatedValue<Float, FloatVector1D> = animation
}
