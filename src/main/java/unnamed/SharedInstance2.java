/*
 * Holds a lazily built shared instance. getInstance is synchronized, so two threads making the
 * first call do not both create one.
 */
package unnamed;

public final class SharedInstance2 {
    public static SharedInstance2 instance;

    public SharedInstance2() {
    }

    public static synchronized SharedInstance2 getInstance() {
        if (instance == null) {
            instance = new SharedInstance2(0);
        }
        return instance;
    }

    public SharedInstance2(int i) {
    }
}
