package unnamed

import android.view.View
import androidx.lifecycle.ViewModel
import com.airbnb.epoxy.EpoxyModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject
import tv.quasalia.android.R
import tv.quasalia.service.data.GameTitlesResponse

/** The game select list's notice, shown when there are no saved titles (cell_select_game_empty). */
typealias GameMasterApplicationNoticeBindingModel_ = CellSelectGameEmptyModel

/**
 * The generated data-binding model of a game title row of the game select list (cell_search_game,
 * bound by SearchGameBinding): the title's image (138), name (229), the row's frame (45), the icon's
 * background for the image's placeholder and error (72, 90) and the row's tap (242).
 */
class GameTitleBindingModel_ : EpoxyModelBase() {
    var title: String? = null
    var imageUrl: String? = null
    var backgroundRes: Int = 0
    var titleBackgroundRes: Int = 0
    var iconBackgroundRes: Int = 0
    var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.cell_search_game

    override fun setDataBindingVariables(binding: DataBindingBase2) {
        binding.setVariable(138, imageUrl)
        binding.setVariable(229, title)
        binding.setVariable(45, backgroundRes)
        binding.setVariable(72, iconBackgroundRes)
        binding.setVariable(90, iconBackgroundRes)
        binding.setVariable(242, clickListener)
    }

    override fun setDataBindingVariables(binding: DataBindingBase2, previouslyBoundModel: EpoxyModel<*>) =
        setDataBindingVariables(binding)
}

/** The generated models' id setter as the controllers inline it (id(Number...)). */
fun EpoxyModel<*>.setIds(vararg ids: Number) {
    id(*ids)
}

/** Receives the game select list's events (GameSelectController's owner). */
interface GameSelectListener

/** The game select list's listener: the view model whose title a row's tap fetches. */
class GameSelectCallback(@JvmField val viewModel: ViewModel) : GameSelectListener

typealias GameSelectHandler = GameSelectCallback

/**
 * The answer callback of a game title request (/v4/game/titles/{id}): the answer's game_title goes
 * to [listener].onGameTitle, an API error to [listener].onError.
 */
fun GameTitleCallback(listener: GameTitleListener): ResultCallback6<JSONObject> = object : ResultCallback6<JSONObject> {
    override fun onSuccess(result: JSONObject) {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val response = moshi.adapter(GameTitlesResponse::class.java).fromJson(result.toString())
        if (response != null) listener.onGameTitle(response.gameTitle)
    }

    override fun onError(error: ApiError) {
        listener.onError(error)
    }
}

/**
 * The game select view model's holder, made with its kind (18); none of its members is called in
 * the tree (the saved titles go through the view model's parser, a VariantHolder of kind 24).
 */
class TypedHandler(@JvmField val kind: Int)
