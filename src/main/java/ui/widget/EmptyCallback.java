/*
 * Rating-dialog listener that does nothing on close; one shared instance serves every caller.
 */
package ui.widget;

import app.dialog.RatingDialog;

final class EmptyCallback implements RatingDialog.RatingListener {
    public static final EmptyCallback instance = new EmptyCallback();

    @Override
    public final void onClosed() {
    }
}
