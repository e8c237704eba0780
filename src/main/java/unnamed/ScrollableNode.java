/*
 * Node type extending gt that can apply a tk2 action, copy itself, give its name and reach its
 * parent.
 */
package unnamed;

public interface ScrollableNode
        extends gt {
    Object applyAction(tk2 action, Object data);
    ScrollableNode copyNode();
    AnnotationOwner getName();
    ScrollableNode parentNode();
}
