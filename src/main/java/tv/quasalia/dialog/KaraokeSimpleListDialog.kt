/*
 * A dialog fragment that lists karaoke songs. The parcelable KaraokeListType variants describe the
 * list source by keyword, artist id or list id. onCreateView looks up four required child views in
 * turn, builds the binding, styles the toolbar and sets up the list; a missing view throws.
 * Selecting music moves the playing flag on the song list from the old id to the new one, records
 * history and logs analytics. pause clears the flag for the current selection.
 */
package tv.quasalia.dialog

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.tencent.xmagic.R
import tv.quasalia.media.KaraokeSession
import tv.quasalia.service.data.Karaoke
import tv.quasalia.service.log.SelectKaraokeMusicLog
import tv.quasalia.widget.KaraokeSongListView
import unnamed.AnalyticsLogger
import unnamed.BaseListFragment
import unnamed.ErrorUtils
import unnamed.EventLiveBinding
import unnamed.KaraokeListPage
import unnamed.KaraokeProgressTask
import unnamed.KaraokeTextSupplier
import unnamed.LayoutBinding3
import unnamed.LazyValue
import unnamed.ViewFinder

class KaraokeSimpleListDialog : BaseListFragment(), KaraokeListPage {

    /**
     * Each variant writes its fields in the same order that its CREATOR reads them back.
     */
    interface KaraokeListType : Parcelable {

        data class Keyword(val isMusic: Boolean, val keyword: String) : KaraokeListType {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The Boolean is stored as 1 or 0, and it reads back as true only for 1.
                dest.writeInt(if (isMusic) 1 else 0)
                dest.writeString(keyword)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Keyword> {
                    // A null string reads back as empty, so keyword is never null after
                    // unparceling.
                    override fun createFromParcel(parcel: Parcel) = Keyword(parcel.readInt() == 1, parcel.readString() ?: "")

                    override fun newArray(size: Int) = arrayOfNulls<Keyword>(size)
                }
            }
        }

        data class ArtistId(val artistId: Int) : KaraokeListType {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(artistId)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ArtistId> {
                    override fun createFromParcel(parcel: Parcel) = ArtistId(parcel.readInt())

                    override fun newArray(size: Int) = arrayOfNulls<ArtistId>(size)
                }
            }
        }

        data class ListId(val listId: Int) : KaraokeListType {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(listId)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ListId> {
                    override fun createFromParcel(parcel: Parcel) = ListId(parcel.readInt())

                    override fun newArray(size: Int) = arrayOfNulls<ListId>(size)
                }
            }
        }
    }

    /**
     * Assigned only when onCreateView finds all required views. Reading it before that throws,
     * because it is lateinit.
     */
    lateinit var binding: EventLiveBinding

    /**
     * -1 means no music is selected. onMusicSelected touches a previous row only when the id is 0
     * or more.
     */
    @JvmField var selectedMusicId = -1
    private val items = ArrayList<Any>()

    /**
     * Passed to the song list once, in onCreateView. It must be set before the view is created,
     * and later changes are not forwarded.
     */
    var rowInteractionListener: KaraokeItemListener? = null

    private var loaded = false

    /**
     * Both texts are resolved lazily from this fragment. title supplies the toolbar text.
     */
    private val title = LazyValue(KaraokeTextSupplier(this, 0))

    private val subtitle = LazyValue(KaraokeTextSupplier(this, 1))

    /**
     * Example: with selectedMusicId 3 and music id 7, row 3 stops playing and row 7 starts. With
     * null music, row 3 is set playing again and selectedMusicId stays 3.
     */
    override fun onMusicSelected(music: Karaoke.Music?) {
        val prevMusicId = selectedMusicId
        music?.let {
            if (prevMusicId >= 0) {
                (binding.songList as KaraokeSongListView).setPlayingState(prevMusicId, false)
            }
            selectedMusicId = music.id
            (binding.songList as KaraokeSongListView).setPlayingState(selectedMusicId, true)
        } ?: let {
            if (prevMusicId >= 0) (binding.songList as KaraokeSongListView).setPlayingState(prevMusicId, true)
        }
        // History is updated for null music too; only the analytics log is skipped.
        KaraokeSession.addToHistory(context, music)
        music?.let {
            AnalyticsLogger.log(SelectKaraokeMusicLog(music.id))
        }
        // The source type is reset after every selection, whether or not a log was sent.
        SelectKaraokeMusicLog.resetSourceType()
    }

    override fun clearDownloading(musicId: Int) {
        (binding.songList as KaraokeSongListView).clearDownloading(musicId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before the dialog's content is set, so it is done
        // right after creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val primaryColor = resources.getColor(2131100522, null)

        val view = inflater.inflate(2131558662, container, false)
        // Id of the child view currently being looked up, reported if it is missing
        var missingViewId = 2131362831
        // The lookups are nested, so missingViewId always holds the first id not found when
        // control falls through to the throw.
        val songList = ViewFinder.findChildViewById(2131362831, view) as KaraokeSongListView?
        if (songList != null) {
            missingViewId = 2131362982
            val progressBar = ViewFinder.findChildViewById(2131362982, view) as ProgressBar?
            if (progressBar != null) {
                missingViewId = R.id.toolbar
                val toolbarView = ViewFinder.findChildViewById(R.id.toolbar, view)
                if (toolbarView != null) {
                    val toolbar = LayoutBinding3.bind(toolbarView)
                    missingViewId = 2131363900
                    val contentView = ViewFinder.findChildViewById(2131363900, view)
                    if (contentView != null) {
                        binding = EventLiveBinding(view as FrameLayout, songList, progressBar, toolbar, contentView, 5)
                        songList.setRowInteractionListener(rowInteractionListener)

                        val footerText = (binding.toolbar as LayoutBinding3).footerView as TextView
                        footerText.setTextSize(COMPLEX_UNIT_SP, 16f)
                        // title.value is cast to String, so the supplier must yield a String.
                        footerText.text = title.value as String
                        footerText.setTextColor(primaryColor)
                        val backArrowImage = (binding.toolbar as LayoutBinding3).bodyView as ImageView
                        backArrowImage.setImageResource(R.drawable.ic_arrow_back_black_32dp)
                        // SRC_IN tints the arrow's opaque pixels with the primary color.
                        backArrowImage.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN)
                        backArrowImage.setOnClickListener {
                            dismiss()
                        }
                        setupList(binding.contentView)

                        (binding.progressBar as ProgressBar).post(KaraokeProgressTask(this, 0))
                        (binding.progressBar as ProgressBar).visibility = View.GONE

                        itemListener = object : unnamed.DismissListener { override fun onDismiss() {} }
                        return binding.root as FrameLayout
                    }
                }
            }
        }
        // Reached only when a lookup fails. The message names the resource entry of the missing
        // view.
        ErrorUtils.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        return null
    }

    /**
     * Unlike onMusicSelected, this does not check for -1. With no selection, -1 goes straight to
     * the song list.
     */
    override fun pause() {
        (binding.songList as KaraokeSongListView).setPlayingState(selectedMusicId, false)
    }
}
