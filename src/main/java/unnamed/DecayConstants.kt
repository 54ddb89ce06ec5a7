package unnamed

import kotlin.math.ln

object DecayConstants {
    // Exponent x for which 0.9^x == 0.78
    val decayExponent = (ln(0.78) / ln(0.9)).toFloat()
}
