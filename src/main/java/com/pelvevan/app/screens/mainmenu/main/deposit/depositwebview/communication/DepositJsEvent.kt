package com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview.communication

import com.google.gson.annotations.SerializedName

/** A message of the cashier's payment page: the result it reports, with the return link's parameters. */
data class DepositJsEvent(
    @SerializedName("type") val type: String?,
    @SerializedName("parameters") val parameters: Map<String, String>?,
)
