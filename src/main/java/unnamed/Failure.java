package unnamed;

/** The app's failure value (o64) under the name that its callers use; error and value are its payload. */
public final class Failure extends o64 {
    public final Object error;
    public final Object value;

    public Failure(Object error) {
        super(error);
        this.error = error;
        this.value = error;
    }
}
