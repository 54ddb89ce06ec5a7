/*
 * Posted to a Handler to pass one result to a KeyedCallbackDispatcher on that handler's thread.
 */
package unnamed;

public final class ResultDeliveryRunnable implements Runnable {
    public final KeyedCallbackDispatcher consumer;
    public final Object value;

    public ResultDeliveryRunnable(KeyedCallbackDispatcher keyedCallbackDispatcher, Object obj) {
        this.consumer = keyedCallbackDispatcher;
        this.value = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The value can be null, for example when CallableRunnable's task threw.
        this.consumer.accept(this.value);
    }
}
