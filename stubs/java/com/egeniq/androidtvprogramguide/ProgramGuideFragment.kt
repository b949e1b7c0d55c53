// Stand-in for the TV program guide library's fragment: keeps the channels, schedules, date and state it is given and lists each channel with its programme at the selected time.
package com.egeniq.androidtvprogramguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.egeniq.androidtvprogramguide.entity.ProgramGuideChannel
import com.egeniq.androidtvprogramguide.entity.ProgramGuideSchedule
import java.time.LocalDate
import java.time.ZoneOffset

abstract class ProgramGuideFragment<T> : Fragment() {

    sealed class State {
        object Loading : State()
        object Content : State()
        data class Error(val errorMessage: String?) : State()
    }

    var currentDate: LocalDate = LocalDate.now(ZoneOffset.UTC)
        private set
    private var state: State = State.Loading
    private var guideChannels: List<ProgramGuideChannel> = emptyList()
    private var schedules: Map<String, List<ProgramGuideSchedule<T>>> = emptyMap()
    private var selectedChannelId: String? = null

    private var rows: LinearLayout? = null

    abstract fun requestRefresh()

    abstract fun requestingProgramGuideFor(localDate: LocalDate)

    abstract fun onScheduleSelected(programGuideSchedule: ProgramGuideSchedule<T>?)

    abstract fun onScheduleClicked(programGuideSchedule: ProgramGuideSchedule<T>)

    abstract fun isTopMenuVisible(): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        rows = list
        render()
        return ScrollView(inflater.context).apply { addView(list) }
    }

    fun setData(
        newChannels: List<ProgramGuideChannel>,
        newChannelEntries: Map<String, List<ProgramGuideSchedule<T>>>,
        selectedDate: LocalDate
    ) {
        guideChannels = newChannels
        schedules = newChannelEntries
        currentDate = selectedDate
        render()
    }

    fun setState(state: State) {
        this.state = state
        render()
    }

    fun scrollToChannelWithId(channelId: String) {
        selectedChannelId = channelId
        val schedule = nowPlaying(channelId)
        onScheduleSelected(schedule)
    }

    fun updateProgram(schedule: ProgramGuideSchedule<T>) {
        val channelId = schedule.channelId ?: return
        schedules = schedules.mapValues { (id, list) ->
            if (id == channelId) list.map { if (it.id == schedule.id) schedule else it } else list
        }
        render()
    }

    private fun nowPlaying(channelId: String): ProgramGuideSchedule<T>? {
        val now = System.currentTimeMillis()
        return schedules[channelId]?.firstOrNull { it.startsAtMillis <= now && now < it.endsAtMillis }
    }

    private fun render() {
        val list = rows ?: return
        list.removeAllViews()
        if (state != State.Content) return
        for (channel in guideChannels) {
            val programme = nowPlaying(channel.id)?.displayTitle ?: ""
            list.addView(TextView(list.context).apply {
                text = "${channel.name ?: channel.id}  $programme"
                isFocusable = true
                setOnClickListener { nowPlaying(channel.id)?.let { onScheduleClicked(it) } }
            })
        }
    }
}
