package com.pelvevan.app.screens.splash.main

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import unnamed.SingleLiveEvent
import unnamed.StringKeys

/** The splash's language picker: one button a brand language; [items] gives the chosen code. */
class SelectLanguageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val items = SingleLiveEvent<String>()

    init {
        orientation = VERTICAL
        for ((code, name) in StringKeys.languages()) {
            addView(Button(context).apply {
                text = name
                setOnClickListener { items.value = code }
            })
        }
    }
}
