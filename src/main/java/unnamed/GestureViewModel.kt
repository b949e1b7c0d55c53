package unnamed

import androidx.lifecycle.ViewModel

class GestureViewModel : ViewModel()
