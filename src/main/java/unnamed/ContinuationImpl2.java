/*
 * Resumption state for RoomRepository.fetch: invokeSuspend stores the resumed value, sets the top
 * bit of label while keeping its lower bits, and calls fetch again with this object.
 */
package unnamed;

public final class ContinuationImpl2 extends Continuation2 {
    public Object result;
    public int label;
    public final RoomRepository repository;

    public ContinuationImpl2(RoomRepository roomRepository, Continuation2 continuation) {
        super(continuation);
        this.repository = roomRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return RoomRepository.fetch(this.repository, this);
    }
}
