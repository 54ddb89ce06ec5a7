package unnamed

class RotaryScrollEvent internal constructor(
    /**
     * Scrolling delta in the vertical direction.
     */
    val verticalScrollPixels: Float,
    /**
     * Scrolling delta in the horizontal direction.
     */
    val horizontalScrollPixels: Float,
    /**
     * The device id of the input event.
     */
    val deviceId: Int,
    /**
     * The timestamp of the input event.
     */
    val uptimeMillis: Long
) {
    /**
     * Floats are compared with ==, so negative zero equals zero and NaN never matches.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RotaryScrollEvent) return false
        return other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis &&
            other.deviceId == deviceId
    }

    /**
     * Uses the same four fields as equals, combined with multiplier 31 in the same order.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    /**
     * Lists fields in the hashCode order, with device id last.
     */
    override fun toString(): String = "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels," +
        "horizontalScrollPixels=$horizontalScrollPixels,uptimeMillis=$uptimeMillis,deviceId=$deviceId)"
}
