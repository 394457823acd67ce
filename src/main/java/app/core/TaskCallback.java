package app.core;

/**
 * Binds itself to its action, so the action can reach it through its callback field.
 */
public class TaskCallback {

    protected final BaseAction action;

    public TaskCallback(BaseAction action) {
        this.action = action;
        action.setCallback(this);
    }
}
