/*
 * Turns a time-keyed map of keyframes into an interpolated keyframe track for a given vector
 * converter. snapshot walks the map's packed metadata words to find each filled slot. For each one
 * it records the slot's time and converts the keyframe value to a vector with its easing. It then
 * makes sure times 0 and durationMillis are present and sorts the times. Keyframe compares by
 * value and easing, and MapBuilder2 adds keyframes with the default easing.
 */
package unnamed

import java.util.Arrays

class MutableMapSnapshot<T>(
    val source: MapBuilder2<T>
) : VectorizableSpec<T> {
    override fun <V : AnimationVector> snapshot(
        converter: TwoWayConverter<T, V>
    ): InterpolatedKeyframeTrack<V>? {
        val config = source
        val keyframes = config.keyframes
        // Capacity of size + 2 leaves room for the 0 and durationMillis times that may be added
        // after the scan.
        val timestamps = IntArrayBuffer(keyframes.size + 2)
        val infos = IntKeyedMap<KeyframeInfo<V>>(keyframes.size)
        val keys = keyframes.keys
        val values = keyframes.values
        val metadata = keyframes.metadata
        // Metadata words 0 through metadata.size - 2 are scanned; with fewer than two words
        // lastGroup is negative and nothing is read.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var word = metadata[group]
                // each byte of a metadata word stands for one slot; a byte below 0x80 marks a filled slot
                if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                    // slotCount is 8 for each group before lastGroup and 7 on lastGroup, because
                    // (group - lastGroup).inv() ushr 31 is 1 only when group equals lastGroup; for
                    // example, with lastGroup 2, groups 0 and 1 read 8 slots and group 2 reads 7.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // The low byte of word is the current slot; the shift by 8 at the end of
                        // each pass brings the next slot's byte down.
                        if ((word and 0xffL) < 128L) {
                            // The slot index is group * 8 + slot, which indexes the parallel keys
                            // and values arrays.
                            val index = (group shl 3) + slot
                            val time = keys[index]
                            @Suppress("UNCHECKED_CAST")
                            val keyframe = values[index] as Keyframe<T>
                            timestamps.add(time)
                            // Each value is converted with the converter and stored with its
                            // easing under its time.
                            infos.put(time, KeyframeInfo(converter.toVector().invoke(keyframe.value), keyframe.easing))
                        }
                        word = word shr 8
                    }
                    // A group with fewer than 8 slots is the last one, so the scan stops after it.
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == lastGroup) {
                    break
                }
                group++
            }
        }
        // With no keyframe at time 0, all times are shifted up one place and 0 is written at the
        // front.
        if (!keyframes.containsKey(0)) {
            val size = timestamps.size
            if (size < 0) {
                Failures.indexError("Index must be between 0 and size")
                return null
            }
            timestamps.ensureCapacity(size + 1)
            val content = timestamps.content
            val count = timestamps.size
            if (count != 0) {
                IntArrays.copyRange(1, 0, content, content, count)
            }
            content[0] = 0
            // size is raised by hand because the new entry was written straight into content.
            timestamps.size++
        }
        // After this, the list holds both 0 and durationMillis, so the track spans the whole
        // duration.
        if (!keyframes.containsKey(config.durationMillis)) {
            timestamps.add(config.durationMillis)
        }
        val total = timestamps.size
        if (total != 0) {
            val content = timestamps.content
            // Times come out in slot order, so they are sorted. For example, keys 300 and 100 with
            // duration 500 give [0, 300, 100, 500] before sorting and [0, 100, 300, 500] after;
            // capacity past total is left alone.
            Arrays.sort(content, 0, total)
        }
        return InterpolatedKeyframeTrack(timestamps, infos, config.durationMillis, MotionEasing.defaultInterpolator)
    }

    /**
     * A keyframe is equal to another one when both the value and the easing match; the marker
     * argument plays no part.
     */
    class Keyframe<T>(marker: Int) : KeyframeEntity() {

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is Keyframe<*>) {
                if (other.value == value && other.easing == easing) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            // A null value counts as 0 before mixing, and the easing's hash is added afterward.
            val mixed = Hashing.combine(0, (value?.hashCode() ?: 0) * 31, 31)
            return easing.hashCode() + mixed
        }
    }

    class MapBuilder2<T> : KeyframesConfig<T, Keyframe<T>>() {
        /**
         * The new keyframe goes into the map under timeStamp with the default easing, and it is
         * returned so the caller can set another easing.
         */
        fun addKeyframe(timeStamp: Int, value: Float?): Keyframe<T> {
            val easing = MotionEasing.defaultInterpolator
            val keyframe = Keyframe<T>(0)
            keyframe.value = value
            keyframe.easing = easing
            keyframes.put(timeStamp, keyframe)
            return keyframe
        }
    }
}
