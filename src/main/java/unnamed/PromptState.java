package unnamed;

/** What the home screen prompts next (HomeFragment's prompt state). */
public interface PromptState {
}
