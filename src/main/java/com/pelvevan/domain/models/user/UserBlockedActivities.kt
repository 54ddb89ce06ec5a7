/*
 * Lists the account activities that can be blocked, each with a fixed integer code from 1 to 11.
 * The empty companion allows companion extension functions.
 */
package com.pelvevan.domain.models.user

enum class UserBlockedActivities(val value: Int) {
    Sport(1),
    Casino(2),
    LiveCasino(3),
    Poker(4),
    VirtualSport(5),
    Deposits(6),
    Withdrawals(7),
    SportBonus(8),
    CasinoBonus(9),
    FreeBet(10),
    FreeSpin(11);

    companion object
}
