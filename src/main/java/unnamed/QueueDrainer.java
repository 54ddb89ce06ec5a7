/*
 * Background loop that never exits. It blocks on the reference queue and passes each dequeued
 * tracked reference to cleanup; an interrupt only sets the thread's interrupt status again.
 */
package unnamed;

public final class QueueDrainer implements Runnable {
    public final ActiveReferenceTracker queueHolder;

    public QueueDrainer(ActiveReferenceTracker queueHolder) {
        this.queueHolder = queueHolder;
    }

    @Override
    public void run() {
        ActiveReferenceTracker queue = this.queueHolder;
        while (true) {
            try {
                queue.cleanup((ActiveReferenceTracker.TrackedReference) queue.referenceQueue.remove());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
