/*
 * Lists external account services, each carrying a fixed integer id.
 */
package tv.quasalia.service.data

enum class UserServiceType(val id: Int) {
    Twitter(1), Facebook(2), Google(3), LineOld(4), Line(5), Apple(6)
}
