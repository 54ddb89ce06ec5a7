/*
 * RecordState subclass adding an optional NodeLifecycle delegate, null until set.
 */
package unnamed

class ExtendedRecordState : RecordState() {

    var delegate: NodeLifecycle? = null
}
