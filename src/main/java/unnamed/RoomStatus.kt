package unnamed

/** The status Repository.fetchStatus answers for a room type. */
class RoomStatus
