/*
 * Exposes FragmentCommonBinding's generated inflate function as a value that can be passed to a
 * base fragment constructor.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit.depositerror

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding

internal val BindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonBinding = FragmentCommonBinding::inflate
