package app.api;

import l.b_2;
import l.d_2;
import l.u;

/**
 * Both overloads do nothing, so whatever the call returns is discarded.
 */
final class EmptyCallback implements d_2<Void> {

    EmptyCallback() {
    }

    @Override
    public void a(b_2<Void> call, Throwable t) {
    }

    @Override
    public void a(b_2<Void> call, u<Void> response) {
    }

}
