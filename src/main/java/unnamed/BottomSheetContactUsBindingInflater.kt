/*
 * Inflates the contact-us bottom sheet and wraps it in a binding only when both the close image
 * and the fragment container are found. Otherwise it reports the first missing view's resource
 * name to CrashLogger and returns null.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentContainerView

/** The reference to [BottomSheetContactUsBinding]'s inflate (its arity, owner, name and signature as given). */
class BottomSheetContactUsBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
  Function3<LayoutInflater,ViewGroup?,Boolean,BottomSheetContactUsBinding?> {
    override fun invoke(layoutInflater:LayoutInflater,viewGroup: ViewGroup?,p3:Boolean): BottomSheetContactUsBinding? {
        val view=layoutInflater.inflate(R.layout.bottom_sheet_contact_us,viewGroup,false)

        // Inflation never attaches the view, so the parent gets it here only when p3 is true;
        // viewGroup!! throws if p3 is true and the parent is null.
        if(p3)viewGroup!!.addView(view)
        // Holds the ID to report. It switches to the container once ivClose is found, so the
        // report names whichever lookup failed first.
        var viewInt=R.id.ivClose
        val ivClose=ViewFinder.findChildViewById<AppCompatImageView>(R.id.ivClose,view)
        if(ivClose!=null){
            viewInt=R.id.contactUsContainer
            if(ViewFinder.findChildViewById<FragmentContainerView>(R.id.contactUsContainer,view)!=null){
                return BottomSheetContactUsBinding(view as FrameLayout,ivClose)
            }
        }

        CrashLogger.report("Missing required view with ID: ".plus(view.resources.getResourceName(viewInt)))

        return null
    }

    companion object {
        @JvmField
        val INSTANCE=BottomSheetContactUsBindingInflater(3, BottomSheetContactUsBinding::class.java,"inflate","inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/pelvevan/app/databinding/BottomSheetContactUsBinding;",0)
    }
}
