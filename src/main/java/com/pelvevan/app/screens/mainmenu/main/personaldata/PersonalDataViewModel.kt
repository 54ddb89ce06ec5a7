package com.pelvevan.app.screens.mainmenu.main.personaldata

import androidx.lifecycle.ViewModel

/** The personal-data view model AppModuleDefinitions registers, as its definition builds it. */
class PersonalDataViewModel : ViewModel()
