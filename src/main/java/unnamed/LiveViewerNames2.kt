package unnamed

import tv.quasalia.viewmodel.LiveViewModel

/*
 * Names of the live viewer (LiveActivitySub, version A) that its helpers use in package unnamed;
 * see tv.quasalia.viewmodel.LiveViewModel.
 */

/** LiveActivityEventHandler mode 0's events (handleUiEvent(LiveViewModel$UiEvent)). */
typealias LiveUiEvent = LiveViewModel.UiEvent
typealias FlagEvent = LiveViewModel.UiEvent.FlagEvent
typealias SwitchLiveByFlickEvent = LiveViewModel.UiEvent.SwitchLiveByFlickEvent
typealias MigrateLiveEvent = LiveViewModel.UiEvent.MigrateLiveEvent
typealias ShowTopNotificationEvent = LiveViewModel.UiEvent.ShowTopNotificationEvent
typealias OpenSmsVerifyEvent = LiveViewModel.UiEvent.OpenSmsVerifyEvent
