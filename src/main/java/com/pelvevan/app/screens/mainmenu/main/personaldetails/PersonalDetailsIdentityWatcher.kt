/*
 * Forwards each text change in the identity field to the view model as the Identity section value,
 * ignoring the paste flag.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import com.pelvevan.app.common.views.AppEditText

class PersonalDetailsIdentityWatcher(val fragment: PersonalDetailsFragment) :
    AppEditText.OnTextChangedListener(fragment) {
    override fun onTextChanged(value: String, isActivePaste: Boolean) {
        fragment.viewModel.setSectionValue(PersonalDetailsFragment.Section.Identity, value)
    }
}
