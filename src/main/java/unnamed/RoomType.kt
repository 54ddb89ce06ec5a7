package unnamed

/** The room type Repository.fetchType answers. */
class RoomType
