package unnamed

/** The regions and cities the address and job forms pick from: the brand's provinces. */
class PersonalInfoSource(private val provinces: GetProvincesUseCase) {
    /** The forms reach the list through this name (PersonalInfoMapper). */
    val api: PersonalInfoSource get() = this

    suspend fun fetchAll(forceRemote: Boolean): List<ProvinceEntity> = provinces.getProvinces(forceRemote)
}
