package unnamed

/** The residence division id AccountRepository.getResDivId answers. */
class ResDivId
