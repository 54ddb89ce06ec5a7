/*
 * Runs the wrapped task and then calls scheduleNext in a finally block, so a task that throws
 * still lets the serial executor advance.
 */
package unnamed;

public final class RunnableWithRelease implements Runnable {
   public final Runnable runnable;
   public final SerialExecutor releaser;

   public RunnableWithRelease(Runnable runnable, SerialExecutor releaser) {
      this.runnable = runnable;
      this.releaser = releaser;
   }

   @Override
   public final void run() {
      try {
         runnable.run();
      } finally {
         releaser.scheduleNext();
      }
   }
}
