/*
 * Holds an action that takes no arguments and does nothing.
 */
package com.pelvevan.app.screens.lobby.view

private val NoOpUnitAction: () -> Unit = { }
