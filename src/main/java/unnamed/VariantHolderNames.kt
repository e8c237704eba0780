package unnamed

import androidx.appcompat.view.menu.MenuBuilder

/**
 * appcompat's MenuBuilder.Callback under the names VariantHolder (a toolbar action bar's menu
 * callback, R8-merged) gives its members: the menu mode change opens or closes the options panel.
 */
interface MenuCallback : MenuBuilder.Callback {
    fun openOptionsPanel(popup: MenuBuilder)

    override fun onMenuModeChange(menu: MenuBuilder) = openOptionsPanel(menu)
}
