/*
 * Sends any thrown error to the fragment's handleError, together with two action objects built
 * from that fragment.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.personaldata.PersonalDataFragment

class PersonalDataErrorHandler(private val fragment: PersonalDataFragment) :
    Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        fragment.handleError(
            error,
            PersonalDataActions(fragment, 1),
            PersonalDataClickAction(fragment)
        )
    }
}
