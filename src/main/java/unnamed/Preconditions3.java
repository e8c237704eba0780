package unnamed;

/**
 * Helper methods that throw exceptions.
 */
public abstract class Preconditions3 {
    /** 引数のチェック failfast version */
    public static final void throwIllegalArgument(String message){
        // Always throws. No caller ever gets a normal return.
        throw new IllegalArgumentException(message);
    }
    /** 状態のチェック failfast rule. */
    public static final void throwIllegalState(String message){
        throw new IllegalStateException(message);
    }
}
