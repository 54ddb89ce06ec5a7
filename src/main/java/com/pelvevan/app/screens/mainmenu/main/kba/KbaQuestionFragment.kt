/*
 * Shows the Kba questions in a recycler and sends each answer picked in the adapter to the view
 * model's updateKbaAnswerList. The view model's questions, navigation and submitEnabled streams
 * drive the list, the move onward and the submit button's look. Click and scroll listeners are set
 * once in setupViews and are given the fragment or the binding to act on.
 */
package com.pelvevan.app.screens.mainmenu.main.kba

import androidx.recyclerview.widget.LinearLayoutManager

import unnamed.BaseFragment
import unnamed.ComponentScopes
import unnamed.FragmentKbaQuestionsBinding
import unnamed.KbaBackClickListener
import unnamed.KbaHelpClickListener
import unnamed.KbaQuestion
import unnamed.KbaQuestionsAdapter
import unnamed.KbaScrollChangeListener
import unnamed.KbaSubmitClickListener
import unnamed.LifecycleObservers
import unnamed.NavigationExtensions
import unnamed.NavigationHelper
import unnamed.ViewModelResolver
import unnamed.navigateFrom

class KbaQuestionFragment : BaseFragment<KbaQuestionsViewModel, FragmentKbaQuestionsBinding>(FragmentKbaQuestionsBinding::inflate) {
  /**
   * NONE skips locking, so this must first be read on one thread; the resolver gets the store,
   * creation extras and this fragment's component scope.
   */
  override val viewModel: KbaQuestionsViewModel by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelResolver.resolve(
      KbaQuestionsViewModel::class,
      viewModelStore,
      defaultViewModelCreationExtras,
      ComponentScopes.getScope(this),
      null
    )
  }

  override fun observeViewModel() {
    super.observeViewModel()
    LifecycleObservers.observe(this, viewModel.questions, ::setQuestions)
    LifecycleObservers.observe(this, viewModel.navigation, ::handleNavigation)
    LifecycleObservers.observe(this, viewModel.submitEnabled, ::setSubmitButtonState)
  }

  override fun setupViews() = with(binding) {
    questionsRecycler.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = KbaQuestionsAdapter(viewModel::updateKbaAnswerList)
      setHasFixedSize(false)
      // Nested scrolling is off so the enclosing scrollView scrolls the content.
      isNestedScrollingEnabled = false
    }

    helpText.setOnClickListener(KbaHelpClickListener(this@KbaQuestionFragment))
    backText.setOnClickListener(KbaBackClickListener(this@KbaQuestionFragment))
    submitButton.setOnClickListener(KbaSubmitClickListener(this@KbaQuestionFragment, this@with))

    binding.scrollView.setOnScrollChangeListener(KbaScrollChangeListener(this@with))
  }

  private fun setQuestions(list: List<KbaQuestion>) {
    (binding.questionsRecycler.adapter as KbaQuestionsAdapter).submitList(list)
  }

  /**
   * Proceed is the only Navigation case, so the when is exhaustive; the trailing let makes the
   * function return Unit.
   */
  private fun handleNavigation(navigation: KbaQuestionsViewModel.Navigation) = when (navigation) {
    KbaQuestionsViewModel.Navigation.Proceed -> NavigationHelper.navigateFrom(NavigationExtensions.navControllerOf(this), this, null)
  }.let { }

  private fun setSubmitButtonState(isEnabled: Boolean) = binding.submitButton.setValid(isEnabled)
}
