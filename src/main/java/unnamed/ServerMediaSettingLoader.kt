package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.quasalia.service.data.movie.SimpleEvent
import tv.quasalia.viewmodel.fullscreenmovie.ServerMediaViewModel

/** Written from its caller (in no file of the tree): ServerMediaViewModel's load of the movie's settings (GET /v5/movie/{secret}/setting); a failure shows the error view. */
suspend fun loadServerMediaSetting(context: Context, viewModel: ServerMediaViewModel) = withContext(Dispatchers.IO) {
    val json = try {
        ApiClient2(context).getMovieSetting(viewModel.serverMediaObject.secret) ?: return@withContext
    } catch (e: Exception) {
        viewModel.descriptionFlag.postValue(true)
        return@withContext
    }
    viewModel.description.postValue(json.optString("title"))
    json.optJSONObject("event")?.let { viewModel.event = SimpleEvent(it.optLong("id"), it.optString("title")) }
    val visibility = json.optInt("visibility")
    viewModel.visibility.postValue(MovieVisibility.entries.firstOrNull { it.code == visibility } ?: MovieVisibility.PUBLIC)
    viewModel.alreadyPublished = json.optBoolean("is_published")
    viewModel.isUploading.value = viewModel.alreadyPublished
    // Cleared once every field is posted (as the other version's UiEventCollector kind 23 clears its loadError).
    viewModel.descriptionFlag.postValue(false)
}
