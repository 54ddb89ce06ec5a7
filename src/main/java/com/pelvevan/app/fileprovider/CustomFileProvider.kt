package com.pelvevan.app.fileprovider

import unnamed.FileProviderBase

/**
 * Declared as its own subclass so that this provider has a class name separate from
 * FileProviderBase.
 */
class CustomFileProvider : FileProviderBase()
