/*
 * Copies every non-null field value held by the view model into the fragment as text, then hands
 * the section key on to handleSection once all fields are updated.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import androidx.lifecycle.MutableLiveData
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.DateFormatSettings
import unnamed.FieldKey

class ExistingValuesApplier(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<PersonalDetailsFragment.SectionKey, Unit> {
    override fun invoke(p1: PersonalDetailsFragment.SectionKey) {
        val receiver = this.receiver as PersonalDetailsFragment
        for (entry in receiver.getViewModel().fieldValues.entries) {
            val key = entry.key as FieldKey
            var value: Any? = (entry.value as MutableLiveData<*>).value
            // Null values are skipped, so the fragment's earlier text for that key is left
            // unchanged here.
            if (value != null) {
                if (value is LocalDate) {
                    val date: LocalDate = value
                    val pattern = DateFormatSettings.pattern
                    // With a pattern set, dates are formatted through DateTimeFormatter.ofPattern;
                    // with none, LocalDate.toString gives the ISO year-month-day form.
                    value = if (pattern != null) {
                        date.format(DateTimeFormatter.ofPattern(pattern)) ?: date.toString()
                    } else {
                        date.toString()
                    }
                }
                receiver.updateFieldValue(key, value.toString())
            }
        }
        // This runs after the loop, so handleSection sees every field already written.
        receiver.handleSection(p1)
    }
}
