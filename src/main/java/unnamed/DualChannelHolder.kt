/*
 * SuspendLambdaBase subclass that carries two ChannelSlot fields, both created with the holder.
 */
package unnamed

class DualChannelHolder : SuspendLambdaBase(0)
{
    val first = ChannelSlot()
    val second = ChannelSlot()
}
