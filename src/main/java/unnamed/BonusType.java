package unnamed;

/**
 * The kind of a bonus the app grants. LiveEngagementBonus parcels it by name.
 */
public enum BonusType {
    LOGIN,
    LIVE_VIEWING,
    LIVE_PROMOTE
}
