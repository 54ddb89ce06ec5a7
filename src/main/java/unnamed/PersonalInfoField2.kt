/*
 * Holds one keyed field value and its enabled flag; toString prints the name PersonalInfoField.
 */
package unnamed

data class PersonalInfoField2(
    val key: FieldKey,
    val value: Any?,
    val enabled: Boolean
) {
    override fun toString(): String {
        return "PersonalInfoField(key=$key, value=$value, enabled=$enabled)"
    }
}
