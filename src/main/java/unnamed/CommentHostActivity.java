package unnamed;

/**
 * A screen that hosts the live comment bar with its live app panel (LiveCommentBarBinding's side
 * button, Liveapp mode): the tap opens or closes that panel.
 */
public interface CommentHostActivity {
    void toggleCommentPanel();
}
