/*
 * Creates threads named "glide-active-resources" whose task runs at background priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ActiveResourcesThreadFactory implements ThreadFactory {

  @Override
  public final Thread newThread(Runnable r) {
    return new Thread(new PriorityRunnable(r), "glide-active-resources");
  }
}
