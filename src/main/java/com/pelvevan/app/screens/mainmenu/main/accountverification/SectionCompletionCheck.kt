/*
 * Adapts a section type's isCompleted to a plain function over the form, which formConfiguration
 * passes on.
 */
package com.pelvevan.app.screens.mainmenu.main.accountverification

import unnamed.FormItemMapper

class SectionCompletionCheck(
    private val receiver: AccountVerificationSectionType,
) : (FormItemMapper.DynamicForm) -> Boolean {
    override operator fun invoke(form: FormItemMapper.DynamicForm): Boolean = receiver.isCompleted(form)
}
