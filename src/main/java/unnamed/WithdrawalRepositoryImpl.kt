/*
 * Implements the withdrawal repository over WithdrawalApi, turning domain arguments into request
 * DTOs and responses into domain models. Each method makes exactly one API call and keeps no state
 * between calls, so loadState and loadHistory each fetch the withdrawals listing separately.
 * validateAmount builds a WithdrawalInfo of the shape confirmWithdrawal takes, while
 * submitWithdrawal and createWithdrawal start a withdrawal in a single call.
 */
package unnamed

import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.withdrawal.PaymentFormData
import com.pelvevan.domain.models.withdrawal.WithdrawalPaymentMethod
import com.pelvevan.domain.models.withdrawal.WithdrawalRequest
import com.pelvevan.domain.models.withdrawal.WithdrawalsData
import java.math.BigDecimal

internal class WithdrawalRepositoryImpl(
    private val api: WithdrawalApi,
    private val mapper: WithdrawalMapper,
) : WithdrawalRepository {
    /**
     * Only the infoApps text of the withdrawals listing is used; a missing value becomes an empty
     * string.
     */
    override suspend fun loadState(): String {
        return api.getWithdrawals().infoApps.orEmpty()
    }

    override suspend fun submitWithdrawal(
        amount: BigDecimal,
        id: Long,
        checkType: WithdrawalTypeInput?,
        withdrawalDocument: String,
        frequencyId: String,
        outputAccount: String,
        description: String,
    ) {
        // The check type is optional: when it is null the DTO's type is null too, otherwise only
        // its type string is wrapped in WithdrawalTypeDto.
        api.createBankWithdrawal(
            StartBankWithdrawalRequestDto(
                accountId = id,
                amount = amount,
                type = checkType?.let { WithdrawalTypeDto(checkType.type) },
                document = withdrawalDocument,
                frequency = frequencyId,
                toSend = outputAccount,
                description = description
            )
        )
    }

    override suspend fun createWithdrawal(
        amount: BigDecimal,
        id: Long,
        successUrl: String,
        failureUrl: String,
        pendingUrl: String
    ): String {
        val response = api.createBankWithdrawalV2(
            StartNomaPayWithdrawalRequestDto(
                accountId = id,
                amount = amount,
                successUrl = successUrl,
                failureUrl = failureUrl,
                pendingUrl = pendingUrl
            )
        )
        // Only an explicit false counts as failure; a null flag falls through to returning data.
        // The message prefers errorMessage over defaultMessage, and a missing code becomes 0, so
        // errorCode null gives code 0.
        if (response.success == false) {
            throw AppError.NetworkError(message = response.errorMessage ?: response.defaultMessage, code = response.errorCode ?: 0)
        }
        return response.data
    }

    override suspend fun validateAmount(amount: BigDecimal, accountKey: String): WithdrawalInfo {
        val response = api.createWithdrawal(StartWithdrawalRequestDto(amount, accountKey))
        // Arguments are positional, so their order must match WithdrawalInfo's constructor:
        // amount, summary message, id, account and type, then title, fee, total and currency from
        // the summary.
        return WithdrawalInfo(
            response.withdrawal.amount,
            response.summary.message,
            response.withdrawal.id,
            response.withdrawal.account,
            response.withdrawal.type,
            response.summary.title,
            response.summary.fee,
            response.summary.total,
            response.summary.currency,
        )
    }

    override suspend fun loadHistory(): WithdrawalsData {
        val data = api.getWithdrawals()
        // A missing accounts list becomes empty rather than null; each saved account keeps its
        // string key as id and uses bankCode, or bankName when that is null, as the slug.
        val accountMethods = data.accounts?.map {
            WithdrawalPaymentMethod(
                id = it.key,
                name = it.name,
                type = it.type,
                bankId = BankId(it.bankId),
                accountNumber = it.accountNumber,
                iban = it.iban,
                minAmount = it.minAmount,
                maxAmount = it.maxAmount,
                bankSlug = it.bankCode ?: it.bankName,
                accountValue = it.description,
            )
        } ?: emptyList()

        // Banks become methods without an account: accountNumber is empty, iban carries the bank
        // type, the numeric id serves both as the string id and as the BankId, and form fields map
        // one to one, staying null when absent.
        val bankMethods = data.banks?.map {
            WithdrawalPaymentMethod(
                id = it.id.toString(),
                name = it.name,
                type = it.type,
                bankId = BankId(it.id),
                accountNumber = "",
                iban = it.type,
                minAmount = it.minAmount,
                maxAmount = it.maxAmount,
                bankSlug = it.bankCode ?: it.bankName,
                accountValue = it.name,
                formFields = it.formFields?.map { field ->
                    PaymentFormData(
                        type = field.type,
                        name = field.name,
                        valueRegex = field.valueRegex
                    )
                }
            )
        } ?: emptyList()

        // Unlike accounts and banks, requests stays null when the listing has none; a missing
        // comment becomes an empty status, and the currency is used as the icon path.
        val requests = data.requests?.map {
            WithdrawalRequest(
                title = it.title,
                bankName = it.extra?.detail,
                id = it.requestId,
                iconPath = it.currency,
                isCancellable = it.isCancellable,
                isEditable = it.isEditable,
                status = it.comment.orEmpty()
            )
        }

        return WithdrawalsData(
            accounts = accountMethods,
            banks = bankMethods,
            requests = requests
        )
    }

    /**
     * Sends back the id, amount, edited account and withdrawal type of a WithdrawalInfo, such as
     * one returned by validateAmount.
     */
    override suspend fun confirmWithdrawal(info: WithdrawalInfo) {
        api.confirmWithdrawal(
            ConfirmWithdrawalRequest(
                amount = info.amount,
                transactionId = info.id,
                toSend = info.editedAccount,
                checkType = info.withdrawalType
            )
        )
    }

    /**
     * Returns the API's Boolean result for the cancel request unchanged.
     */
    override suspend fun cancelWithdrawal(requestId: Long): Boolean {
        return api.cancelWithdrawal(CancelWithdrawalRequestDto(requestId))
    }
}
