/*
 * Provides a shared lambda that accepts any value and does nothing.
 */
package com.pelvevan.featurecommon.view

val NoOpUnitLambda: (value: Any) -> Unit = {}
