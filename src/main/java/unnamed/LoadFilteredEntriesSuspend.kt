/*
 * A coroutine body loads profile fields, filters them, and converts them into PersonalDetailsField
 * items. It then publishes the items as FieldsReady on the view model's mutable state. invoke
 * ignores its scope and runs the whole pipeline once per call. The state is written only after
 * fetchProfileFields returns and the list is built, so a throwing fetch leaves the previous state
 * in place.
 */
package unnamed

import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import java.time.format.DateTimeFormatter

internal class LoadFilteredEntriesSuspend(val viewModel: StateViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = runSuspend()

    private suspend fun runSuspend() {
        viewModel.mutableState.value = UiState2.FieldsReady(
            viewModel.profileFieldsMapper.fetchProfileFields()
                .filter {
                    // For the third brand, the phone field and entries without a value or with a blank one are left out
                    Brand.current() != Brand.entries[2] ||
                        it.key != FieldKey.Phone &&
                        it.value?.first != null &&
                        (it.value?.first as? String)?.isNotBlank() ?: true
                }
                .mapNotNull {
                    // Entries whose pair is null are dropped here. A LocalDate is formatted with
                    // the SimpleDateFormat pattern from DateFormatSettings when one is set, and
                    // otherwise by toString. Other values pass through unchanged.
                    it.value?.let { (value, isEditable) ->
                        PersonalDetailsField(
                            fieldKey = it.key,
                            value = (value as? LocalDate)?.let { localDate ->
                                (DateFormatSettings.instance as? java.text.SimpleDateFormat)?.toPattern()?.let { pattern ->
                                    localDate.format(
                                        DateTimeFormatter.ofPattern(pattern),
                                    )
                                } ?: value.toString()
                            } ?: value,
                            isEditable = isEditable,
                        )
                    }
                }
                .let { StableList(it) },
        )
    }
}
