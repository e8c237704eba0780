/*
 * Contract for producing a result from a suspend task and a resumable flow collector.
 */
package unnamed;

public interface ResultProducer {
    Object produce(SuspendTask2 task, ResumableFlowCollector resumableFlowCollector);
}
