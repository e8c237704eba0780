package unnamed;

/**
 * Base of an EGL rendering context: EglHelper holds the EGL14 display, context and config. The
 * encoders (SplashBasedEncoder.setup) take one to share their input surface's context with it.
 */
public abstract class EglBase {
}
