/*
 * Runnable that sets the shared AtomicBoolean to true, seen by every holder of that same instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetter implements Runnable {
   public final AtomicBoolean flag;

   public FlagSetter(AtomicBoolean flag) {
      super();
      this.flag = flag;
   }

   @Override
   public final void run() {
      this.flag.set(true);
   }
}
