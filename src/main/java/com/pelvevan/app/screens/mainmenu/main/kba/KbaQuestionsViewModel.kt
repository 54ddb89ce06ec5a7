package com.pelvevan.app.screens.mainmenu.main.kba

import unnamed.BaseViewModel
import unnamed.KbaQuestion
import unnamed.KbaRepository
import unnamed.SingleLiveEvent
import unnamed.StateLiveData
import unnamed.KbaAnswersItem
import unnamed.ViewModelLaunchers
import unnamed.launchFlowWithDefaults

class KbaQuestionsViewModel(
  private val repository: KbaRepository,
) : BaseViewModel() {
  val questions: StateLiveData<List<KbaQuestion>> = StateLiveData()
  val navigation: SingleLiveEvent<Navigation> = SingleLiveEvent()
  val submitEnabled: StateLiveData<Boolean> = StateLiveData(false)
  /**
   * The element count here is compared with the question count, so it should hold one entry per
   * answered question.
   */
  val answers = arrayListOf<KbaAnswersItem>()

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
    return (questionsList != null && answers.size == questionsList.size).also(submitEnabled::setValue)
  }

  sealed class Navigation {
    object Proceed : Navigation()
  }

  private suspend fun fetchQuestionsAndSecurityQuestions() {
    answers.clear()
    questions.postValue(repository.getQuestions())
    submitEnabled.postValue(false)
  }

  /** Keeps the latest answer picked for each question. */
  fun updateKbaAnswerList(answer: KbaAnswersItem) {
    answers.removeAll { it.questionId == answer.questionId }
    answers += answer
    updateSubmitState()
  }

  /** Sends the answers once every question has one; a refused set loads new questions. */
  fun submit() {
    if (!updateSubmitState()) return
    launchFlowWithDefaults(::setGlobalProgressVisibility, { error ->
      showErrorDialog(error)
      ViewModelLaunchers.launchWithProgress(this, ::setGlobalProgressVisibility, ::showErrorDialog, null) { fetchQuestionsAndSecurityQuestions() }
    }) {
      repository.submitAnswers(answers.toList())
      // The progress is hidden before the questions are left: leaving closes the screen that shows
      // it, which would no longer hear the launch's own hide, and the window would stay.
      setGlobalProgressVisibility(false)
      navigation.setValue(Navigation.Proceed)
    }
  }
}
