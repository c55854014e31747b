// Stand-in for the app's background executor holder (short name d.s0_2): one worker thread, field b.
package d;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class s0_2 {
    public final int kind;
    public final ThreadPoolExecutor b = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());

    public s0_2(int kind) {
        this.kind = kind;
    }
}
