/*
 * Continuation that holds the resume state for RoomRepository.resumeFetch and calls back into it
 * when resumed.
 */
package unnamed;

public final class SuspendContinuation10 extends Continuation2 {

  public CoroutineState stateMachine;
  public Object result;
  public int label;
  public final RoomRepository owner;

  public SuspendContinuation10(final RoomRepository owner, final Continuation2 continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    this.result = o;
    // Sets the sign bit of label before handing this continuation back to resumeFetch.
    this.label |= Integer.MIN_VALUE;
    return RoomRepository.resumeFetch(this.owner, null, this);
  }
}
