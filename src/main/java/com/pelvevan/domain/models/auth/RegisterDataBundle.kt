/*
 * Holds the mutable state of a registration in progress, covering credentials, optional job
 * fields, source, terms choice, personal fields and consents, and lets it cross Parcel boundaries.
 * writeToParcel and createFromParcel share one fixed order. Each nullable object or scalar is
 * preceded by an int presence flag where 0 means absent, and each map by its size and then its
 * entries. clear nulls the credentials, source and contract and installs fresh empty maps, leaving
 * registrationFields as it is.
 */
package com.pelvevan.domain.models.auth

import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap
import unnamed.ConsentItem
import unnamed.FieldKey
import unnamed.TermsData

class RegisterDataBundle(
    var email: String? = null,
    var password: String? = null,
    var confirmPassword: String? = null,
    var registrationFields: JobInfoFields? = null,
    var registrationSource: Int? = null,
    var registrationContract: TermsData? = null,
    var personalData: HashMap<FieldKey, Any?> = hashMapOf(),
    var consentData: HashMap<ConsentItem, Boolean> = hashMapOf(),
) : Parcelable {

    fun clear() {
        email = null
        password = null
        confirmPassword = null
        registrationSource = null
        registrationContract = null
        // New maps are assigned rather than cleared, so a map already obtained from personalData
        // or consentData keeps its entries.
        personalData = hashMapOf()
        consentData = hashMapOf()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterDataBundle> =
            object : Parcelable.Creator<RegisterDataBundle> {
                override fun createFromParcel(parcel: Parcel): RegisterDataBundle {
                    val email = parcel.readString()
                    val password = parcel.readString()
                    val confirmPassword = parcel.readString()
                    // The nested object is parcelled inline by its own CREATOR, so its bytes sit
                    // between this presence flag and the source flag and must be fully consumed
                    // here.
                    val fields = if (parcel.readInt() == 0) null else JobInfoFields.CREATOR.createFromParcel(parcel)
                    val source = if (parcel.readInt() == 0) null else parcel.readInt()
                    // The terms value is stored by its name and rebuilt with valueOf, which throws
                    // if the stored name matches no constant.
                    val contract = if (parcel.readInt() == 0) null else TermsData.valueOf(parcel.readString()!!)
                    
                    // The size comes first so the loop knows how many pairs follow. For example,
                    // size 2 means two rounds of key name plus value.
                    val personalSize = parcel.readInt()
                    val personalMap = HashMap<FieldKey, Any?>(personalSize)
                    repeat(personalSize) {
                        val key = FieldKey.valueOf(parcel.readString()!!)
                        // readValue uses this class's loader to rebuild any Parcelable or
                        // Serializable values that writeValue stored.
                        val value = parcel.readValue(RegisterDataBundle::class.java.classLoader)
                        personalMap[key] = value
                    }
                    
                    val consentSize = parcel.readInt()
                    val consentMap = HashMap<ConsentItem, Boolean>(consentSize)
                    repeat(consentSize) {
                        // Unlike personal keys, consent keys go through writeValue/readValue
                        // rather than by name, so ConsentItem must be a type Parcel.writeValue
                        // supports, and the result is cast back.
                        val key = parcel.readValue(RegisterDataBundle::class.java.classLoader) as ConsentItem
                        // Booleans travel as ints, with true written as 1. Any nonzero value reads
                        // back as true.
                        val value = parcel.readInt() != 0
                        consentMap[key] = value
                    }
                    
                    return RegisterDataBundle(
                        email = email,
                        password = password,
                        confirmPassword = confirmPassword,
                        registrationFields = fields,
                        registrationSource = source,
                        registrationContract = contract,
                        personalData = personalMap,
                        consentData = consentMap
                    )
                }

                override fun newArray(size: Int): Array<RegisterDataBundle?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(password)
        dest.writeString(confirmPassword)
        
        if (registrationFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            registrationFields!!.writeToParcel(dest, flags)
        }
        
        if (registrationSource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(registrationSource!!)
        }
        
        if (registrationContract == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(registrationContract!!.name)
        }
        
        // Entries are written in HashMap iteration order. The reader rebuilds by key, so that
        // order does not matter.
        dest.writeInt(personalData.size)
        for ((key, value) in personalData) {
            dest.writeString(key.name)
            dest.writeValue(value)
        }
        
        dest.writeInt(consentData.size)
        for ((key, value) in consentData) {
            dest.writeValue(key)
            dest.writeInt(if (value) 1 else 0)
        }
    }
}
