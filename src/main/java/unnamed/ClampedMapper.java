package unnamed;

public final class ClampedMapper implements CurveFunction {
    public final CurveSegment segment;

    public ClampedMapper(CurveSegment segment) {
        this.segment = segment;
    }

    // Clamps the input to the segment's range before applying its curve.
    @Override
    public final double transform(double d) {
        CurveSegment segment = this.segment;
        // For example with a range of 0 to 1, an input of 1.5 is passed to the curve as 1.
        return segment.curve.transform(kotlin.ranges.RangesKt.coerceIn(d, segment.start, segment.end));
    }
}
