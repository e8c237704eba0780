package unnamed

/**
 * The client of the bonus and login calls (EntranceActivity, the bonus rows of
 * tv.quasalia.service.bonus.Bonus, the login/bonus/sync repositories): the app's API client, which
 * is ApiClient2 under another name; tv.quasalia.service.ApiRequest stands for it until it extends
 * ApiClient2.
 */
typealias BonusApi = tv.quasalia.service.ApiRequest
