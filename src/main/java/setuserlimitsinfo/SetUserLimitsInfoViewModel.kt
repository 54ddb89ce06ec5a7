package setuserlimitsinfo

import unnamed.BaseViewModel

/** The set user limits notice's view model (SetUserLimitsInfoFragment): the screen asks nothing of it. */
class SetUserLimitsInfoViewModel : BaseViewModel()
