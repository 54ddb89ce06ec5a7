/*
 * Submits a list to the fragment's adapter when one is set, then posts an update runnable to the
 * fragment's content view.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.personaldata.PersonalDataFragment

class PersonalDataListBinder(private val receiver: PersonalDataFragment) : (List<Any?>) -> Unit {
    override fun invoke(dataList: List<Any?>) {
        receiver.adapter?.submitList(dataList)
        receiver.binding.contentView.post(PersonalDataUpdateRunnable(receiver))
    }
}
