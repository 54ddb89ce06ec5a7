/*
 * Captures every argument of one ButtonContent call so that the composable can be run again later.
 * invoke casts its first argument to a ViewStateHost and calls ButtonComponents3.ButtonContent
 * with the captured values. It passes the captured flag words through
 * Recomposer.updateChangedFlags, with the lowest bit of the first word forced on. No state is
 * shared between instances; each one replays exactly the call it was built for.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda2 implements Function2 {
   public final long $durationMillis;
   public final boolean $enabled;
   public final boolean $readOnly;
   public final int $rightIconRes;
   public final boolean $shouldUseShimmerOverlay;
   public final long $shimmerDurationMillis;
   /**
    * Field types, not field names, show what each one holds: $paddingValues holds a TextStyle,
    * $colors a ButtonIconPosition, $shape a Dp and $state a ButtonColors. What must match
    * ButtonContent is the order in which they are passed.
    */
   public final androidx.compose.ui.Modifier $this_ButtonContent;
   public final ButtonStyle2 $type;
   /**
    * These three ints are the bit-flag words from the original call. invoke reuses them rather
    * than working them out again.
    */
   public final int $$changed;
   public final int $$default$iv;
   public final int $$dirty;
   public final ButtonSize $buttonSize;
   public final ButtonIconPosition $colors;
   public final ButtonInteraction $contentHandler;
   public final String $contentText;
   public final Function0 $onClick;
   public final TextStyle $paddingValues;
   public final Dp $shape;
   public final ButtonColors $state;

   public ButtonContentLambda2(
      androidx.compose.ui.Modifier thisButtonContent, boolean enabled, String contentText, int rightIconRes, ButtonStyle2 type, TextStyle paddingValues, Dp shape, ButtonSize buttonSize, ButtonIconPosition colors, ButtonInteraction contentHandler, Function0 onClick, boolean readOnly, long shimmerDurationMillis, long durationMillis, boolean shouldUseShimmerOverlay, ButtonColors state, int changed, int defaultFlags, int dirty
   ) {
      this.$this_ButtonContent = thisButtonContent;
      this.$enabled = enabled;
      this.$contentText = contentText;
      this.$rightIconRes = rightIconRes;
      this.$type = type;
      this.$paddingValues = paddingValues;
      this.$shape = shape;
      this.$buttonSize = buttonSize;
      this.$colors = colors;
      this.$contentHandler = contentHandler;
      this.$onClick = onClick;
      this.$readOnly = readOnly;
      this.$shimmerDurationMillis = shimmerDurationMillis;
      this.$durationMillis = durationMillis;
      this.$shouldUseShimmerOverlay = shouldUseShimmerOverlay;
      this.$state = state;
      this.$$changed = changed;
      this.$$default$iv = defaultFlags;
      this.$$dirty = dirty;
   }

   @Override
   public final Object invoke(Object composer, Object changedValue) {
      // A composer of any other type fails here with a ClassCastException.
      ViewStateHost host = (ViewStateHost)composer;
      ((Integer)changedValue).getClass();
      // The incoming Integer is only null-checked. The flags passed on come from the captured
      // fields, and $$changed | 1 sets the lowest bit, so a captured 6 becomes 7 before
      // conversion.
      ButtonComponents3.ButtonContent(
         this.$this_ButtonContent,
         this.$enabled,
         this.$contentText,
         this.$rightIconRes,
         this.$type,
         this.$paddingValues,
         this.$shape,
         this.$buttonSize,
         this.$colors,
         this.$contentHandler,
         this.$onClick,
         this.$readOnly,
         this.$shimmerDurationMillis,
         this.$durationMillis,
         this.$shouldUseShimmerOverlay,
         this.$state,
         host,
         Recomposer.updateChangedFlags(this.$$changed | 1),
         Recomposer.updateChangedFlags(this.$$default$iv),
         this.$$dirty
      );
      return Unit.INSTANCE;
   }
}
