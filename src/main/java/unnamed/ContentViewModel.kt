package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnotec.androidx.videoplayer.models.HomeContentGroup

/**
 * State of a detail screen shared by its fragments: whether it takes input, the focused item
 * count, the picked season and the season rows of episodes.
 */
class ContentViewModel : ViewModel() {
    private val enabled = MutableLiveData(true)
    private val counter = MutableLiveData(-1)
    val selectedPosition = MutableLiveData<Int>()
    val groups = MutableLiveData<List<HomeContentGroup>>()
    var groupsType: String = ""
        private set

    fun getEnabledState(): LiveData<Boolean> = enabled

    fun getItemCounter(): LiveData<Int> = counter

    fun selectPosition(position: Int) {
        selectedPosition.value = position
    }

    fun setGroups(groups: List<HomeContentGroup>, type: String) {
        groupsType = type
        this.groups.value = groups
    }
}
