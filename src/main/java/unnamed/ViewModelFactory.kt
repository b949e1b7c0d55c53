package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return super.create(modelClass)
    }

    companion object {
        private val instance = ViewModelFactory()

        /** One factory serves every activity; each activity keeps its own view models. */
        @JvmStatic
        fun getInstance(context: Context): ViewModelFactory = instance
    }
}
