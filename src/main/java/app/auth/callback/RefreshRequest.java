package app.auth.callback;

/**
 * A request whose operation completes once the token it waits for has arrived.
 */
public final class RefreshRequest {

    public final Operation operation;

    public RefreshRequest(Operation operation) {
        this.operation = operation;
    }

    public interface Operation {
        void complete();
    }
}
