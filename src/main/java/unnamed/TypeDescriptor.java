package unnamed;

/** A type as a receiver or value reports it; the files call no member of it through this name. */
public interface TypeDescriptor {
}
