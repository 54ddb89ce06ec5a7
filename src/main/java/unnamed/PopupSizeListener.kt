/*
 * On each measured size, stores a copy as the popup content size, then refreshes the popup state.
 */
package unnamed

class PopupSizeListener(private val popupState: BackHostWindow) : Function1<PackedSize2, Unit> {
    override fun invoke(size: PackedSize2) {
        val packedValue = size.packedValue
        popupState.setPopupContentSize_fhxjrPA(PackedSize2(packedValue))
        popupState.refresh()
    }
}
