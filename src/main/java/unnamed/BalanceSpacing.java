/*
 * Null-checks the composer's locals, then wraps the spacing arguments in a SpacedBy arrangement.
 */
package unnamed;

public final class BalanceSpacing {
   public static final Arrangement.SpacedBy createSpec(ComposerImpl composer, float space, boolean mirrored, VerticalAlignment alignment) {
      LocalsAccessor.getLocals(composer).getClass();
      return new Arrangement.SpacedBy(space, mirrored, alignment);
   }
}
