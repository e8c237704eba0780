package tv.quasalia.service.data.liveapp

/**
 * LiveApp用の userKind
 */
enum class LiveappUserKind(
    val key: String = "liver",
    val value: String,
    val browserHelpUrl: String
) {
    /**
     * 配信者
     */
    HOST(
        key = "liver",
        value = "1",
        browserHelpUrl = "https://liveapp.example/p/glarz3tc"
    ),

    /**
     * ゲスト
     */
    GUEST(
        key = "liver",
        value = "0",
        browserHelpUrl = "https://liveapp.example/p/2k0pt88s"
    );
}
