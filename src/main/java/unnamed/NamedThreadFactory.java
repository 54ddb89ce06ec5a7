/*
 * Thread factory that gives every new thread the same fixed name and Thread.MAX_PRIORITY, and
 * returns it without starting it.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
   public final String threadName;

   public NamedThreadFactory(String threadName) {
      this.threadName = threadName;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable, this.threadName);
      thread.setPriority(Thread.MAX_PRIORITY);
      return thread;
   }
}
