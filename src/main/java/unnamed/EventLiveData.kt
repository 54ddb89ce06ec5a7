package unnamed

/** The one-shot event holder under the name the two-factor code screen's view model uses. */
typealias EventLiveData<T> = SingleLiveEvent<T>
