/*
 * Gson type token for List<ProvinceEntity>, so the element type survives erasure.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ItemListTypeToken : TypeToken<List<ProvinceEntity>>()
