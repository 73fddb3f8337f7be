/*
 * Runs HTTP requests on a thread pool and tracks each by id so it can be cancelled. Subclasses
 * call post, which wraps the caller's callbacks in an interceptor and passes a new POST task to
 * submitTask, which records it in the tasks map and executes it. When a task succeeds, fails or is
 * cancelled, the interceptor first removes it through cancelTask and then forwards the event to
 * the caller. After shutdown the pool reference is null and later submissions return -1.
 */
package com.tallevo.dxsuper.protocol;

import com.tallevo.dxsuper.protocol.utils.DxLog;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class DXGameHttpEngine {
    private static final String TAG = "DXGameHttpEngine";
    /**
     * Null after shutdown; submitTask and isShutdown both treat null as shut down.
     */
    ExecutorService httpThreadPool;
    /**
     * Tasks keyed by their id; entries leave only through cancelTask.
     */
    ConcurrentHashMap<Integer, DXGameHttpEngineTask> tasks;

    protected DXGameHttpEngine(int httpThreadCount) {
        // A count of 1, 0 or a negative number gives one worker thread; 4 gives a fixed pool of
        // four threads.
        if (httpThreadCount <= 1) {
            this.httpThreadPool = Executors.newSingleThreadExecutor();
        } else {
            this.httpThreadPool = Executors.newFixedThreadPool(httpThreadCount);
        }
        tasks = new ConcurrentHashMap<Integer, DXGameHttpEngineTask>();
    }

    public void shutdown() {
        if (httpThreadPool != null && !httpThreadPool.isShutdown()) {
            // Tasks already submitted still run; only new submissions are refused.
            httpThreadPool.shutdown();
            httpThreadPool = null;
            DxLog.d(TAG, "Destroy QLGameHttpEngine thread pool");
        }
    }

    public boolean isShutdown() {
        if (httpThreadPool == null) {
            return true;
        }
        return httpThreadPool.isShutdown();
    }


    protected int submitTask(DXGameHttpEngineTask task) {
        if (httpThreadPool != null && !httpThreadPool.isShutdown()) {
            final int taskId = task.getCurrentTaskId();
            tasks.put(taskId, task);
            httpThreadPool.execute(task);
            DxLog.d(TAG, "Submit new task, id: " + taskId);
            return taskId;
        }
        // The task was never executed, so none of its callbacks will fire.
        return -1;
    }

    public void cancelTask(int taskId) {
        DxLog.d(TAG, "Cancel old task, id: " + taskId);

        // Removing before cancelling makes a repeated call for the same id do nothing beyond the
        // log line.
        DXGameHttpEngineTask task = tasks.remove(taskId);
        if (task != null && !task.isCancelledTask()) {
            task.cancel();
        }
    }

    /**
     * With a null handler the interceptor forwards to nothing, but the task still runs and is
     * still removed from the map when it ends.
     */
    protected int post(String url, DXGameHttpSignGenerator signGenerator, DXGameHttpResponseHander responseHander) {
        DXGameHttpResponseInterface responseCallback = null;
        if (responseHander != null) {
            responseCallback = responseHander.getHttpResponseInterface();
        }
        return submitTask(DXGameHttpEngineTask.createHttpPostEngineTask(url, signGenerator, new HttpResponseInterceptor(responseCallback)));
    }

    // /////////////////////////////////////////////////////
    // inner class
    private class HttpResponseInterceptor implements DXGameHttpResponseInterface {
        private final DXGameHttpResponseInterface responseInterface;

        HttpResponseInterceptor(DXGameHttpResponseInterface responseInterface) {
            this.responseInterface = responseInterface;
        }

        @Override
        public void onSendRequest(int taskId) {
            if (responseInterface != null) {
                responseInterface.onSendRequest(taskId);
            }
        }

        @Override
        public void onResponseSuccess(int taskId, String res) {
            // On success cancelTask only drops the finished task from the map; the flag it sets
            // comes after reading has ended.
            cancelTask(taskId);
            if (responseInterface != null) {
                responseInterface.onResponseSuccess(taskId, res);
            }
        }

        @Override
        public void onCancel(int taskId) {
            cancelTask(taskId);
            if (responseInterface != null) {
                responseInterface.onCancel(taskId);
            }
        }

        @Override
        public void onException(int taskId, Exception error) {
            cancelTask(taskId);
            if (responseInterface != null) {
                responseInterface.onException(taskId, error);
            }
        }
    }
}
