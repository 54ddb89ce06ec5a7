package unnamed

fun Long.areEqual(other: Long) = this == other

// Packed color model values: component count in the high 32 bits, model id in the low 32 bits
fun Long.nameOf(): String = when {
    // Example: 12884901888 is 3 shl 32, so three components with model id 0.
    areEqual(12884901888L) -> "Rgb"
    areEqual(12884901889L) -> "Xyz"
    areEqual(12884901890L) -> "Lab"
    areEqual(17179869187L) -> "Cmyk"
    else -> "Unknown"
}
