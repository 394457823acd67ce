package app.api;

/**
 * Waits its offset, then reports to one fake server.
 */
class ShuffleWorker extends Thread {

    final int offset;
    final String node;

    ShuffleWorker(int offset, String node) {
        this.offset = offset;
        this.node = node;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(offset);
        } catch (InterruptedException e) {
            return;
        }
        ApiRequests.reportCcp(node);
    }
}
