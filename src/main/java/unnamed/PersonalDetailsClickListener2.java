/*
 * Click listener that, on any click, sends the PersonalDetailsContract Close event into the
 * fragment view model's navigation events. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsFragment;

public final class PersonalDetailsClickListener2 implements View.OnClickListener {
    public final PersonalDetailsFragment fragment;

    public PersonalDetailsClickListener2(PersonalDetailsFragment personalDetailsFragment) {
        this.fragment = personalDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().navigationEvents.send(com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsContract.Event.Close.INSTANCE);
    }
}
