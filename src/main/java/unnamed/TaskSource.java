/*
 * Supplies a Google Play services Task yielding a TaskResult.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskSource {
    Task<TaskResult> getTask();
}
