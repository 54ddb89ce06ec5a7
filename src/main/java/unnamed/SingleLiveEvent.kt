package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events (navigation, dialogs, errors): each value set is delivered once,
 * to one observer, and not again after a configuration change.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Sends [value] from any thread. */
    fun post(value: T) = postValue(value)

    /** Sets [value] at once on the main thread, or posts it to the main thread from another. */
    fun postValueOnMain(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value)
        else Handler(Looper.getMainLooper()).post { setValue(value) }
    }
}
