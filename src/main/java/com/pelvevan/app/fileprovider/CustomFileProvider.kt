package com.pelvevan.app.fileprovider

import androidx.core.content.FileProvider

/**
 * Declared as its own subclass so that this provider has a class name separate from
 * FileProvider.
 */
class CustomFileProvider : FileProvider()
