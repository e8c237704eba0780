package tv.quasalia.widget

import tv.quasalia.service.data.User

/**
 * ProfileEditActivity's call forms on ProfileEditView (another version of the view) that cannot be
 * members beside the view's own: the listener's setter, the bound user (getViewUser) as a property,
 * and the bio text as the text editor hands it back (null: the bio is cleared).
 */
fun ProfileEditView.setProfileEditListener(listener: ProfileEditView.ProfileEditListener?) {
    profileEditListener = listener
}

val ProfileEditView.viewUser: User?
    get() = getViewUser()

fun ProfileEditView.setBioText(text: String?) {
    setBioText(text ?: "")
}
