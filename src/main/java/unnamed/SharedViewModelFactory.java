package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * Creates the activity's SharedViewModel with its no-argument constructor.
 */
public class SharedViewModelFactory extends ViewModelProvider.NewInstanceFactory {
}
