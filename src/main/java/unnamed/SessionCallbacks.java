/*
 * Declares five callbacks: reset, session creation, value submission, state binding and dispatch
 * by array type name.
 */
package unnamed;

public interface SessionCallbacks {
   void reset();

   SessionHandle createSession(ClassIdOwner owner);

   void submit(Object value);

   void bindState(ClassIdOwner owner, AnnotationOwner annotationOwner);

   void dispatch(ArrayTypeName typeName);
}
