/*
 * Base for cancellable actions; callback stays null until setCallback assigns one, so subclasses
 * see null until then.
 */
package app.core;

public abstract class BaseAction {

    protected TaskCallback callback = null;

    public abstract void execute();

    public void setCallback(final TaskCallback callback) {
        this.callback = callback;
    }

    public abstract void cancel();

}
