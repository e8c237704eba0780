package tv.quasalia.avatar.kit.config

/** Marker for avatar config values. */
interface Config
