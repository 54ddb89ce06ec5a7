/*
 * A Runnable that, when run, removes the stored transition object from the manager's b_4
 * collection and then from its c_4 collection.
 */
package unnamed;

public final class FragmentTransitionRemover implements Runnable {

    public final androidx.fragment.app.t manager;
    public final androidx.fragment.app.t.b transition;

    public FragmentTransitionRemover(androidx.fragment.app.t manager, androidx.fragment.app.t.b transition) {
        this.manager = manager;
        this.transition = transition;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.manager.b_4.remove(this.transition);
        this.manager.c_4.remove(this.transition);
    }
}
