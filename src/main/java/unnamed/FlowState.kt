package unnamed

import android.os.Looper

/**
 * A view model's screen state: a LiveData that holds [initialValue] (or nothing) until updated.
 */
open class FlowState<T> : PostableLiveData<T> {
    constructor() : super()
    constructor(initialValue: T) : super(initialValue)

    /** Sets [value] at once on the main thread, or posts it to the main thread from another. */
    fun update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    /** Same as [update]. */
    fun set(value: T) = update(value)
}
