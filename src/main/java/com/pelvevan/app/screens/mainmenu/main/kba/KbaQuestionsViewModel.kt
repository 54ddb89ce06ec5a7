package com.pelvevan.app.screens.mainmenu.main.kba

import unnamed.BaseViewModel
import unnamed.KbaQuestion
import unnamed.KbaRepository
import unnamed.SingleLiveEvent
import unnamed.StateLiveData
import unnamed.UserRepository
import unnamed.ViewModelLaunchers

class KbaQuestionsViewModel(
  private val repository: KbaRepository,
  private val userRepository: UserRepository
) : BaseViewModel() {
  val questions: StateLiveData<List<KbaQuestion>> = StateLiveData()
  val navigation: SingleLiveEvent<Navigation> = SingleLiveEvent()
  val submitEnabled: StateLiveData<Boolean> = StateLiveData(false)
  /**
   * The element count here is compared with the question count, so it should hold one entry per
   * answered question.
   */
  private val answers = arrayListOf<Any>()

  init {
    ViewModelLaunchers.launchWithProgress(
            this,
            ::setGlobalProgressVisibility,
            ::showErrorDialog,
            null,
            { fetchQuestionsAndSecurityQuestions() }
    )
  }

  /**
   * Submit is enabled only once the answer count equals the question count; with no questions
   * loaded it stays false. The result is also pushed to submitEnabled.
   */
  fun updateSubmitState(): Boolean {
    val questionsList = questions.value
    return (questionsList != null && answers.size == questionsList.size).also(submitEnabled::j)
  }

  sealed class Navigation {
    object Proceed : Navigation()
  }
}
