/*
 * Makes daemon threads for heartbeat work, so they never keep the JVM from exiting.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class HeartbeatThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        // The counter is shared and static, giving names such as heartbeat-0, then heartbeat-1.
        Thread thread = new Thread(runnable, "engine.io-client.heartbeat-" + SocketQueue.heartbeatThreadCount.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
