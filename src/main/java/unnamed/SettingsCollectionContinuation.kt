/*
 * Three helpers, each passing one SettingsState and the CoroutineScopeHolder into objects handed
 * to f21.J or em.z. The primary helper passes a single ScopedTask, and the other two pass state
 * blocks.
 */
package unnamed

private suspend fun collectSettingsPrimary(viewModel: CoroutineScopeHolder, settings: SettingsState) {
    f21.J(ScopedTask(viewModel, settings, null, 13))
}

private suspend fun collectSettingsSecondary(viewModel: CoroutineScopeHolder, settings: SettingsState) {
    em.z(viewModel, StateBlock(settings, null, 1))
}

private suspend fun collectSettingsTertiary(viewModel: CoroutineScopeHolder, settings: SettingsState) {
    // stateCallback reaches em.z only through connector, and firstAction only through controller.
    val stateCallback = StateCallback(settings, 0)
    val firstAction = StateAction(settings, 0)
    val secondAction = StateAction(settings, 1)
    val termsRepository = TermsRepository(settings, 26)
    val connector = WebSocketConnector(stateCallback, 5)
    val controller = LiveBroadcastController(firstAction, 23)
    val tabActions = LocalTabSelectionActions(0)
    val holder = cia()
    em.z(viewModel, ng3(tabActions, holder, null, connector, termsRepository, secondAction, controller, null))
}
