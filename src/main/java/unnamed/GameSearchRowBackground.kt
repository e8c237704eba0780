package unnamed

import tv.quasalia.util.dp

/**
 * The game title list's search row background (SwitchLambda4's last kind, which GameTitleAdapter
 * hands the row's binding; SwitchLambda4 is left out): 18dp corners in the row colour.
 */
class GameSearchRowBackground(private val binding: GameSearchItemBinding) : (BgModel) -> Any? {
    override fun invoke(model: BgModel): Any? {
        model.radius = 18.dp
        model.applyColor(binding.root.context.resources.getColor(2131100522, null))
        return Unit
    }
}
