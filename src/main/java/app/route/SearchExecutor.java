/*
 * Wraps a thread pool sized from the processor count: core threads equal to the processors, a
 * maximum of twice that, and a one-second keep-alive. Because the LinkedBlockingQueue is
 * unbounded, tasks wait in it rather than start threads beyond the core count.
 */
package app.route;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SearchExecutor {
    public ExecutorService executor = null;
    public BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
    public static volatile SearchExecutor instance;

    public SearchExecutor() {
        super();
        int processors = Runtime.getRuntime().availableProcessors();
        TimeUnit unit = TimeUnit.SECONDS;
        this.executor = new ThreadPoolExecutor(processors, (processors * 2), 1, unit, this.workQueue, new ThreadPoolExecutor.AbortPolicy());
    }
}
