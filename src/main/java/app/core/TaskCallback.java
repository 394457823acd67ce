package app.core;

/**
 * Binds itself to its action, so the action can reach it through its callback field.
 */
public class TaskCallback {

    public TaskCallback(BaseAction action) {
        action.setCallback(this);
    }
}
