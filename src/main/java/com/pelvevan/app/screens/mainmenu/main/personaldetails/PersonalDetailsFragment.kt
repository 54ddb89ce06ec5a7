package com.pelvevan.app.screens.mainmenu.main.personaldetails

/**
 * The personal-details screen. No fragment of this name is in the tree: this holds what the
 * build calls of it, the form's sections, each saved on its own with the player's password.
 */
class PersonalDetailsFragment {
    enum class Section { Identity, Address, Phone }
}
