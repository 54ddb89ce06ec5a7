/*
 * Consumes a BackStackTarget and, only when the fragment manager's O() returns true, calls n() on
 * that manager with the target's entryId and false.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class BackStackPopper implements ValueConsumer {
   public final FragmentManager fragmentManager;

   public BackStackPopper(FragmentManager fragmentManager) {
      super();
      this.fragmentManager = fragmentManager;
   }

   @Override
   public final void accept(Object value) {
      BackStackTarget target = (BackStackTarget)value;
      FragmentManager manager = this.fragmentManager;
      if (manager.O()) {
         manager.n(target.entryId, false);
      }

   }
}
