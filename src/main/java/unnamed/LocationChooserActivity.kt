package unnamed

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.pelvevan.app.R
import java.util.Locale

/**
 * The country chooser the invalid-location screen opens: lists the countries of the brand's
 * licence and finishes with the one picked ([EXTRA_COUNTRY_CODE]), or with nothing on back.
 */
class LocationChooserActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_chooser)
        val codes = FeatureConfig.INSTANCE.allowedCountries()
        findViewById<ListView>(R.id.countries).apply {
            adapter = ArrayAdapter(this@LocationChooserActivity, android.R.layout.simple_list_item_1,
                codes.map { Locale("", it).displayCountry })
            setOnItemClickListener { _, _, position, _ ->
                setResult(RESULT_OK, Intent().putExtra(EXTRA_COUNTRY_CODE, codes[position]))
                finish()
            }
        }
    }

    companion object {
        const val CHANGE_COUNTRY_REQUEST_CODE = 1001
        const val EXTRA_COUNTRY_CODE = "country_code"
    }
}
