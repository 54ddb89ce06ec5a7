package unnamed

import com.pelvevan.app.screens.common.webview.InternalWebViewData
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The player's profile figures read from the operator's API. */
class ProfileRepository(val api: PersonalApi) {

    /** The page the main menu sheet opens at its InternalWebPage destination; set before opening it there. */
    lateinit var webUrl: InternalWebViewData

    /** Balances and totals between two days ("yyyy-MM-dd"), both included. */
    suspend fun getSummary(from: String, to: String): TransactionSummary {
        val dto = api.getTransactionSummary(TransactionSummaryRequest(from, to))
        return TransactionSummary(
            initialBalance = dto.initialBalance,
            endingBalance = dto.endingBalance,
            bets = dto.bets,
            totalDeposits = dto.totalDeposits,
            totalWithdrawals = dto.totalWithdrawals,
            winLossAmount = dto.winLossAmount,
            winnings = dto.winnings,
        )
    }

    /** The player's personal details; each field carries whether the player may change it. */
    internal suspend fun mapPersonalDetails(): PersonalDetails {
        val dto = api.getPersonalInfoV3()
        fun PersonalInfoFieldDto.field() = PersonalInfoField(value.orEmpty(), isEditable)
        val gender = dto.playerGender?.let { field ->
            // Blank means not given; any code other than F and M is the third option.
            when (field.value?.takeUnless { it.isBlank() }) {
                null -> null
                "F" -> Gender.Female
                "M" -> Gender.Male
                else -> Gender.Xgender
            }?.let { PersonalInfoField(it, field.isEditable) }
        }
        return PersonalDetails(
            playerLogin = dto.playerLogin?.field(),
            playerEmail = dto.playerEmail?.field(),
            playerFirstName = dto.playerFirstName?.field(),
            playerMiddleName = dto.middleName?.field(),
            playerLastName = dto.playerLastName?.field(),
            playerState = dto.playerState?.field(),
            playerLanguage = dto.playerLanguage?.field(),
            playerDob = dto.playerDob?.field(),
            playerDobDate = dto.playerDob?.value?.let { runCatching { LocalDate.parse(it) }.getOrNull() },
            playerAddress = dto.playerAddress?.field(),
            playerCity = dto.playerCity?.field(),
            playerPostalCode = dto.playerPostalCode?.field(),
            playerPhoneNumber = dto.playerPhoneNumber?.field(),
            playerSocialSecurityNumber = dto.playerSocialSecurityNumber?.field(),
            playerGender = gender,
            playerBankAccount = dto.bankAccount?.field(),
            playerSecondLastName = dto.secondLastName?.field(),
            playerCountryName = dto.playerCountryName?.field(),
            playerPlaceOfBirthCountry = dto.placerOfBirthCountry?.field(),
        )
    }

    /** The player's winnings and losses, as on the win/loss statement. */
    suspend fun getWinLoss(): WinLossBalanceDto = api.getWinLossBalances()

    /** The player's wallet. */
    suspend fun fetchProfile(): ProfileData = ProfileData(api.getBalances())

    /** The player's balances (user/balances) for the main menu, loaded when collected. */
    fun invalidations(): Flow<BalancesDto> = flow { emit(api.getBalances()) }

    /**
     * Sends [step] of a dynamic form with the values of [items] (by name) and answers the step the
     * server sends back, with its items as UI states.
     */
    suspend fun submit(step: StepData, items: List<FormItemMapper.UiState>): FormItemMapper.DynamicForm {
        val values = items.associate { it.name to it.value }
        val filled = step.copy(items = step.items?.map { it.copy(value = values[it.name] ?: it.value) })
        val next = api.submitDynamicForm(DynamicFormSubmitRequest(filled.configurationId, filled.toDataProfile())).toDomainProfile()
        return FormItemMapper.DynamicForm(next, FormItemMapper.toUiStates(next.items.orEmpty().map(FormState::of)))
    }

    /** Makes [currency] the wallet's active currency. */
    suspend fun changeCurrency(currency: Currencies.CurrencyCode): ProfileData {
        api.setActiveCurrency(SetActiveCurrencyRequest(currency.id))
        return fetchProfile()
    }
}
