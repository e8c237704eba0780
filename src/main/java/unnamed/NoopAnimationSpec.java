package unnamed;

/**
 * Declares nothing of its own; all behaviour comes from BaseAnimationSpec.
 */
public final class NoopAnimationSpec extends BaseAnimationSpec {
}
