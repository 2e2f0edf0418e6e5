package app.auth.callback;

/**
 * Holds boolean flag constants.
 */
public final class BooleanFlags {
    public static final Boolean TRUE_FLAG = Boolean.TRUE;

    /**
     * Alias of TRUE_FLAG, so the default is always true.
     */
    public static final Boolean DEFAULT_FLAG = TRUE_FLAG;
}
