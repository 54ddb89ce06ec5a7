/*
 * Supplies default conversions between px, dp and sp using density and fontScale. It also handles
 * packed sizes, whose two floats sit in the high and low 32 bits of a Long, with the unspecified
 * value passed through as is.
 */
package unnamed

interface UnitConverter : ScaledDensity {
    // 4294967296L is the packed Sp unit type
    override fun dpToSp(value: Float): Long {
        // Divides by fontScale only, not density: with fontScale 2, a value of 16 gives 8 sp.
        return TextUnitFactory.create(4294967296L, value / fontScale)
    }

    // 9205357640488583168L marks an unspecified packed size
    override fun toDpSize(value: Long): Long {
        // The width comes from the high 32 bits and the height from the low 32 bits; each is read
        // as float bits and converted with pxToDp.
        return if (value != 9205357640488583168L) {
            DpSizeFactory.of(
                pxToDp(Float.fromBits((value shr 32).toInt())),
                pxToDp(Float.fromBits((value and 0xffffffffL).toInt()))
            )
        } else {
            9205357640488583168L
        }
    }

    override fun spToPx(value: Long): Float {
        // Any unit other than Sp fails here. The result multiplies by fontScale only; for example,
        // 10 sp at fontScale 1.5 gives 15.
        if (!TextUnitType.rawEquals(TextUnitBits.type(value), 4294967296L)) {
            Failures.throwIllegalState("Only Sp can convert to Px")
        }
        val raw = TextUnitBits.value(value)
        return fontScale * raw
    }

    override fun pxToSp(value: Float): Long {
        val scale = fontScale
        // Divides by both density and fontScale: 30 px at density 2 and fontScale 1.5 gives 10 sp.
        return TextUnitFactory.create(4294967296L, value / (density * scale))
    }

    override fun intToDp(value: Int): Float {
        // Example: 90 at density 3 gives 30.
        return value / density
    }

    override fun pxToDp(value: Float): Float {
        return value / density
    }

    override fun toPxSize(value: Long): Long {
        return if (value != 9205357640488583168L) {
            val width = toPx(DpSizeValues.width(value))
            val height = toPx(DpSizeValues.height(value))
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        } else {
            9205357640488583168L
        }
    }

    fun getLineBoxes(index: Int, constraints: Long): List<DrawScope2>
}
