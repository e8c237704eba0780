package unnamed

/**
 * The SNS accounts a user can link (AccountActivity's buttons, SocialLoginActivity's log-ins, in
 * this order). [key] is the service's name in the API's oauth paths and answers.
 */
enum class AccountService2(val displayName: String) {
    TWITTER("Twitter"),
    FACEBOOK("Facebook"),
    GOOGLE("Google"),
    LINE("LINE");

    fun key(): String = name.lowercase()
}
