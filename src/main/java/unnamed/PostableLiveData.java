package unnamed;

/**
 * Adds a way to post a value to the main thread, with pending writes merged into one.
 */
public class PostableLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {
    public PostableLiveData() {
    }

    public PostableLiveData(T value) {
        super(value);
    }

    /**
     * Only the first write while nothing is pending posts a task. Later writes before it runs
     * replace the value, and the task delivers the latest one (LiveData.postValue does this).
     */
    public void postValueOnMain(T value) {
        postValue(value);
    }

    /** Sets the value at once on the main thread, or posts it to the main thread from another. */
    public void post(T value) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) setValue(value);
        else postValue(value);
    }
}
