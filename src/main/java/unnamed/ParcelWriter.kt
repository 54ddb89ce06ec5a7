package unnamed

import android.os.Parcel

internal class ParcelWriter {
    lateinit var parcel: Parcel
    fun writeByte(value: Byte) {
        parcel.writeByte(value)
    }

    fun writeFloat(value: Float) {
        parcel.writeFloat(value)
    }

    fun writeTextUnit(sp: Long) {
        // A TextUnit packs its unit type into the high bits of the Long and its value into the low
        // bits.
        val type = sp.type
        // Unspecified and unknown unit types are written as 0, Sp as 1 and Em as 2.
        val unitByte: Byte = when {
            type.rawEquals(0L) -> 0
            type.rawEquals(4294967296L) -> 1
            type.rawEquals(8589934592L) -> 2
            else -> 0
        }
        writeByte(unitByte)
        // The float is written only for a specified unit, so a reader must check the unit byte
        // before reading it.
        if (!sp.type.rawEquals(0L)) {
            writeFloat(sp.value)
        }
    }
}
