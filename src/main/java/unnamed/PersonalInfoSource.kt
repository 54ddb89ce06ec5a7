package unnamed

/** The regions and cities the address and job forms pick from. */
class PersonalInfoSource
