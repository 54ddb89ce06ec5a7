package contactussuccess

import unnamed.BaseViewModel

/** The contact form's success screen's view model (ContactUsSuccessFragment): the screen asks nothing of it. */
class ContactUsSuccessViewModel : BaseViewModel()
