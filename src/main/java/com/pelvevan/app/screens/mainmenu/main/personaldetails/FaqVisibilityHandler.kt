/*
 * Fills the FAQ component with two questions and their answers from string resources whenever it
 * receives true.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import android.content.Context
import com.pelvevan.app.R
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.StringResources

class FaqVisibilityHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val receiver = this.receiver as PersonalDetailsFragment
        // False does nothing, so texts set by an earlier true call stay in place.
        if (p1) {
            val context: Context? = receiver.getContext()
            // getContext is null while the fragment is not attached; then no resources can be read
            // and the component is left untouched.
            if (context != null) {
                val faqView = receiver.getBinding().faqComponent
                val question1 = StringResources.getString(
                    context,
                    R.string.landing_faq_question1,
                )
                val question2 = StringResources.getString(
                    context,
                    R.string.landing_faq_question2,
                )
                // setTexts takes question, answer, question, answer in that order, so answer1 sits
                // between the two questions.
                faqView.setTexts(
                    question1,
                    StringResources.getString(
                        context,
                        R.string.landing_faq_answer1,
                    ),
                    question2,
                    StringResources.getString(
                        context,
                        R.string.landing_faq_answer2,
                    ),
                )
            }
        }
    }
}
