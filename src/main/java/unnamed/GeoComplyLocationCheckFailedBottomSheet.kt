package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelvevan.app.R

/**
 * Tells the player that the location check failed, so the lobby's and main menu's location-bound
 * actions stay closed; OK closes the sheet.
 */
class GeoComplyLocationCheckFailedBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_geocomply_failed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.geocomply_failed_ok).setOnClickListener { dismissAllowingStateLoss() }
    }
}
