/*
 * Wraps one chat string in a hand-written Parcelable, where equality, hash and text form all come
 * from that string alone.
 */
package tv.quasalia.service

import android.os.Parcel
import android.os.Parcelable

class Chat() : Parcelable {
    /**
     * Only set by the caller or by createFromParcel; reading it before then throws
     * UninitializedPropertyAccessException, including inside equals, hashCode and toString.
     */
    lateinit var chat: String

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chat)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Chat) return false
        return chat == other.chat
    }

    override fun hashCode(): Int {
        return chat.hashCode()
    }

    override fun toString(): String {
        return "Chat(chat=$chat)"
    }

    companion object CREATOR : Parcelable.Creator<Chat> {
        override fun createFromParcel(parcel: Parcel): Chat {
            return Chat().apply {
                // A null string from the parcel leaves chat unassigned rather than empty.
                parcel.readString()?.let{ it -> this.chat = it }
            }
        }

        override fun newArray(size: Int): Array<Chat?> {
            return arrayOfNulls(size)
        }
    }
}
