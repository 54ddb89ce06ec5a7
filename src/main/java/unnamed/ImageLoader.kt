package unnamed

/** Loads the lobby's images. */
class ImageLoader
