package tv.quasalia.android

import android.content.Context
import android.content.Intent
import tv.quasalia.android.moviemaker.MaterialImportActivity
import tv.quasalia.media.frame.store.ImageRawVideo

/**
 * The editor's starts of other screens: the recorder, left out of the build, by class name with
 * the extras of its own builder (MovieRecorder2Activity.newIntent), until it compiles; the
 * material import by its plain intent and the image importer's chapter edit by its own builder.
 */
internal object MovieEditorStarts {
    fun recorder(ctx: Context, start: Long, camera: Int, quality: Int): Intent =
        Intent().setClassName(ctx, "tv.quasalia.android.MovieRecorder2Activity")
            .putExtra("start", start).putExtra("camera", camera).putExtra("quality", quality)

    fun materialImport(ctx: Context): Intent = Intent(ctx, MaterialImportActivity::class.java)

    fun imageChapterEdit(ctx: Context, video: ImageRawVideo, chapterIndex: Int): Intent =
        ImageImporterActivity.createChapterEditIntent(ctx, video, chapterIndex)
}
