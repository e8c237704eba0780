package common

/**
 * The app's settings that its screens read by name: webBaseUrl is the web site's address, under
 * which a user's profile page is /u/<id> (the address the my page's share button copies).
 */
object AppConfig {
    @JvmStatic
    fun webBaseUrl(): String = "https://app.example"
}
