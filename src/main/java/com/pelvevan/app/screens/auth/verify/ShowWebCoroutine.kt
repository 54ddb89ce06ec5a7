/*
 * Starts a web verification session, works out which permissions are still not granted, and posts
 * a ShowWeb effect with the redirect URL, that list and the registration id.
 */
package com.pelvevan.app.screens.auth.verify

import android.Manifest
import unnamed.Permission

internal suspend fun VerifyViewModel.showWeb() {
    // Id 0 starts through mobileIdRepository with no argument, and any other id, negative
    // included, goes to smartIdRepository.start(registrationId).
    val useCase = when(registrationId) {
        0 -> mobileIdRepository.start()
        else -> smartIdRepository.start(registrationId)
    }

    val redirectUrl = useCase.redirectUrl

    val permissions = arrayOf(Permission.CAMERA)
    val neededPermissions = arrayListOf<Permission>()
    // Keeps only permissions that are not granted: with the camera denied the list is [CAMERA],
    // and with it granted the list is empty.
    permissions.forEach {
        if (when(it) {
                Permission.CAMERA -> cameraPermissions.source.hasPermission(Manifest.permission.CAMERA)
                Permission.RECORD_AUDIO -> microphonePermissions.source.hasPermission(Manifest.permission.RECORD_AUDIO)
            }.not()
        ) {
            neededPermissions += it
        }
    }

    effects.post(
        VerifyViewModel.Effect.ShowWeb(
            redirectUrl = redirectUrl,
            neededPermissions = neededPermissions,
            registrationId = registrationId,
        )
    )
}
