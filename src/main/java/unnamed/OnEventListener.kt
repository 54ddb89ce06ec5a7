/*
 * Callback interface that is given an EventDiff together with its EventData.
 */
package unnamed

interface OnEventListener {

    fun onEvent(diff: EventDiff, liveData: EventData)
}
