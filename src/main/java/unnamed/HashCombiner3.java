package unnamed;

import androidx.compose.ui.text.TextStyle;

public final class HashCombiner3 {
   public static final int combineHash(int seed, int multiplier, TextStyle style) {
      // Computes (seed + style hash) * multiplier; seed 1, hash 2 and multiplier 31 give 93.
      return (seed + style.hashCode()) * multiplier;
   }
}
