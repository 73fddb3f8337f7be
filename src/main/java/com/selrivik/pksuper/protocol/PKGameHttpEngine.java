/*
 * Abstract base that runs HTTP POST tasks on a thread pool and tracks each by id until it ends.
 * post wraps the caller's handler in an interceptor, builds a task and submits it. submitTask
 * stores the task in the map before handing it to the pool. The interceptor drops the map entry
 * before forwarding success, cancel or exception callbacks.
 */
package com.selrivik.pksuper.protocol;

import com.selrivik.pksuper.protocol.utils.PKLog;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PKGameHttpEngine {
    private static final String TAG = PKGameHttpEngine.class.getSimpleName();
    ExecutorService httpThreadPool;
    /**
     * Live tasks keyed by task id; pool threads remove entries while callers add or cancel them,
     * hence the concurrent map.
     */
    ConcurrentHashMap<Integer, PKGameHttpEngineTask> tasks;

    protected PKGameHttpEngine(int threadPoolSize) {
        // Any size of 1 or less, including 0 or negative values, gets a single worker thread.
        if (threadPoolSize <= 1) {
            httpThreadPool = Executors.newSingleThreadExecutor();
        } else {
            httpThreadPool = Executors.newFixedThreadPool(threadPoolSize);
        }
        tasks = new ConcurrentHashMap<Integer, PKGameHttpEngineTask>();
    }

    public void shutdown() {
        if (httpThreadPool != null && !httpThreadPool.isShutdown()) {
            httpThreadPool.shutdown();
            // Nulling the pool makes isShutdown report true and submitTask refuse work; already
            // queued tasks still run, since shutdown (unlike shutdownNow) does not drop them.
            httpThreadPool = null;
            PKLog.d(TAG, "Destroy QLGameHttpEngine thread pool");
        }
    }

    public boolean isShutdown() {
        return httpThreadPool == null ? true : httpThreadPool.isShutdown();
    }

    protected int submitTask(PKGameHttpEngineTask task) {
        // -1 means the pool is gone; the task is then neither stored nor run.
        int currentTaskId = -1;
        if (httpThreadPool != null && !httpThreadPool.isShutdown()) {
            currentTaskId = task.getCurrentTaskId();
            tasks.put(currentTaskId, task);
            httpThreadPool.execute(task);
            PKLog.d(TAG, "Submit new task, id: " + currentTaskId);
        }
        return currentTaskId;
    }

    public void cancelTask(int taskId) {
        PKLog.d(TAG, "Cancel old task, id: " + taskId);
        PKGameHttpEngineTask task = tasks.remove(taskId);
        if (task != null && !task.isCancelledTask()) {
            task.cancel();
        }
    }

    protected int post(String url, PKGameHttpSignGenerator requestParams, PKGameHttpResponseHander handler) {
        // A null handler still gets an interceptor, so the map entry is removed even when no
        // caller callback exists.
        PKGameHttpResponseInterface pkghri = handler == null ? null : handler.getHttpResponseInterface();
        PKGameHttpEngineTask task = PKGameHttpEngineTask.createHttpPostEngineTask(url, requestParams, new HttpResponseInterceptor(pkghri));
        return submitTask(task);
    }

    /**
     * Runs on the pool thread. On each terminal callback the finished task is removed through
     * cancelTask before the caller hears of it. onSendRequest is only forwarded and leaves the map
     * untouched.
     */
    private class HttpResponseInterceptor implements PKGameHttpResponseInterface {
        private final PKGameHttpResponseInterface responseInterface;

        HttpResponseInterceptor(PKGameHttpResponseInterface responseInterface) {
            this.responseInterface = responseInterface;
        }

        @Override
        public void onSendRequest(int flag) {
            if (responseInterface != null) {
                responseInterface.onSendRequest(flag);
            }
        }

        @Override
        public void onResponseSuccess(int flag, String response) {
            cancelTask(flag);
            if (responseInterface != null) {
                responseInterface.onResponseSuccess(flag, response);
            }
        }

        @Override
        public void onCancel(int flag) {
            cancelTask(flag);
            if (responseInterface != null) {
                responseInterface.onCancel(flag);
            }
        }

        @Override
        public void onException(int flag, Exception ex) {
            cancelTask(flag);
            if (responseInterface != null) {
                responseInterface.onException(flag, ex);
            }
        }
    }
}
