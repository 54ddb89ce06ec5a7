/*
 * On each result event, stores a MemorySample holding the current wall-clock time, the heap in use
 * (total minus free) and -1; reset does nothing.
 */
package unnamed;

public final class MemoryMonitor implements LifecycleListener {
    public final Runtime runtime = Runtime.getRuntime();

    @Override
    public final void onReset() {
    }

    @Override
    public final void onResult(Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        Runtime runtime = this.runtime;
        event.result = new MemorySample(currentTimeMillis, runtime.totalMemory() - runtime.freeMemory(), -1L);
    }
}
