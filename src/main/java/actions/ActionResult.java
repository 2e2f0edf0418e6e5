package actions;

/**
 * The result of an action, as handed to an app.auth.phone.ResultCallback.
 */
public interface ActionResult {
}
