/*
 * Tests the knowledge-based verification questions twice. The first test uses the sheet in a bare
 * activity, answering through the view model and submitting with the button. The second uses a
 * view model alone and submits wrong answers. Both register a player, wait for three questions,
 * and treat submit as enabled only once every question has an answer.
 */
package com.pelvevan.app.screens.mainmenu.main.kba

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.fragment.app.FragmentActivity
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.KbaBottomSheetFragment
import unnamed.AccountTestKit.current
import unnamed.KbaAnswersItem
import unnamed.KbaQuestion
import unnamed.PersonalApi

/** The knowledge-based questions of the player's verification. */
@RunWith(RobolectricTestRunner::class)
class KbaQuestionsTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /** The answer the stand-in's registration data makes right: born 1990, lives in Vilnius, phone ends in 42. */
    private fun right(question: KbaQuestion) = question.answers.first { it.text in setOf("1990", "Vilnius", "42") }

    @Test
    fun rightAnswersVerifyThePlayerAndCloseTheQuestions() {
        AccountTestKit.register("knower")
        // The lobby shows the questions in their sheet.
        val activity = CashierTestWiring.open(FragmentActivity::class.java)
        val sheet = KbaBottomSheetFragment()
        sheet.show(activity.supportFragmentManager, "KbaBottomSheet")
        AccountTestKit.idle()
        val fragment = sheet.getNavHostFragment()!!.current as KbaQuestionFragment
        // Three questions are expected for the registered player before anything is answered.
        AccountTestKit.idleUntil { fragment.viewModel.questions.value?.size == 3 }
        val questions = fragment.viewModel.questions.value!!
        // Shown in the list, one row a question.
        AccountTestKit.idleUntil { fragment.binding.questionsRecycler.adapter?.itemCount == 3 }

        // Answering all but the last question keeps submit disabled; the last answer enables it.
        questions.dropLast(1).forEach { fragment.viewModel.updateKbaAnswerList(KbaAnswersItem(it.id, right(it).id)) }
        assertFalse(fragment.viewModel.submitEnabled.value!!)
        questions.last().let { fragment.viewModel.updateKbaAnswerList(KbaAnswersItem(it.id, right(it).id)) }
        assertTrue(fragment.viewModel.submitEnabled.value!!)

        fragment.binding.submitButton.performClick()
        // A successful submit dismisses the sheet, so its detachment ends the wait.
        AccountTestKit.idleUntil { !sheet.isAdded }
        // Verified: the server has no questions left for the player.
        assertEquals(0, runBlocking { AccountTestKit.app<PersonalApi>().getKbaQuestions() }.questions.size)
    }

    @Test
    fun aWrongAnswerIsRefusedAndNewQuestionsAreAsked() {
        AccountTestKit.register("guesser")
        // Created directly, without a fragment; the view model loads its questions itself.
        val viewModel = KbaQuestionsViewModel(AccountTestKit.app())
        AccountTestKit.idleUntil { viewModel.questions.value?.size == 3 }
        val first = viewModel.questions.value!!
        // For each question, picks the first answer that is not the right one.
        first.forEach { q -> viewModel.updateKbaAnswerList(KbaAnswersItem(q.id, q.answers.first { it != right(q) }.id)) }
        viewModel.submit()
        AccountTestKit.idleUntil { viewModel.screenErrors.value != null }
        assertNotNull(viewModel.screenErrors.value)
        // A fresh set waits, with no answers picked yet.
        AccountTestKit.idleUntil { viewModel.questions.value !== first && viewModel.submitEnabled.value == false }
        assertEquals(3, viewModel.questions.value!!.size)
    }
}
