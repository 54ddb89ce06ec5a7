package unnamed

/** Stores a data store's file. */
class FileStorage
