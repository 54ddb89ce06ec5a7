package com.pelvevan.app.screens.mainmenu.main.transactionhistory.range

/** What the date range picker screen reports: the [Event]s of the picker. */
typealias CommonDateRangePickerAction = Event
