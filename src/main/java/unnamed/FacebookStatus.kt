package unnamed

/** How a profile's Facebook account stands (ProfileSnsAccounts.facebookStatus). */
enum class FacebookStatus {
    Connected,
    Disconnected,
    NotSet
}
