/*
 * Animates a vector through timed keyframes over durationMs: getVelocityFromNanos produces the
 * interpolated value and getValueFromNanos its rate of change. keyframes supplies the keyframe
 * times in milliseconds, and animationCache maps a time to an entry holding that keyframe's value
 * and easing. Both methods clamp play time to 0..durationMs and call updateCache. They then either
 * evaluate splineCurve one component pair at a time or, when splineCurve is the empty default,
 * blend neighbouring keyframes using findKeyframeIndex and computeFraction. Results are written
 * into vectors that are allocated once and reused.
 */
package unnamed

class InterpolatedKeyframeTrack<V : NumericVector>(
    val keyframes: NavigatorType,
    val animationCache: FlowProvider,
    override val durationMs: Int,
    val defaultEasing: EasingFunction
) : DurationAnimation<V> {
    /**
     * Filled on the first updateCache call with one entry per keyframe, each 0, and passed to
     * ArcCurve.
     */
    var indices: IntArray =
        SplineDefaults.emptyIntArray
    /**
     * Keyframe times converted to seconds on the first updateCache call; a keyframe at 250 ms
     * becomes 0.25.
     */
    var timesSeconds: FloatArray =
        SplineDefaults.emptyFloatArray
    /**
     * Output vector of getVelocityFromNanos, allocated once from initialValue.newVector() and
     * overwritten on each call, so a caller that keeps an earlier result sees it change.
     */
    var cachedValue: V? = null
    /**
     * Output vector of getValueFromNanos, allocated once from initialVelocity.newVector() and
     * reused in the same way.
     */
    var cachedVelocity: V? = null
    /**
     * Compared by identity with SplineDefaults.emptySpline to choose between the spline path and
     * the keyframe blend path in both evaluation methods.
     */
    var splineCurve: ArcCurve =
        SplineDefaults.emptySpline
    /**
     * Scratch arrays of padded length, filled per component pair and then copied into the output
     * vectors; they are replaced whenever updateCache rebuilds the curve.
     */
    var valueBuffer: FloatArray =
        SplineDefaults.emptyFloatArray
    var velocityBuffer: FloatArray =
        SplineDefaults.emptyFloatArray
    /**
     * Start and target values the current curve was built from, compared with equals so that an
     * unchanged pair skips the rebuild.
     */
    var cachedStart: V? = null
    var cachedEnd: V? = null

    override val initialVelocity: Int get() = 0

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        // Play time is clamped to the range 0..durationMs; a time at or before zero returns the
        // initial velocity.
        var playTimeMillis = playTimeNanos / 1_000_000L
        if (playTimeMillis < 0) playTimeMillis = 0L
        // For example, 1_500_000_000 ns becomes 1500 ms, and with durationMs 1000 it is clamped to
        // 1000.
        playTimeMillis = playTimeMillis.coerceAtMost(durationMs.toLong())
        if (playTimeMillis <= 0) return initialVelocity

        // Must run before cachedVelocity is read, because the first call is where that vector is
        // allocated.
        updateCache(initialValue, targetValue, initialVelocity)

        val velocity = cachedVelocity!!
        if (splineCurve !== SplineDefaults.emptySpline) {
            val index = findKeyframeIndex(playTimeMillis.toInt())
            // false asks for eased time in seconds, the unit of the segment start and end times.
            val time = computeFraction(index, playTimeMillis.toInt(), false)
            val keyframeVelocities = velocityBuffer
            val intervals = splineCurve.segments
            val timeMin = intervals[0][0].startTime
            val timeMax = intervals[intervals.size - 1][0].endTime
            // Times outside the curve's range are pinned to the first segment's start or the last
            // segment's end.
            val t = when {
                time < timeMin -> timeMin
                time > timeMax -> timeMax
                else -> time
            }

            var knotUpdated = false
            // Each knot serves two components, so i steps by 2 and k by 1: components 0 and 1 read
            // knot 0, and components 2 and 3 read knot 1. The scan stops after the first segment
            // in which any knot's end time reaches t.
            for (split in intervals.indices) {
                var i = 0
                var k = 0
                while (i < keyframeVelocities.size - 1) {
                    val knot = intervals[split][k]
                    if (t <= knot.endTime) {
                        // A linear knot has a constant rate (baseX, baseY); any other knot is
                        // positioned with setTime and reports velocityX and velocityY at that
                        // point.
                        if (knot.isLinear) {
                            keyframeVelocities[i] = knot.baseX
                            keyframeVelocities[i + 1] = knot.baseY
                        } else {
                            knot.setTime(t)
                            keyframeVelocities[i] = knot.velocityX()
                            keyframeVelocities[i + 1] = knot.velocityY()
                        }
                        knotUpdated = true
                    }
                    i += 2
                    k++
                }
                if (knotUpdated) break
            }

            // Copies the buffer into the reused velocity vector, component by component.
            for (j in keyframeVelocities.indices) {
                velocity.update(keyframeVelocities[j], j)
            }
        } else {
            // Without a spline, differentiate the values one millisecond apart.
            val velocityMinus = getVelocityFromNanos(
                (playTimeMillis - 1) * 1_000_000L,
                initialValue,
                targetValue,
                initialVelocity
            )
            val velocityPlus = getVelocityFromNanos(
                playTimeMillis * 1_000_000L,
                initialValue,
                targetValue,
                initialVelocity
            )
            for (i in 0 until velocityMinus.size()) {
                // Multiplying by 1000 turns a change over one millisecond into a per-second rate;
                // a change of 0.002 becomes 2.
                velocity.update((velocityMinus.get(i) - velocityPlus.get(i)) * 1_000f, i)
            }
            return velocity
        }
        return velocity
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        var playTimeMillis = playTimeNanos / 1_000_000L
        if (playTimeMillis < 0) playTimeMillis = 0L
        // For example, -3_000_000 ns becomes -3 ms and is raised to 0.
        playTimeMillis = playTimeMillis.coerceAtMost(durationMs.toLong())

        val clampedMillis = playTimeMillis.toInt()
        // A keyframe at exactly this time returns its stored value directly, before the boundary
        // checks and any interpolation.
        val cached = animationCache.get(clampedMillis) as KeyframeEntry?
        if (cached != null) return cached.value as V

        // With no entry at that time, durationMs yields targetValue and 0 yields initialValue.
        if (clampedMillis >= durationMs) return targetValue
        if (clampedMillis <= 0) return initialValue

        updateCache(initialValue, targetValue, initialVelocity)
        val value = cachedValue!!

        if (splineCurve !== SplineDefaults.emptySpline) {
            val index = findKeyframeIndex(clampedMillis)
            val time = computeFraction(index, clampedMillis, false)
            val keyframeValues = valueBuffer
            val intervals = splineCurve.segments
            var tRel = intervals.size - 1
            var timeMin = intervals[0][0].startTime
            val timeMax = intervals[tRel][0].endTime

            // Inside the curve's range, each component pair is evaluated on the knot whose end
            // time reaches the eased time, stepping pairs and knots as getValueFromNanos does.
            if (!(time < timeMin) && !(time > timeMax)) {
                var knotUpdated = false
                for (j in intervals.indices) {
                    var m = 0
                    var k = 0
                    while (m < keyframeValues.size - 1) {
                        val knot = intervals[j][k]
                        if (time <= knot.endTime) {
                            if (knot.isLinear) {
                                // dt is the time since the knot's start; it is scaled by timeScale
                                // and passed to Interpolation.blend with the knot's end and start
                                // coordinates.
                                val dt = time - knot.startTime
                                val denom = knot.timeScale
                                keyframeValues[m] = Interpolation.blend(knot.endX, knot.startX, denom * dt, knot.startX)
                                keyframeValues[m + 1] = Interpolation.blend(knot.endY, knot.startY, denom * dt, knot.startY)
                            } else {
                                knot.setTime(time)
                                // A non-linear knot is positioned with setTime, and each
                                // coordinate is base plus factor times radius.
                                keyframeValues[m] = knot.baseX + knot.factorX * knot.radiusX
                                keyframeValues[m + 1] = knot.baseY + knot.factorY * knot.radiusY
                            }
                            knotUpdated = true
                        }
                        m += 2
                        k++
                    }
                    if (knotUpdated) break
                }
            } else {
                // Outside the curve's time range: extrapolate from the nearest end segment.
                if (time > timeMax) {
                    // Past the end, timeMin moves to timeMax so eval measures the overshoot beyond
                    // the last segment; before the start, tRel 0 selects the first segment and
                    // eval is negative. For example, time 1.2 with timeMax 1.0 gives eval 0.2.
                    timeMin = timeMax
                } else {
                    tRel = 0
                }
                val eval = time - timeMin
                var index = 0
                var i = 0
                while (index < keyframeValues.size - 1) {
                    val knot = intervals[tRel][i]
                    // Each coordinate is the boundary value plus a rate times eval: baseX or baseY
                    // for a linear knot, otherwise velocityX or velocityY after setTime.
                    if (knot.isLinear) {
                        val dt = timeMin - knot.startTime
                        val denom = knot.timeScale
                        keyframeValues[index] =
                            knot.baseX * eval + Interpolation.blend(knot.endX, knot.startX, denom * dt, knot.startX)
                        keyframeValues[index + 1] =
                            knot.baseY * eval + Interpolation.blend(knot.endY, knot.startY, denom * dt, knot.startY)
                    } else {
                        knot.setTime(timeMin)
                        val base = knot.baseX + knot.factorX * knot.radiusX
                        keyframeValues[index] = base + knot.velocityX() * eval
                        val base2 = knot.baseY + knot.factorY * knot.radiusY
                        keyframeValues[index + 1] =
                            base2 + knot.velocityY() * eval
                    }
                    index += 2
                    i++
                }
            }

            // Copies the buffer into the reused value vector, component by component.
            for (v in keyframeValues.indices) {
                value.update(keyframeValues[v], v)
            }
        } else {
            val k = findKeyframeIndex(clampedMillis)
            // true asks for the eased fraction of the interval between keyframe k and k + 1 rather
            // than a time in seconds.
            val fraction = computeFraction(k, clampedMillis, true)
            val keyframes = keyframes

            // A keyframe without a cache entry falls back to initialValue on the earlier side and
            // targetValue on the later side.
            val preWrapper = animationCache.get(keyframes.get(k)) as KeyframeEntry?
            val preValue = preWrapper?.value ?: initialValue

            val postWrapper = animationCache.get(keyframes.get(k + 1)) as KeyframeEntry?
            val postValue = postWrapper?.value ?: targetValue

            // Linear blend per component: with fraction 0.25, pre 10 and post 30, the result is
            // 7.5 + 7.5 = 15.
            repeat(value.size()) { i ->
                val pre = (1 - fraction) * preValue.get(i)
                val post = postValue.get(i) * fraction
                value.update(pre + post, i)
            }
        }
        return value
    }

    // Binary search over the keyframe times; returns the index of the keyframe at or before time.
    fun findKeyframeIndex(time: Int): Int {
        val keyframes = keyframes
        var high = keyframes.size
        var low = 0
        if (high > 0) {
            high--
            var idx: Int
            while (true) {
                if (low > high) {
                    idx = -(low + 1)
                    break
                }
                idx = (low + high) ushr 1
                val midTime = keyframes.content[idx]
                if (midTime < time) {
                    low = idx + 1
                    continue
                }
                if (midTime <= time) break
                high = idx - 1
            }
            // A miss leaves idx as -(insertion point + 1), and -(idx + 2) turns that into the
            // previous keyframe. With times [0, 100, 300] and time 150 the search ends with low 2
            // and idx -3, so 1 is returned. A time before the first keyframe leaves idx -1, which
            // is returned as is.
            return if (idx < -1) -(idx + 2) else idx
        }
        // An empty keyframe list is passed to CollectionErrors.fail.
        CollectionErrors.fail("")
        return 0
    }

    // Returns the eased time in seconds, or only the eased fraction of the interval when useDegrees is set.
    fun computeFraction(index: Int, time: Int, useDegrees: Boolean): Float {
        val keyframes = keyframes
        // At or past the last keyframe there is no following interval, so the time itself is
        // divided by 1000.
        val fraction = if (index >= keyframes.size - 1) {
            time.toFloat()
        } else {
            val start = keyframes.get(index)
            val end = keyframes.get(index + 1)
            if (time != start) {
                val duration = end - start
                val wrapper = animationCache.get(start) as KeyframeEntry?
                val easing = wrapper?.easing ?: defaultEasing
                val linear = easing.transform((time - start).toFloat() / duration)
                // With keyframes at 100 and 300 ms, time 150 and linear easing, transform(0.25)
                // gives 0.25. The result is then (100 + 0.25 * 200) / 1000 = 0.15 s, or 0.25 when
                // useDegrees is set.
                return if (!useDegrees) (start + linear * duration) / 1_000f else linear
            } else start.toFloat()
        }
        return fraction / 1_000f
    }

    fun updateCache(initialValue: V, targetValue: V, initialVelocity: V) {
        val useSpline = splineCurve !== SplineDefaults.emptySpline

        // Runs on the first call only: allocates the output vectors and the per-keyframe arrays,
        // which later calls reuse.
        if (cachedValue == null) {
            cachedValue = initialValue.newVector() as V
            cachedVelocity = initialVelocity.newVector() as V
            val size = keyframes.size
            timesSeconds = FloatArray(size) { i ->
                keyframes.get(i) / 1_000f
            }
            indices = IntArray(keyframes.size) { i ->
                val timeMs = keyframes.get(i)
                animationCache.get(timeMs)
                0
            }
        }

        // Returns without building anything while splineCurve is the empty default, and also when
        // a curve already exists for equal start and target values.
        if (!useSpline || (splineCurve !== SplineDefaults.emptySpline && cachedStart == initialValue && cachedEnd == targetValue)) {
            return
        }

        // Recorded before the rebuild so that the next call with equal values returns early.
        cachedStart = initialValue
        cachedEnd = targetValue

        // Pad to an even number of components so values can be processed in pairs.
        val padded = initialValue.size() + (initialValue.size() % 2)
        // A 3-component vector pads to 4, while a 2-component vector stays at 2.
        valueBuffer = FloatArray(padded)
        velocityBuffer = FloatArray(padded)

        // Keyframes at 0 and at durationMs may lack a cache entry and then take initialValue or
        // targetValue. Any other keyframe must have an entry, or the !! throws a
        // NullPointerException.
        val rawPoints = Array(keyframes.size) { i ->
            val timeMs = keyframes.get(i)
            val wrapper = animationCache.get(timeMs) as KeyframeEntry?
            when {
                timeMs == 0 && wrapper == null -> FloatArray(padded) { initialValue.get(it) }
                timeMs == durationMs && wrapper == null -> FloatArray(padded) { targetValue.get(it) }
                else -> {
                    val value = wrapper!!.value
                    FloatArray(padded) { value.get(it) }
                }
            }
        }

        // The new curve replaces the old one, and later evaluations read its segments.
        splineCurve = ArcCurve(indices, timesSeconds, rawPoints)
    }
}
