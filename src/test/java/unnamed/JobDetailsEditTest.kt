package unnamed

import com.pelvevan.domain.models.JobDescriptionStrategyType
import com.pelvevan.domain.models.auth.EmployerInfoFields
import com.pelvevan.domain.models.auth.JobInfoFields
import com.pelvevan.domain.models.auth.RegisterDataBundle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring.app

/**
 * The job form's two JobSubmitters as DiModuleLoader names them: EDIT (account settings) saves the
 * player's job and employer through the account repository and loads them back as the form's
 * prefill; REGISTRATION keeps the job fields in the registration's data. Run under App from the
 * manifest: the submitters come from the app's own graph.
 */
@RunWith(RobolectricTestRunner::class)
class JobDetailsEditTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun submitter(type: JobDescriptionStrategyType): JobSubmitter =
        org.koin.mp.KoinPlatform.getKoin().get(named(type))

    @Test
    fun theJobFormEditsTheAccountsJobAndKeepsTheRegistrationsJob() = runBlocking {
        CashierTestWiring.registerPlayer("onute")
        val job = JobInfoFields("it", "developer", "backend services", "LT")
        val employer = EmployerInfoFields("Acme", "Main st 1", "Vilnius", 2, 1, "01100", "+37060000000", "12")

        val edit = submitter(JobDescriptionStrategyType.EDIT)
        edit.submitInfo(job, employer)
        val details = edit.handleRequest()!!
        assertEquals(listOf("LT", "it", "developer", "backend services"),
            details.store!!.run { listOf(citizenship, jobCategory, jobDescription, jobDetailedDescription) })
        assertEquals(listOf("Acme", "Main st 1", "Vilnius", 2L, 1, "01100", "+37060000000", "12"),
            details.tracker!!.run { listOf(name, streetAddress, city, provinceId, countryId, postalCode, businessPhoneNumber, businessPhoneExtension) })

        // Registration: an empty form, whose job fields go into the registration's data.
        val registration = submitter(JobDescriptionStrategyType.REGISTRATION)
        assertNull(registration.handleRequest())
        registration.submitInfo(job, employer)
        assertSame(job, app<RegisterDataBundle>().registrationFields)
    }

    @Test
    fun theSavedJobKeepsItsIndustryInTheIndustry() = runBlocking {
        CashierTestWiring.registerPlayer("rasa")
        val account = app<AccountRepository>()
        account.saveUserJobInfo("finance", "Acme", "accountant", "auditor")
        // In updateJobInfo's order: employment status (the other occupation), employer, occupation, industry.
        val job = account.getUserInfo()
        assertEquals(listOf("auditor", "Acme", "accountant", "finance"),
            listOf(job.citizenship, job.jobCategory, job.jobDescription, job.jobDetailedDescription))
    }
}
