package unnamed

// The first two values are accepted but not stored.
class FloatPair(first: Float, second: Float, val offsetX: Float, val offsetY: Float)
