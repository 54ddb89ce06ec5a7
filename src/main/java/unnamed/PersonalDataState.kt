package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelvevan.app.R

/** The personal-data part of the registration's personal step: the form's [fields] and the [fieldsList] under them. */
class PersonalDataState(val root: LinearLayout, val fields: LinearLayout, val fieldsList: RecyclerView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = PersonalDataState(view as LinearLayout, view.findViewById(R.id.fields), view.findViewById(R.id.fieldsList))
    }
}
