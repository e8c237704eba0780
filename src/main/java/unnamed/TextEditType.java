package unnamed;

/** What TextEditActivity edits: a user's profile bio or a fanclub's profile. */
public enum TextEditType {
    ProfileBio,
    FanclubProfile
}
