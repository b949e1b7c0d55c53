package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;
import java.util.logging.Level;

import javax.annotation.CheckForNull;

/**
 * Holds {@link Runnable}s with their executors until {@link #drainQueue()} runs them
 * in the order they were added; tasks added afterwards run immediately.
 * 
 */
@Beta
@ReviewedAnnotation
@ImmutableAnnotation
public final class CallbackQueue {
  public static final LoggerFacade LOGGER = new LoggerFacade(CallbackQueue.class);

  public static void executeSafely(Runnable runnable, Executor executor) {
    try {
      executor.execute(runnable);
    } catch (Exception e) {
      LOGGER.getLogger().log(
          Level.SEVERE,
          "RuntimeException while executing runnable " + runnable + " with executor " + executor,
          e);
    }
  }

  public static final class CallbackNode {
    public final Runnable task;
    public final Executor executor;
    @CheckForNull
    public CallbackNode next;    //semantic of next is dependent on the state of queue

    public CallbackNode(Runnable task, Executor executor, @CheckForNull CallbackNode next) {
      this.task = task;
      this.executor = executor;
      this.next = next;
    }
  }

  @CheckForNull
  @Guarded("this")
  public CallbackNode head;
  @Guarded("this")
  public boolean executed;

  /** Enqueues a task to be executed. */
  public void add(Runnable task, Executor executor) {
    // pre-condition
    Preconditions.checkNotNull(task, "Runnable was null.");
    Preconditions.checkNotNull(executor, "Executor was null.");

    // if callbacks has not already been invoked, queue task up
    synchronized (this) {
      if (!executed) {
        head = new CallbackNode(task, executor, head);  // not head.next ==> head pointing --> previous node
        return;
      }
    }

    executeSafely(task, executor);
  }
  /**
   * Dispatches all listeners enqueued prior to when this method is called.
   */
  public void drainQueue() {
    CallbackNode list;
    synchronized (this) {
      if (executed) {
        return;
      }
      executed = true;
      list = head;
      head = null;
    }

    // Reverse the chain so the callbacks run in the order they were added.
    CallbackNode cursor = null;
    for (CallbackNode node = list, next; node != null; node = next) {
      next = node.next;
      node.next = cursor;
      cursor = node;
    }

    // Execute the chain of callbacks starting at cursor.
    while (cursor != null) {
      CallbackNode current = cursor;
      cursor = cursor.next;
      executeSafely(current.task, current.executor);
    }
  }
}
