package unnamed;

/** The prompt state that shows the entrance event (set by StateCheckLambda). */
public final class ShowEntranceEvent implements PromptState {
    public static final ShowEntranceEvent INSTANCE = new ShowEntranceEvent();

    private ShowEntranceEvent() {
    }
}
