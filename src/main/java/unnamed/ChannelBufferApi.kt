package unnamed

/**
 * A channel is both a send side and a receive side of E.
 */
public interface ChannelBufferApi<E> : SendSide<E>, ReceiveSide<E> {
    public companion object ChannelDefaults {
        // Buffer size read from a system property: 64 by default, kept within 1..2147483646
        public val DEFAULT_BUFFER: Int =
            systemProp(64L, 1L, 2147483646L, "kotlinx.coroutines.channels.defaultBuffer").toInt()
    }
}
