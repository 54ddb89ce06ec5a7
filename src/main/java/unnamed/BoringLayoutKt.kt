/*
 * Wraps Android BoringLayout calls that measure single-line text and read a layout's fallback line
 * spacing setting.
 */
package unnamed

import android.text.BoringLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint

fun getBoringMetrics(sequence: CharSequence, textPaint: TextPaint, textDirectionHeuristic: TextDirectionHeuristic): BoringLayout.Metrics? {
    // The result is null when the text is not boring; true requests fallback line spacing.
    return BoringLayout.isBoring(sequence, textPaint, textDirectionHeuristic, true, null)
}

fun isFallbackLineSpacingEnabled(boringLayout: BoringLayout): Boolean {
    return boringLayout.isFallbackLineSpacingEnabled
}
