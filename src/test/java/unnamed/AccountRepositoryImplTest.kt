package unnamed

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.domain.models.user.UserCanPlayStatus
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CashierTestWiring.app

/**
 * The account repository as AccountRepositoryImplDefinition builds it, against the API stand-in:
 * the sign-in use cases read the signed-in player's status through it, and a self-exclusion from
 * the login settings (LoginWithStoredPassword) needs the right password and excludes the player, a password
 * change needs the old password, and an uploaded identity document waits for review.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRepositoryImplTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The repository module needs the application context for its shared-preference stores;
        // the other module is filled by DependencyModule before it is passed in.
        CashierTestWiring.start(Module().also(DependencyModule()), AccountTestKit.repositoryModule(context))
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theSignedInPlayersStatusIsReadAndKept() = runBlocking {
        // Registration comes before the repository is resolved, and the tests below rely on the
        // password secret123 that it sets.
        CashierTestWiring.registerPlayer("ruta")
        val repository = app<AccountRepository>()

        repository.refreshUserStatus()
        // After the refresh, this cache-first read is expected to hold the new player's login and
        // a playing status, and its id must match fetchUserId.
        val cached = repository.getUserStatus(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE).first()
        assertEquals("ruta", cached.login)
        assertEquals(UserCanPlayStatus.CAN_PLAY, cached.canPlay)
        assertEquals(cached.id, repository.fetchUserId())
        assertTrue(repository.isUserLoggedIn())
    }

    @Test
    fun aSelfExclusionNeedsThePasswordAndExcludesThePlayer() = runBlocking {
        // The call LoginWithStoredPassword makes with the stored password for the chosen period.
        CashierTestWiring.registerPlayer("egle")
        val repository = app<AccountRepository>()
        // Reads with the REMOTE policy on every call, so each check asks again after a
        // confirmation instead of reusing an earlier status.
        suspend fun canPlay() = repository.getUserStatus(FetchPolicy.REMOTE).first().canPlay

        // A wrong password must fail; runCatching turns the thrown exception into a non-null
        // result instead of ending the test.
        assertNotNull(runCatching { repository.confirmWithPassword("wrong-password", ExclusionPeriod.ONE_DAY.hours) }.exceptionOrNull())
        // The right password with NO_EXCLUSION is accepted and keeps the player able to play; only
        // ONE_DAY below changes the status to SELF_EXCLUDED.
        repository.confirmWithPassword("secret123", ExclusionPeriod.NO_EXCLUSION.hours)
        assertEquals(UserCanPlayStatus.CAN_PLAY, canPlay())

        repository.confirmWithPassword("secret123", ExclusionPeriod.ONE_DAY.hours)
        assertEquals(UserCanPlayStatus.SELF_EXCLUDED, canPlay())
    }

    @Test
    fun aPasswordChangeNeedsTheOldPasswordAndReplacesIt() = runBlocking<Unit> {
        CashierTestWiring.registerPlayer("rasa")
        val repository = app<AccountRepository>()

        assertNotNull(runCatching { repository.changePassword("not-mine", "newSecret456") }.exceptionOrNull())
        repository.changePassword("secret123", "newSecret456")
        // The old password no longer opens the settings; the new one does.
        assertNotNull(runCatching { repository.changePassword("secret123", "otherSecret789") }.exceptionOrNull())
        repository.changePassword("newSecret456", "otherSecret789")
    }

    @Test
    fun anUploadedIdentityDocumentWaitsForReview() = runBlocking<Unit> {
        CashierTestWiring.registerPlayer("dalia")
        // The implementation type resolves to the same single instance, because the repository
        // module binds its one definition to AccountRepository as well.
        val repository = app<AccountRepositoryImpl>()
        fun List<DocumentModels.DocumentInfo>.identity() = first { it.type == DocumentModels.DocumentType.IMAGE_ID }
        assertEquals(DocumentModels.DocumentInfo.Status.REQUIRED, repository.getRequiredDocuments().identity().status)
        // The !! makes a missing sub-type list fail the test, and the three values must arrive in
        // this order.
        assertEquals(listOf("passport", "id_card", "driving_licence"), repository.getRequiredDocuments().identity().subTypes!!.map { it.value })

        val scan = File.createTempFile("passport", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Each pair ties a document type to a file and its MIME type; after the upload, the
        // identity entry moves from REQUIRED to UPLOADED.
        repository.uploadDocuments(arrayListOf(DocumentModels.DocumentType.IMAGE_ID to DocumentModels.UploadFile(scan, "image/png")))
        assertEquals(DocumentModels.DocumentInfo.Status.UPLOADED, repository.getRequiredDocuments().identity().status)
    }
}
