/*
 * Holds a person's politician flag, citizenship and job fields, any text field possibly null.
 */
package unnamed

data class JobInfo2(
    val isPolitician: Boolean,
    val citizenship: String?,
    val jobCategory: String?,
    val jobDescription: String?,
    val jobDetailedDescription: String?
) {
    /**
     * Renders every field under the label JobInfo.
     */
    override fun toString(): String =
        "JobInfo(isPolitician=$isPolitician, citizenship=$citizenship, jobCategory=$jobCategory, " +
            "jobDescription=$jobDescription, jobDetailedDescription=$jobDetailedDescription)"
}
