/*
 * Worker body for one request: it runs queued tasks in order until the queue is empty or the
 * request is canceled, and tells the listener around each task.
 */
package app.image;

class RequestDispatcher implements Runnable {
    final ImageRequest request;

    RequestDispatcher(ImageRequest request) {
        this.request = request;
    }

    public void run() {
        try {
            while (!request.canceled) {
                // Tasks added through enqueue while an earlier task runs are picked up by later
                // polls.
                tasks.Task task = request.queue.poll();
                if (task == null) {
                    break;
                }
                if (request.listener != null) {
                    request.listener.onTaskStarted(task.getName(), request);
                }
                task.execute(request);
                if (request.listener != null) {
                    request.listener.onTaskFinished(task.getName(), request);
                }
            }

            if (request.canceled) {
                request.fail(1003, "canceled",  null);
            }
        } catch (Throwable e) {
            // Any throwable from a task fails the request with code 2000; the listener then gets
            // "exception" as the finished task name.
            request.fail(2000, e.getMessage(), e);
            if (request.listener != null) {
                request.listener.onTaskFinished("exception", request);
            }
        }
    }
}
