/*
 * Runnable that calls Host.onTimeout$lambda$3 with the captured owner every time it runs.
 */
package unnamed;

public final class ActivityRunner implements Runnable {

    public final Host owner;

    public ActivityRunner(final Host owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Host.onTimeout$lambda$3(this.owner);
    }
}
