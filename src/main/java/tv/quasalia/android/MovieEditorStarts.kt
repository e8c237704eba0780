package tv.quasalia.android

import android.content.Context
import android.content.Intent
import tv.quasalia.android.moviemaker.MaterialImportActivity
import tv.quasalia.media.frame.store.ImageRawVideo

/**
 * The editor's starts of other screens, each by its own builder: the recorder
 * (MovieRecorder2Activity.newIntent), the material import by its plain intent and the image
 * importer's chapter edit (ImageImporterActivity.createChapterEditIntent).
 */
internal object MovieEditorStarts {
    fun recorder(ctx: Context, start: Long, camera: Int, quality: Int): Intent =
        MovieRecorder2Activity.newIntent(ctx, start, camera, quality)

    fun materialImport(ctx: Context): Intent = Intent(ctx, MaterialImportActivity::class.java)

    fun imageChapterEdit(ctx: Context, video: ImageRawVideo, chapterIndex: Int): Intent =
        ImageImporterActivity.createChapterEditIntent(ctx, video, chapterIndex)
}
