package unnamed;

/** A style choice; Primary is the default (DefaultValues.defaultKind). */
public enum StyleKind {
    Primary
}
