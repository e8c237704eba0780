/*
 * Progress record that links a source and a target with a kind and a name. Position and duration
 * start at zero and both flags start false, all public so they can be updated.
 */
package unnamed;

public final class TrackState {
   public final ProgressListener kind;
   public final String name;
   public final TaggedHolder source;
   public final SelectionKey target;
   public long position;
   public long duration;
   public boolean started;
   public boolean finished;

   public TrackState(TaggedHolder source, SelectionKey target, ProgressListener kind, String name) {
      this.source = source;
      this.target = target;
      this.kind = kind;
      this.name = name;
      this.position = 0L;
      this.duration = 0L;
      this.started = false;
      this.finished = false;
   }
}
