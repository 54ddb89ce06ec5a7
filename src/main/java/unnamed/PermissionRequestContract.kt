package unnamed

import androidx.activity.result.contract.ActivityResultContracts

/** The location screens' runtime permission request (the library's contract under their names). */
typealias PermissionRequestContract = ActivityResultContracts.RequestPermission
typealias InputContract = ActivityResultContracts.RequestPermission
