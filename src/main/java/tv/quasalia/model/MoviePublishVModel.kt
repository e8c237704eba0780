/*
 * Holds the state of a movie publish screen for data binding: title, image, channel list and
 * selection, tag, linked movie and the two share toggles. Each bindable property is delegated to a
 * small property class that stores the value, notifies its binding field ids on the owning view
 * model, then runs an optional callback. The parcel constructor reads fields back in exactly the
 * order writeToParcel writes them. The share toggles, channelExpanded and listener are not written
 * to the parcel, so a restored model has them at their defaults.
 */
package tv.quasalia.model

import androidx.databinding.BaseObservable
import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import tv.quasalia.android.MoviePublishActivity.PublishMode
import tv.quasalia.service.data.Channel
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.thumbSmallUri
import tv.quasalia.util.bgModel
import tv.quasalia.util.getDp
import tv.quasalia.widget.gradient.Orientation

class MoviePublishVModel : BaseObservable, Parcelable {

    /**
     * Receives share toggle changes; it is called from the twitterOn and facebookOn setters after
     * their binding notifications have gone out.
     */
    interface PublishListener {

        fun onTwitterOnChanged(enabled: Boolean)
        fun onFacebookOnChanged(enabled: Boolean)
    }

    /**
     * The property delegates are created before this body runs, so setting channelSelectable here
     * already notifies its binding id; other modes keep the default of false.
     */
    constructor(mode: PublishMode) {
        this.mode = mode

        if (mode == PublishMode.Publish)
            channelSelectable = true
    }

    @Suppress("UNCHECKED_CAST")
    constructor(parcelIn: Parcel) : this(PublishMode.values()[parcelIn.readInt()]) {
        movieImageUrl = parcelIn.readString()
        movieTitle = parcelIn.readString()
        // A null array gives a null list, and filterIsInstance drops any entry that is not a
        // Channel.
        channels = parcelIn.readParcelableArray(Channel::class.java.classLoader)?.filterIsInstance<Channel>()
        selectedIndex = parcelIn.readInt()
        channelSelectable = parcelIn.readByte().let { it == 1.toByte() }
        tag = parcelIn.readString()
        linkedMovie = parcelIn.readParcelable(Movie::class.java.classLoader)
        publishing = parcelIn.readByte().let { it == 1.toByte() }
    }

    val mode: PublishMode
    /**
     * Counts down from maxLength, so with the limit at 140 a five-character title gives 135 and a
     * null title gives 140; a longer title gives a negative number.
     */
    val remainingLength: Int get() = maxLength - (movieTitle?.length ?: 0)
    val selectedChannelName: String? get() = selectedChannel?.name
    /**
     * Falls back to a fixed color when no channel is selected or the channel list is null.
     */
    val selectedChannelColor: Int get() = selectedChannel?.color ?: 0xFF003048.toInt()
    /**
     * A negative index means no selection. A non-negative index must be below channelCount,
     * because it is passed straight to get without a bounds check.
     */
    val selectedChannel: Channel?
        get() = if (selectedIndex >= 0)
            channels?.get(selectedIndex)
        else
            null
    val channelCount get() = channels?.size ?: 0
    val movieUserName get() = linkedMovie?.userName
    val movieMemo get() = linkedMovie?.memo
    val movieThumbnailUrl get() = linkedMovie?.thumbSmallUri?.toString()
    /**
     * Each style object from the companion is passed to bgModel; the three fields differ only in
     * the style they use.
     */
    val smallMarginStyle = bgModel(SmallMarginStyle)
    val gradientStyle = bgModel(GradientStyle)
    val borderStyle = bgModel(BorderStyle)
    /**
     * Not parceled, so the screen must attach it again after the model is restored.
     */
    var listener: PublishListener? = null
    /**
     * A plain field with no binding notification, unlike the delegated properties below, but it is
     * parceled.
     */
    var publishing: Boolean = false

