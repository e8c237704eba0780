package unnamed

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Objects
import org.json.JSONArray
import tv.quasalia.service.data.GameMaker
import tv.quasalia.service.data.GameTitle

/**
 * The game titles a user chose before, kept as JSON in the app preferences (select_game_history): the game select
 * view model's parser (the first commit's VariantHolder kind 24, a merge that stays out of the build).
 */
class SavedGameTitles {
    private val adapter: JsonAdapter<List<GameTitle>> = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(Types.newParameterizedType(List::class.java, GameTitle::class.java))

    private fun stored(context: Context): String =
        AppPreferences.getInstance(context).selectGameHistory.getStringPreference(AppPreferences.PROPERTIES[55])

    private fun store(context: Context, list: List<GameTitle>) =
        AppPreferences.getInstance(context).selectGameHistory.setStringPreference(AppPreferences.PROPERTIES[55], adapter.toJson(list))

    /** Puts [title] in place of the saved title with its id (an unknown title is not added); an empty title changes nothing. */
    fun replaceSavedTitle(context: Context, title: GameTitle) {
        if (title.isEmpty()) return
        val list = ArrayList(parseGameTitles(stored(context)))
        val idx = list.indexOfFirst { it.gameTitleId == title.gameTitleId }
        if (idx != -1) list[idx] = title
        store(context, list)
    }

    /** Drops the first saved title with [id] and answers the list as stored. */
    fun removeSavedTitle(context: Context, id: Int): ArrayList<GameTitle> {
        val list = ArrayList(parseGameTitles(stored(context)))
        list.firstOrNull { it.gameTitleId == id }?.let { list.remove(it) }
        store(context, list)
        return list
    }

    /** The titles in [s] (empty for an empty string); JSON the adapter cannot read is read field by field. */
    fun parseGameTitles(s: String): List<GameTitle> {
        if (s.isEmpty()) return emptyList()
        val parsed: List<GameTitle>? = try {
            adapter.fromJson(s)
        } catch (e: Throwable) {
            val array = JSONArray(s)
            val list = ArrayList<GameTitle>()
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i) ?: continue
                val maker = obj.optJSONObject("gameMaker")?.let {
                    GameMaker(it.optInt("gameMakerId"), Objects.requireNonNull(it.optString("name")), it.optString("imageUrl"))
                }
                list.add(GameTitle(obj.optInt("gameTitleId"), obj.optString("name"), obj.optString("copyright"),
                    obj.optBoolean("giftEnabled"), obj.optString("imageUrl"), maker))
            }
            list
        }
        return parsed ?: emptyList()
    }
}
