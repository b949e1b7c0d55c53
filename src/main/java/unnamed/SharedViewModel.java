package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model shared by the fragments of one activity; it lives as long as the activity.
 */
public class SharedViewModel extends ViewModel {
}
