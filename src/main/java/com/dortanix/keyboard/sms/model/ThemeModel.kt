/*
 * Models a messaging theme whose Gson-mapped fields mostly hold colour, font, pack and image
 * strings, plus a category, rank and preview directory. The class is also Parcelable, so it can
 * travel between Android components. writeToParcel and Creator.createFromParcel form a pair that
 * must agree on field order: twenty-six strings, then the rank int, then the nullable directory
 * string.
 */
package com.dortanix.keyboard.sms.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName gives the JSON key Gson uses for that property. Only iconsPack, rank and
 * directory are var, so only they can change after the object is built.
 */
data class ThemeModel(
        @SerializedName("image_id") val background: String,
        @SerializedName("package_name") val packageName: String,
        @SerializedName("actionbar_title_color") val actionBarTitleColor: String,
        @SerializedName("actionbar_title_shadow_color") val actionbarShadowColor: String,
        @SerializedName("status_bar") val statusBarColor: String,
        @SerializedName("font") val font: String,
        @SerializedName("inbox_bubble") val inboxBubble: String,
        @SerializedName("inbox_read") val inboxReadColor: String,
        @SerializedName("inbox_unread") val inboxUnreadColor: String,
        @SerializedName("bubble_out_color") val bubbleOutColor: String,
        @SerializedName("bubble_in_color") val bubbleInColor: String,
        @SerializedName("bubble_out_text_color") val bubbleOutTextColor: String,
        @SerializedName("bubble_out_link_text_color") val bubbleOutLinkTextColor: String,
        @SerializedName("bubble_in_text_color") val bubbleInTextColor: String,
        @SerializedName("bubble_in_link_text_color") val bubbleInLinkTextColor: String,
        @SerializedName("bubble_pack") val bubblePack: String,
        @SerializedName("compose_background") val composeBackground: String,
        @SerializedName("compose_text_color") val composeTextColor: String,
        @SerializedName("compose_hint_color") val composeHintColor: String,
        @SerializedName("compose_tint") val composeTint: String,
        @SerializedName("icons_pack") var iconsPack: String,
        @SerializedName("icons_background") val iconsOverflow: String,
        @SerializedName("icons_tint") val iconsTint: String,
        @SerializedName("avatar_tint_color") val avatarTintColor: String,
        @SerializedName("avatar_text_color") val avatarTextColor: String,
        @SerializedName("category") val category: String,
        @SerializedName("rank") var rank: Int = 0,
        var directory: String? = "sms_themes%2Fpreview_"
) : Parcelable {
    // The directory always starts as the preview directory, whatever was passed in
    init {
        directory = "sms_themes%2Fpreview_"
    }

    companion object {
        /**
         * Android finds this static CREATOR field by reflection when it rebuilds a ThemeModel from
         * a Parcel. JvmField exposes it as a real static field rather than a getter on the
         * companion object.
         */
        @JvmField val CREATOR: Parcelable.Creator<ThemeModel> = Creator()
    }

    class Creator : Parcelable.Creator<ThemeModel> {
        /**
         * Reads values in exactly the order writeToParcel writes them. The first twenty-six are
         * asserted non-null, and writeToParcel fills those slots from non-null String properties.
         * A Parcel written some other way would throw here on a null string.
         */
        override fun createFromParcel(parcel: Parcel): ThemeModel = ThemeModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
        )

        /**
         * Gives Android a typed array for parcelling lists of themes; every slot starts null.
         */
        override fun newArray(size: Int): Array<ThemeModel?> = arrayOfNulls(size)
    }

    // Returns zero because no field holds a file descriptor.
    override fun describeContents() = 0

    // The write order is the wire format that createFromParcel reads. Adding, removing or
    // reordering a property means changing both methods in step, or every later value will be read
    // into the wrong field.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(background)
        writeString(packageName)
        writeString(actionBarTitleColor)
        writeString(actionbarShadowColor)
        writeString(statusBarColor)
        writeString(font)
        writeString(inboxBubble)
        writeString(inboxReadColor)
        writeString(inboxUnreadColor)
        writeString(bubbleOutColor)
        writeString(bubbleInColor)
        writeString(bubbleOutTextColor)
        writeString(bubbleOutLinkTextColor)
        writeString(bubbleInTextColor)
        writeString(bubbleInLinkTextColor)
        writeString(bubblePack)
        writeString(composeBackground)
        writeString(composeTextColor)
        writeString(composeHintColor)
        writeString(composeTint)
        writeString(iconsPack)
        writeString(iconsOverflow)
        writeString(iconsTint)
        writeString(avatarTintColor)
        writeString(avatarTextColor)
        writeString(category)
        // Rank goes in as the twenty-seventh value, the only int, between the strings and the
        // directory.
        writeInt(rank)
        // Directory is written last and may be null. On reading, the constructor's init block
        // replaces whatever value came back with the preview directory.
        writeString(directory)
    }

}
