package unnamed

/** The personal-data change's success screen (PersonalDataChangeSuccessFragment): its continue button leaves it. */
class PersonalDataChangeSuccessViewModel : BaseViewModel() {
    val done = SingleLiveEvent<Unit>()

    fun retry() {
        done.value = Unit
    }
}
