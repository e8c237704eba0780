package common

/**
 * JOIN: the signed-in user's stored session under the name the profile edit screen uses
 * (LoginUser.load(context)?.userId): unnamed.AuthTokenStore.
 */
typealias LoginUser = unnamed.AuthTokenStore
