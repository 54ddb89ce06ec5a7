package unnamed

/** The age category of a player or a game list restriction (UserStatus.ageCategories, casino search). */
enum class ImageInfo {
    UNDER21,
}
