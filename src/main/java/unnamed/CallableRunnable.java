/*
 * Runs a ConfigLoadTask on the calling thread and then posts its result to the Handler, where
 * ResultDeliveryRunnable hands it to the KeyedCallbackDispatcher. All three fields must be set
 * before run is called.
 */
package unnamed;

import android.os.Handler;

public final class CallableRunnable<T> implements Runnable {
    public ConfigLoadTask callable;
    public KeyedCallbackDispatcher consumer;
    public Handler handler;

    @Override
    public final void run() {
        Object callable = null;
        // If call throws, the exception is dropped and null is what gets posted.
        try {
           callable = this.callable.call();
        } catch (Exception e) {
        }
        final KeyedCallbackDispatcher consumer = this.consumer;
        final Handler handler = this.handler;
        handler.post(new ResultDeliveryRunnable(consumer, callable));
    }
}
