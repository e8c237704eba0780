/*
 * A value event carrying an avatar. Two events are equal exactly when their avatars are equal, the
 * hash code is the avatar's, and toString prints the avatar inside LoadAvatar(...).
 */
package unnamed;

public final class LoadAvatarEvent implements BackgroundImageSource {
    public final Avatar avatar;

    public LoadAvatarEvent(Avatar avatar) {
        this.avatar = avatar;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof LoadAvatarEvent && this.avatar.equals(((LoadAvatarEvent) other).avatar);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.avatar.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadAvatar(avatar=" + this.avatar + ")";
    }
}
