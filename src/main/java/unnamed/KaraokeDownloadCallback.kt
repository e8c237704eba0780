/*
 * Applies a finished karaoke download to the live broadcast screen. With exactly three files it
 * loads the first two into the audio dubber, seeks to the song offset, rebuilds the lyric view
 * from the third file's JSON, starts the lyric frame loop, and updates the media controller and
 * the shared KaraokeSession. Both outcomes reset KaraokeSession.downloadingMusicId only while it
 * still equals this music's id, and errors also show a toast.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import java.io.File
import tv.quasalia.media.KaraokeSession
import tv.quasalia.service.data.Karaoke
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.forEachObjectIndexed
import tv.quasalia.util.readJsonFromFile
import tv.quasalia.util.showErrorToast

class KaraokeDownloadCallback(
    val playerFragment: LiveBroadcastActivity2,
    val music: Karaoke
) : ResultCallback6<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any) {
        // A null result or any other file count skips playback entirely, but the download marker
        // below is still cleared.
        val karaokeFiles = result as List<File>?
        if (karaokeFiles != null && karaokeFiles.size == 3) {
            val dundunFilePath = karaokeFiles[0].absolutePath
            val guideFilePath = karaokeFiles[1].absolutePath
            val karaokeLyricFilePath = karaokeFiles[2].absolutePath
            // Nothing is loaded into a released dubber, and every step inside this block depends
            // on it.
            if (playerFragment.audioDubber.isReleased.not()) {
                playerFragment.audioDubber.musicPlayPause(false)
                playerFragment.audioDubber.musicLoad(dundunFilePath, guideFilePath)
                // The offset is scaled by 1000 to milliseconds, so 12.5 gives 12500. The cast
                // throws if music is not Karaoke.Music.
                val startTime: Int = ((music as Karaoke.Music).offset * 1000).toInt()

                //再生
                playerFragment.audioDubber.musicPlayPause(true)
                playerFragment.audioDubber.setPosition(startTime)
                val realDuration: Int = playerFragment.audioDubber.duration

                //歌詞ビューの初期化
                val lyricView = playerFragment.binding.karaokeLyricView
                val karaokeLyric = readJsonFromFile(karaokeLyricFilePath)
                // Resets all lyric view state, including its pending frame callback, so nothing
                // from the previous song survives.
                lyricView.shownLineCount = 0
                lyricView.elapsedMs = 0
                lyricView.lineContainer.removeAllViews()
                lyricView.isPlaying = false
                lyricView.removeCallbacks(lyricView.frameRunnable)
                val lines = lyricView.lines
                lines.clear()
                lyricView.durationMs = realDuration
                lyricView.startPositionMs = startTime
                // The end time is the real duration plus 10000 ms, so 180000 gives 190000.
                lyricView.endTimeMs = realDuration + 10000
                val lyricArray = karaokeLyric.optJSONArray("lyric")
                if (lyricArray != null) {
                    // Each object in the lyric array goes to LyricLoadLambda mode 5. A missing
                    // array leaves lines empty, and currentLine then becomes null.
                    forEachObjectIndexed(lyricArray, LyricLoadLambda(lyricView, 5))
                }
                lyricView.currentLineIndex = 0
                lyricView.currentLine = lines.getOrNull(0)
                lyricView.scrollTo(0, 0)
                lyricView.invalidate()

                //歌詞の再生開始
                val playingLyricView = playerFragment.binding.karaokeLyricView
                if (!playingLyricView.isPlaying) {
                    playingLyricView.isPlaying = true
                    // The start time is backdated by elapsedMs, which was reset to 0 above, so the
                    // frame loop counts from now.
                    playingLyricView.startUptimeMs = SystemClock.uptimeMillis() - playingLyricView.elapsedMs
                    playingLyricView.postOnAnimation(playingLyricView.frameRunnable)
                }

                //歌詞情報
                playerFragment.binding.mediaController.setCurrentSong(music.name)
                playerFragment.binding.mediaController.setDurationMs(realDuration)

                CrashlyticsLogger.log("downloadKaraokeFiles mediaController.playPause true")
                playerFragment.binding.mediaController.playPause(true)

                KaraokeSession.isPlaying = true
                // Only the first song of a session posts the shown flag and reveals the lyric
                // view. Later songs find playingMusic already set.
                if (KaraokeSession.playingMusic == null) {
                    playerFragment.mediaViewModel.isKaraokeShown.postValue(true)
                    playerFragment.binding.karaokeLyricView.visibility = View.VISIBLE
                }
                KaraokeSession.playingMusic = music
                playerFragment.onMusicPlayStateChanged(music, true) //再生の先行反映

                CrashlyticsLogger.log(
                    StringBuilder().run {
                        append("downloadKaraokeFiles onSuccess karaokeData id:${music.id} name:${music.name}")
                        append(" duration:${playerFragment.audioDubber.duration}")
                        append(" realDuration:$realDuration")
                    }.toString()
                )
                // Logs each file's size, tagged by its position: bgm, melody, then lyric.
                karaokeFiles.forEachIndexed { index, kf ->
                    val kind = when (index) {
                        0 -> "bgm"
                        1 -> "melody"
                        2 -> "lyric"
                        else -> ""
                    }
                    CrashlyticsLogger.log("downloadKaraokeFiles onSuccess karaokeFile kind:$kind size:${kf.length()}")
                }

            }
        }
        // This runs whether or not playback started, freeing the marker held for this id.
        if (KaraokeSession.downloadingMusicId == (music as Karaoke.Music).id) {
            KaraokeSession.downloadingMusicId = -1
        }
    }

    override fun onError(error: ApiError) {
        // A late error for a music that is no longer being downloaded is ignored silently.
        if (KaraokeSession.downloadingMusicId == (music as Karaoke.Music).id) {
            playerFragment.showErrorToast(playerFragment.getString(R.string.karaoke_prepare_failed))
            playerFragment.dispatchFragmentEvent(KaraokeSession.downloadingMusicId)
            KaraokeSession.downloadingMusicId = -1
        }
    }
}
