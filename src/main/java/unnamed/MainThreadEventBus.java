/*
 * Event bus that posts and dispatches only on the Android main thread. register and unregister
 * defer to the base bus but catch its IllegalArgumentException and NullPointerException and log
 * them instead. post resolves the event's class chain, cached per class, and queues one entry for
 * each subscribed handler of any class in that chain onto a thread-local queue. It then drains the
 * queue unless a drain is already running on this thread. An event with no subscribers is posted
 * again wrapped in UndeliveredEvent.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class MainThreadEventBus extends BaseEventBus {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void register(Object object) {
        try {
            super.register(object);
        } catch (IllegalArgumentException | NullPointerException exception) {
            ExtremePushLogger.logDebug("EventBus", "Otto register failed");
        }
    }

    @Override
    public final void unregister(Object object) {
        try {
            super.unregister(object);
        } catch (IllegalArgumentException | NullPointerException exception) {
            ExtremePushLogger.logDebug("EventBus", "Otto unregister failed");
        }
    }

    /**
     * For example, an event of class B that extends A reaches the handlers of B, A and Object,
     * each through its own queued entry.
     */
    public final void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (event != null) {
                threadEnforcer.enforce(this);
                Class eventType = event.getClass();
                ConcurrentHashMap cache = this.hierarchyCache;
                // On a cache hit the class chain is reused, so it is computed once per concrete
                // event class.
                Set types = (Set) cache.get(eventType);
                int dispatched = 0;
                if (types == null) {
                    // Collect the event type together with all of its superclasses
                    LinkedList pending = new LinkedList<>();
                    HashSet hierarchy = new HashSet<>();
                    pending.add(eventType);
                    while (!pending.isEmpty()) {
                        Class type = (Class) pending.remove(0);
                        hierarchy.add(type);
                        Class superclass = type.getSuperclass();
                        if (superclass != null) {
                            pending.add(superclass);
                        }
                    }
                    // Another thread may have cached a set in the meantime. putIfAbsent returns
                    // that set, and using it keeps one shared set per class.
                    types = (Set) cache.putIfAbsent(eventType, hierarchy);
                    if (types == null) {
                        types = hierarchy;
                    }
                }
                Iterator iterator = types.iterator();
                ThreadLocal queue;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    queue = this.pendingEvents;
                    if (!hasNext) {
                        break;
                    }
                    Class type = (Class) iterator.next();
                    Set handlers = (Set) this.handlersByType.get(type);
                    if (handlers != null && !handlers.isEmpty()) {
                        for (SubscriberHandler handler : (Set<SubscriberHandler>) handlers) {
                            ((ConcurrentLinkedQueue) queue.get()).offer(new BaseEventBus.QueuedEvent(event, handler));
                        }
                        dispatched = 1;
                    }
                }
                // An UndeliveredEvent is never wrapped again, so an unsubscribed wrapper cannot
                // recurse forever. The nested post runs before the drain below and may empty the
                // queue itself.
                if (dispatched == 0 && !(event instanceof UndeliveredEvent)) {
                    post(new UndeliveredEvent(this, event));
                }
                ThreadLocal dispatchingFlag = this.dispatching;
                // This is a re-entrant post from inside a handler. Its entries were queued above,
                // and the loop already running on this thread delivers them in posting order.
                if ((Boolean) dispatchingFlag.get()) {
                    return;
                }
                dispatchingFlag.set(Boolean.TRUE);
                try {
                    while (true) {
                        BaseEventBus.QueuedEvent queued = (BaseEventBus.QueuedEvent) ((ConcurrentLinkedQueue) queue.get()).poll();
                        if (queued == null) {
                            return;
                        }
                        SubscriberHandler handler = queued.handler;
                        // A handler can become invalid after its entry was queued; such entries
                        // are dropped without dispatch.
                        if (handler.valid) {
                            BaseEventBus.dispatch(queued.event, handler);
                        }
                    }
                } finally {
                    // The flag is reset even when a handler throws; otherwise later posts on this
                    // thread would queue but never drain.
                    dispatchingFlag.set(Boolean.FALSE);
                }
            }
            // Only a null event reaches this point; every non-null path returns earlier.
            ViewBindingErrors.fail("Event to post must not be null.");
            return;
        }
        // Events posted off the main thread are re-posted on it
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                MainThreadEventBus.this.post(event);
            }
        };
        this.mainHandler.post(runnable);
    }
}
