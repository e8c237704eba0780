/*
 * Carries one social sign-in credential between Android components as a Parcelable. It holds the
 * provider type, a token, an optional secret, a profile name, an image URL, a token type and a
 * captcha requirement. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. The captcha flag is stored as an Int and exposed only as a Boolean.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable

data class SnsInfo(
        var type: Type,
        var token: String = "",
        var secret: String? = null,
        var name: String? = null,
        var imageUrl: String? = null,
        var tokenType: TokenType = TokenType.Default,
        private var requireCaptcha: Int = REQUIRE_CAPTCHA) : Parcelable {

    /**
     * These overloads fill the omitted trailing arguments with the primary constructor's defaults,
     * so every one of them ends with requireCaptcha set to REQUIRE_CAPTCHA.
     */
    constructor(type: Type, token: String, secret: String?) : this(type, token, secret, null)

    constructor(type: Type, token: String, secret: String?, name: String?) : this(type, token, secret, name, null)

    constructor(type: Type, token: String, secret: String?, name: String?, imageUrl: String?) : this(type, token, secret, name, imageUrl, TokenType.Default)

    constructor(type: Type, token: String, secret: String?, name: String?, imageUrl: String?, tokenType: TokenType) : this(type, token, secret, name, imageUrl, tokenType, REQUIRE_CAPTCHA)

    constructor(type: Type, token: String) : this(type, token, null)

    constructor(type: Type) : this(type, "", null)

    /**
     * Fields are read back in writeToParcel's order. A null token becomes an empty string and a
     * missing token type becomes Default. An unknown type name makes valueOf throw
     * IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as Type,
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()?.let { TokenType.valueOf(it) } ?: TokenType.Default,
            parcel.readInt())

    /**
     * Any stored value other than 1, including one read from a Parcel, counts as not requiring a
     * captcha.
     */
    fun isRequireCaptcha(): Boolean = requireCaptcha == REQUIRE_CAPTCHA

    fun setRequireCaptcha(require: Boolean) {
        requireCaptcha = if(require) REQUIRE_CAPTCHA else NO_REQUIRE_CAPTCHA
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(type)
        parcel.writeString(token)
        parcel.writeString(secret)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        // The enum's name is written here, not its id, because the reader rebuilds it with
        // valueOf.
        parcel.writeString(tokenType.name)
        parcel.writeInt(requireCaptcha)
    }

    /**
     * Android finds a Parcelable's creator through a static CREATOR field, and naming the
     * companion object CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<SnsInfo> {
        private const val NO_REQUIRE_CAPTCHA = 0

        private const val REQUIRE_CAPTCHA = 1

        override fun createFromParcel(parcel: Parcel): SnsInfo = SnsInfo(parcel)

        override fun newArray(size: Int): Array<SnsInfo?> = arrayOfNulls(size)
    }

    enum class Type(val id: String) {
        TWITTER("1"),
        FACEBOOK("2"),
        GOOGLE("3"),
        LINE("4")
    }

    enum class TokenType(val id: String) {
        Default("0"),
        LineV21AccessToken("2")
    }
}
