package unnamed

import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressViewModel
import com.pelvevan.domain.models.auth.RegisterDataBundle
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor

/**
 * The registration's personal-details step: RegisterPersonalViewModel and its address form
 * from the app's own graph, run under App from the manifest (the address service's outside host
 * pointed at its stand-in by the stand-in's setting). The brand's
 * fields start from the registration's bundle; the typed address line is looked up with the
 * address service's stand-in and a picked match fills the city, province and postal code; a postal
 * code of the wrong form is refused and keeps the step, and the corrected step goes into the bundle,
 * from which the registration request takes it.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterPersonalJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theAddressIsLookedUpAndAPostalCodeOfTheWrongFormHoldsTheStepBack() {
        val bundle = app<RegisterDataBundle>().apply { personalData[FieldKey.Phone] = "+37060000077" }
        val viewModel = app<RegisterPersonalViewModel>()
        val form = viewModel.sessionStore
        // As RegisterPersonalFragment starts the step.
        var failure: Throwable? = null
        ViewModelFlowHelpers.launchFlowWithDefaults(viewModel, {}, { failure = it }, null) { PersonalDataSaver(viewModel).save() }
        waitFor("the fields") { viewModel.initFields.value != null || failure != null }
        failure?.let { throw it }
        assertEquals(listOf(FieldKey.FirstName, FieldKey.LastName, FieldKey.DateOfBirth, FieldKey.AddressLine, FieldKey.City,
            FieldKey.ZipCode, FieldKey.Province, FieldKey.Phone), viewModel.initFields.value!!.keys.toList())
        assertEquals("60000077", form.fieldValues[FieldKey.Phone]!!.value)

        form.setFieldValue(FieldKey.FirstName, "Gabija", true)
        form.setFieldValue(FieldKey.LastName, "Petraitė", true)
        form.setFieldValue(FieldKey.DateOfBirth, ZonedDateTime.now().minusYears(30), true)
        form.setFieldValue(FieldKey.AddressLine, "Gedimino", false)
        waitFor("the address suggestions") { viewModel.addressSuggestions.value != null }
        val matches = viewModel.addressSuggestions.value!!.map { (it as PhoneCodeDialog.Item.Entry).address }
        assertEquals(listOf("Gedimino pr. 9", "Gedimino pr. 20"), matches.map { it.text })

        runBlocking { form.onAddressResolved(matches[1]) }
        assertEquals(listOf("Gedimino pr. 20", "Vilnius", "LT-01103", "Vilnius County"), listOf(FieldKey.AddressLine, FieldKey.City,
            FieldKey.ZipCode, FieldKey.Province).map { (form.fieldValues[it]!!.value as? ProvinceEntity)?.name ?: form.fieldValues[it]!!.value })

        form.setFieldValue(FieldKey.ZipCode, "0110", true)
        assertFalse(viewModel.submit())
        assertEquals(ValidationResult.InputErrorState(ValidationError.InvalidFormat), form.fieldValidations[FieldKey.ZipCode]!!.value)
        assertNull(bundle.personalData[FieldKey.ZipCode])

        form.setFieldValue(FieldKey.ZipCode, "LT-01104", true)
        assertTrue(viewModel.submit())
        assertEquals(RegisterPersonalViewModel.RegisterEvent.Submitted, viewModel.events.value)
        assertEquals("+37060000077", bundle.personalData[FieldKey.Phone])
        val request = (app<AuthDataSource>() as LoginViewModel).let { data ->
            bundle.personalData.flatMap { (key, value) -> data.buildRegistrationFields(key, value) }.toMap()
        }
        assertEquals(listOf("Gabija", "Gedimino pr. 20", "Vilnius", "LT-01104", "Vilnius County", "1"),
            listOf("firstname", "address", "city", "postal_code", "state", "province_id").map { request[it] })
    }

    /** The forms pick each field's check by the field's place in FieldKey (ordinals 3, 6, 8, 10, 11). */
    @Test
    fun eachFieldIsCheckedByItsOwnRule() {
        val form = app<AddressFormViewModel>()
        val now = ZonedDateTime.now()
        assertEquals(listOf(ValidationResult.InputErrorState(ValidationError.Empty), ValidationResult.InputErrorState(ValidationError.TooYoung),
            ValidationResult.NavigationSuccess),
            listOf(null, now.minusYears(17), now.minusYears(18).minusDays(1)).map { form.createValidator(FieldKey.DateOfBirth).validate(it) })
        assertEquals(ValidationResult.InputErrorState(ValidationError.InvalidFormat), form.createValidator(FieldKey.Phone).validate("6000007"))
        // Changing the address: its line, city and province must be filled in, nothing else.
        assertEquals(listOf(FieldKey.AddressLine, FieldKey.City, FieldKey.Province),
            FieldKey.entries.filter { ChangeAddressViewModel.createFieldValidator(it).validate(" ") != ValidationResult.NavigationSuccess })
    }
}
