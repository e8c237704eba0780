/*
 * A coroutine continuation that resumes the repository's fetch(false) call with the delivered
 * result.
 */
package unnamed;

public final class ResumeContinuation3 extends Continuation2 {

    public final ContractRepository repository;

    public Object result;

    public int label;

    public ResumeContinuation3(ContractRepository contractRepository, Continuation2 continuation2) {
        super(continuation2);
        this.repository = contractRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Follows the Kotlin state-machine convention of setting the top bit of label on
        // resumption.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.fetch(false, this);
        // The suspension marker passes through unchanged; any other result is boxed.
        return outcome == jb2.COROUTINE_SUSPENDED ? outcome : ResultBoxes.box(outcome);
    }
}
