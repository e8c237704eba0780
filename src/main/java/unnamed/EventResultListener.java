package unnamed;

/**
 * Marker interface that adds no members to ComposeContent.
 */
public interface EventResultListener extends ComposeContent {

}