    /**
     * Any change to the field order here must be made in the parcel constructor as well.
     */
    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeInt(mode.ordinal)
        parcelOut.writeString(movieImageUrl)
        parcelOut.writeString(movieTitle)
        parcelOut.writeParcelableArray(channels?.toTypedArray(), 0)
        parcelOut.writeInt(selectedIndex)
        // Booleans are stored as one byte, 1 for true and 0 for false, and read back by comparing
        // with 1.
        parcelOut.writeByte(channelSelectable.let { if (it) 1 else 0 }.toByte())
        parcelOut.writeString(tag)
        parcelOut.writeParcelable(linkedMovie, 0)
        parcelOut.writeByte(publishing.let { if (it) 1 else 0 }.toByte())
    }

    override fun describeContents() = 0

    // The int arrays hold the data binding field ids notified when the value changes.
    var movieImageUrl by MovieImageUrlProperty<String?>(intArrayOf(310), null, null)
    /**
     * Derived getters such as remainingLength have no setter, so bound views refresh them only
     * when a backing property notifies their ids.
     */
    var movieTitle by MovieTitleProperty<String?>(intArrayOf(268, 377), null, null)
    var channels by ChannelsProperty<List<Channel>?>(intArrayOf(68, 98, 344), null, null)
    /**
     * Starts at -1 so that selectedChannel is null until an index is chosen.
     */
    var selectedIndex by SelectedIndexProperty(intArrayOf(98, 344), null, -1)
    var channelSelectable by ChannelSelectableProperty(intArrayOf(358), null, false)
    var tag by TagProperty<String?>(intArrayOf(317), null, null)
    var linkedMovie by LinkedMovieProperty<Movie?>(intArrayOf(321, 347, 289, 283), null, null)
    /**
     * The lambda reads listener when it runs, so a listener attached after construction still
     * receives changes.
     */
    var twitterOn by TwitterOnProperty<Boolean>(intArrayOf(16), { listener?.onTwitterOnChanged(it) }, false)
    var facebookOn by FacebookOnProperty<Boolean>(intArrayOf(177), { listener?.onFacebookOnChanged(it) }, false)
    var channelExpanded by ChannelExpandedProperty(intArrayOf(114), null, false)

    /**
     * setValue has no equality check, so assigning the current value again still notifies every id
     * and runs the callback.
     */
    private class TwitterOnProperty<T>(
            private val ids: IntArray,
            private val callback: ((T) -> Unit)?,
            private var value: T) : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>) = value

        // Notification is skipped if thisRef is not a BaseObservable, but the value is still
        // stored and the callback still runs.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value

            (thisRef as? BaseObservable)
                    ?.also { vm -> ids.forEach { vm.notifyPropertyChanged(it) } }

            // Runs after notifications, so a listener sees bound views already told about the new
            // value.
            callback?.invoke(value)
        }
    }

    /**
     * Works the same way as TwitterOnProperty and is used for facebookOn.
     */
    private class FacebookOnProperty<T>(
            private val ids: IntArray,
            private val callback: ((T) -> Unit)?,
            private var value: T) : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>) = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value

            (thisRef as? BaseObservable)
                    ?.also { vm -> ids.forEach { vm.notifyPropertyChanged(it) } }

            callback?.invoke(value)
        }
    }

    companion object {

        /**
         * Private and never reassigned here; callers read it only through maxLength.
         */
        private var maxTextLength = 140
        val maxLength get() = maxTextLength

        @JvmField val CREATOR: Parcelable.Creator<MoviePublishVModel> = object : Parcelable.Creator<MoviePublishVModel> {

            override fun createFromParcel(source: Parcel) = MoviePublishVModel(source)

            override fun newArray(size: Int) = arrayOfNulls<MoviePublishVModel?>(size)
        }

        /**
         * Sets 19dp corners and passes a 2dp value, a two-color array, a single color and
         * horizontal orientation to the builder's gradient call.
         */
        private object GradientStyle: (BackgroundDrawableBuilder) -> Unit {

            override fun invoke(builder: BackgroundDrawableBuilder) {
                builder.cornerRadius = getDp(19)
                builder.gradient(
                        getDp(2),
                        intArrayOf(0xFFFF7717.toInt(), 0xFFFF0078.toInt()),
                        0xFFFF3B48.toInt(),
                        Orientation.HORIZONTAL
                )
            }
        }

        /**
         * Sets 4dp corners and a 1dp border in a fixed color.
         */
        private object BorderStyle: (BackgroundDrawableBuilder) -> Unit {

            override fun invoke(builder: BackgroundDrawableBuilder) {
                builder.cornerRadius = getDp(4)
                builder.border(
                        getDp(1),
                        0xFFF1F1F1.toInt())
            }
        }

        /**
         * Sets only a 3dp corner radius.
         */
        private object SmallMarginStyle: (BackgroundDrawableBuilder) -> Unit {

            override fun invoke(builder: BackgroundDrawableBuilder) {
                builder.cornerRadius = getDp(3)
            }
        }
    }

    /**
     * Has the same store, notify, callback sequence as the other property classes.
     */
    private class MovieImageUrlProperty<T>(
            private val ids: IntArray,
            private val callback: ((T) -> Unit)?,
            private var value: T) : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>) = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value

            (thisRef as? BaseObservable)
                    ?.also { vm -> ids.forEach { vm.notifyPropertyChanged(it) } }

            callback?.invoke(value)
        }
    }

    private class MovieTitleProperty<T>(
            private val ids: IntArray,
            private val callback: ((T) -> Unit)?,
            private var value: T) : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>) = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value

            (thisRef as? BaseObservable)
                    ?.also { vm -> ids.forEach { vm.notifyPropertyChanged(it) } }

            callback?.invoke(value)
        }
    }

    /**
     * Setting channels does not reset selectedIndex, so a shorter new list can leave the stored
     * index out of range.
     */
    private class ChannelsProperty<T>(
            private val ids: IntArray,
            private val callback: ((T) -> Unit)?,
            private var value: T) : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>) = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value

            (thisRef as? BaseObservable)
                    ?.also { vm -> ids.forEach { vm.notifyPropertyChanged(it) } }

            callback?.invoke(value)
        }
    }

    /**
     * Stores any Int without checking it against the channel list.
     */
    private class SelectedIndexProperty<T>(
            private val ids: IntArray,
            private val callback: ((T) -> Unit)?,
            private var value: T) : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>) = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value

            (thisRef as? BaseObservable)
                    ?.also { vm -> ids.forEach { vm.notifyPropertyChanged(it) } }

            callback?.invoke(value)
        }
    }

    /**
     * Used for channelSelectable, whose first value comes from the mode constructor or the parcel.
     */
    private class ChannelSelectableProperty<T>(
            private val ids: IntArray,
            private val callback: ((T) -> Unit)?,
            private var value: T) : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>) = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value

            (thisRef as? BaseObservable)
                    ?.also { vm -> ids.forEach { vm.notifyPropertyChanged(it) } }

            callback?.invoke(value)
        }
    }

    /**
     * Backs tag, which is written to the parcel as a nullable string.
     */
    private class TagProperty<T>(
            private val ids: IntArray,
            private val callback: ((T) -> Unit)?,
            private var value: T) : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>) = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value

            (thisRef as? BaseObservable)
                    ?.also { vm -> ids.forEach { vm.notifyPropertyChanged(it) } }

            callback?.invoke(value)
        }
    }

    /**
     * Backs linkedMovie, which feeds the movieUserName, movieMemo and movieThumbnailUrl getters.
     */
    private class LinkedMovieProperty<T>(
            private val ids: IntArray,
            private val callback: ((T) -> Unit)?,
            private var value: T) : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>) = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value

            (thisRef as? BaseObservable)
                    ?.also { vm -> ids.forEach { vm.notifyPropertyChanged(it) } }

            callback?.invoke(value)
        }
    }

    /**
     * Backs channelExpanded, which is not parceled and so returns to false on restore.
     */
    private class ChannelExpandedProperty<T>(
            private val ids: IntArray,
            private val callback: ((T) -> Unit)?,
            private var value: T) : ReadWriteProperty<Any?, T> {

        override fun getValue(thisRef: Any?, property: KProperty<*>) = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value

            (thisRef as? BaseObservable)
                    ?.also { vm -> ids.forEach { vm.notifyPropertyChanged(it) } }

            callback?.invoke(value)
        }
    }
}
