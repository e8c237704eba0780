package tv.quasalia.android

import android.content.Context
import android.content.Intent
import tv.quasalia.media.Session
import tv.quasalia.media.base.Timebase
import tv.quasalia.media.frame.store.ImageRawVideo

/**
 * The editor's starts of other screens: the recorder by its own builder (MovieRecorder2Activity.newIntent);
 * the material import and the image importer, left out of the build, by class name with the extras their
 * own builders put, until they compile: MaterialImportActivity's plain intent and
 * ImageImporterActivity.createChapterEditIntent.
 */
internal object MovieEditorStarts {
    fun recorder(ctx: Context, start: Long, camera: Int, quality: Int): Intent =
        MovieRecorder2Activity.newIntent(ctx, start, camera, quality)

    fun materialImport(ctx: Context): Intent =
        Intent().setClassName(ctx, "tv.quasalia.android.moviemaker.MaterialImportActivity")

    fun imageChapterEdit(ctx: Context, video: ImageRawVideo, chapterIndex: Int): Intent {
        val intent = Intent().setClassName(ctx, "tv.quasalia.android.ImageImporterActivity")
            .putExtra("file", video.bitmapSource)
            .putExtra("duration", Timebase.getMillisecondsFromDuration(video.videoDuration))
            .putExtra("start", Session.getDurationMicrosUntil(chapterIndex))
            .putExtra("chapter_edit", chapterIndex)
            .putExtra("should_recover", true)
            .putExtra("scaling", video.scaling)
        video.center?.apply {
            intent.putExtra("center_x", x)
            intent.putExtra("center_y", y)
        }
        return intent
    }
}
