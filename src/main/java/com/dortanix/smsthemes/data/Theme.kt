/*
 * Carries one theme's four strings, filled by Moshi from the matching JSON keys, and passes the
 * theme between Android components as a Parcelable whose write and read steps mirror each other.
 */
package com.dortanix.smsthemes.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Theme(
    @field:Json(name="preview")
    val preview: String,

    @field:Json(name="thumbnail")
    val thumbnail: String,

    @field:Json(name="url")
    val url: String,

    @field:Json(name="type")
    val type: String
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(this@Theme.preview)
            writeString(this@Theme.thumbnail)
            writeString(this@Theme.url)
            writeString(this@Theme.type)
        }

    }

    /**
     * Zero, because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Theme>{
        override fun createFromParcel(parcel: Parcel): Theme {
            // Values are read by position, so this order must match writeToParcel or they land in
            // the wrong fields.
            return Theme(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Theme?> {
           return arrayOfNulls(size)
        }

    }

}
