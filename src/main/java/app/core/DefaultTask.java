/*
 * A TaskCallback built only through create(), which pairs it with the action from
 * ActionFactory.defaultAction().
 */
package app.core;

public class DefaultTask extends TaskCallback {

    private DefaultTask(BaseAction baseAction) {
        super(baseAction);
    }

    public static DefaultTask create() {
        return new DefaultTask(ActionFactory.defaultAction());
    }
}
