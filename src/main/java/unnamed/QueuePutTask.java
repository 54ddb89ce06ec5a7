/*
 * Task that puts one item into the queue's items. If put is interrupted, the item is not added and
 * the interrupt status is restored.
 */
package unnamed;

public final class QueuePutTask implements Runnable {
    public final TaskQueue queue;
    public final QueueItem item;

    public QueuePutTask(TaskQueue queue, QueueItem item) {
        this.queue = queue;
        this.item = item;
    }

    @Override
    public void run() {
        try {
            this.queue.items.put(this.item);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
