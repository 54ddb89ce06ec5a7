/*
 * Captures every argument of a toggle control so that a later two-argument call can render it with
 * the host supplied at that moment. Colors are held as long values and passed through unchanged.
 * Only flags is altered before forwarding, and flags2 goes through untouched.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer4 implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final boolean enabled;
   public final boolean readOnly;
   public final long backgroundColor;
   public final long contentColor;
   public final long borderColor;
   public final long disabledColor;
   public final Function1 onClick;
   public final int flags;
   public final int flags2;

   public ComposableRenderer4(androidx.compose.ui.Modifier modifier, boolean enabled, boolean readOnly, long backgroundColor, long contentColor, long borderColor, long disabledColor, Function1 onClick, int flags, int flags2) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.backgroundColor = backgroundColor;
      this.contentColor = contentColor;
      this.borderColor = borderColor;
      this.disabledColor = disabledColor;
      this.onClick = onClick;
      this.flags = flags;
      this.flags2 = flags2;
   }

   @Override
   public final Object invoke(Object host, Object changed) {
      ViewStateHost stateHost = (ViewStateHost)host;
      ((Integer)changed).getClass();
      // Bit 0 is forced on before the MortonCode.spreadBits call, so stored flags of 4 are passed
      // in as 5 and flags of 5 stay 5.
      int updatedFlags = MortonCode.spreadBits(this.flags | 1);
      ToggleComposables.Toggle(this.modifier, this.enabled, this.readOnly, this.backgroundColor, this.contentColor, this.borderColor, this.disabledColor, this.onClick, stateHost, updatedFlags, this.flags2);
      return Unit.INSTANCE;
   }
}
