/*
 * Shows a balance, a bonus, the session length and the last login time, and switches between a
 * progress layout and a data group. The constructor inflates the binding and starts in the loading
 * appearance. setState switches between the two states. For State.Data it fills every text view
 * through setSessionMillis, CurrencyFormatter and a localized date formatter, and only then
 * reveals the group. The Koin-injected uiConfig is passed to CurrencyFormatter as its money
 * config.
 */
package com.pelvevan.app.screens.mainmenu.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ia.MainMenuStatsViewBinding
import java.math.BigDecimal
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import jg.Defaults
import jg.UiConfig
import lt.betsafe.casino.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tl.CurrencyFormatter
import tl.LayoutInflaters

class MainMenuStatsView : ConstraintLayout, KoinComponent {

    private val uiConfig: UiConfig by inject()

    /**
     * The constructor assigns this before anything else runs, so setState and setSessionMillis can
     * use it without a check.
     */
    private lateinit var binding: MainMenuStatsViewBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = MainMenuStatsViewBinding.inflate(LayoutInflater.from(context), this)

        // The view starts in the same appearance as State.Loading, so the data group stays hidden
        // until the first State.Data arrives.
        binding.balanceDataGroup.visibility = View.GONE
        binding.progressLayout.visibility = View.VISIBLE
    }

    /**
     * Integer division drops any partial unit. For example, 90,061,000 ms gives 90061 s, 1501 min,
     * 25 h and 1 day, so formattedHours is 1, formattedMinutes is 1, and the text reads day, hour
     * and minute parts of 1 each.
     */
    private fun setSessionMillis(sessionTimeMillis: Long) {
        val seconds = sessionTimeMillis / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24

        val formattedMinutes = minutes % 60
        val formattedHours = hours % 24

        // Anything under 60 seconds, including a negative input, gets the fixed string.
        // Zero-valued parts are left out, so exactly two hours shows only an hours part. trim
        // removes the trailing space that each append leaves.
        val sessionTimeValue = when {
            seconds < 60L -> LayoutInflaters.getString(context, R.string.session_counter_less_than_minute)
            else -> buildString {
                if (days > 0L) {
                    append("$days${LayoutInflaters.getString(context, R.string.session_counter_days)} ")
                }

                if (formattedHours > 0L) {
                    append("$formattedHours${LayoutInflaters.getString(context, R.string.session_counter_hours)} ")
                }

                if (formattedMinutes > 0L) {
                    append("$formattedMinutes${LayoutInflaters.getString(context, R.string.session_counter_minutes)} ")
                }
            }
        }.trim()

        binding.sessionTimeValueTextView.text = sessionTimeValue
    }

    fun setState(state: State) {
        val progressLayout = binding.progressLayout
        val balanceDataGroup = binding.balanceDataGroup

        when (state) {
            State.Loading -> {
                balanceDataGroup.visibility = View.GONE
                progressLayout.visibility = View.VISIBLE
            }
            is  State.Data -> {
                setSessionMillis(state.sessionTimeMillis)

                // The currency comes from Defaults, not from the state, and the same currency is
                // used for both balance and bonus.
                val currency = Defaults.currency

                binding.balanceValueTextView.text = CurrencyFormatter.format(state.balance, currencyCode = currency, moneyConfig = uiConfig)
                binding.bonusValueTextView.text = CurrencyFormatter.format(state.bonus, currencyCode = currency, moneyConfig = uiConfig)

                val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).withLocale(Locale.getDefault())
                // Converting to the device zone first makes the formatted text show local
                // wall-clock time, whatever zone the state carries.
                val lastLoginDate = state.lastLoginDate.withZoneSameInstant(ZoneId.systemDefault())
                binding.lastLoginValueTextView.text = lastLoginDate.format(formatter)

                // The group is revealed only after every field is filled, so stale or empty values
                // never show.
                balanceDataGroup.visibility = View.VISIBLE
                progressLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Because State is sealed, the when in setState covers every case without an else branch.
     */
    sealed class State {
        object Loading : State()

        data class Data(
            val balance: BigDecimal,
            val bonus: BigDecimal,
            val sessionTimeMillis: Long,
            val lastLoginDate: ZonedDateTime
        ) : State()
    }
}
