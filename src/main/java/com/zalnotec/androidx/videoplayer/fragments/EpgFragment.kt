/*
 * Shows live channels and their program listings in a TV program guide. When the view is created,
 * populateGuide turns each channel into a SimpleChannel and each EPG entry into a schedule under
 * the channel's stream id, converting millisecond times to UTC. It then hands the data to the base
 * guide for the current date and switches the guide to its content state. About a second later it
 * scrolls to the first channel. Selections and clicks go to the optional ScheduleListener, and a
 * click also passes the schedule back through updateProgram.
 */
package com.zalnotec.androidx.videoplayer.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.egeniq.androidtvprogramguide.ProgramGuideFragment
import com.zalnotec.androidx.videoplayer.models.EPGModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import java.time.Instant
import java.time.LocalDate
import com.egeniq.androidtvprogramguide.entity.ProgramGuideChannel
import com.egeniq.androidtvprogramguide.entity.ProgramGuideSchedule
import kotlin.random.Random
import java.time.ZoneOffset
import java.time.ZonedDateTime

// Both parameters have defaults, so the system can rebuild the fragment with no arguments; the
// rebuilt guide stays empty until its parent puts a new one in its place.
class EpgFragment(channelArrayList: List<LiveChannelWithEpgModel> = emptyList(), epgInterFace: ScheduleListener? = null) :
    ProgramGuideFragment<EpgFragment.SimpleProgram>() {
    /**
     * channels is read only in onViewCreated, so assigning a new list after the view exists does
     * not redraw the guide.
     */
    var channels=channelArrayList
     var listener = epgInterFace

    companion object {
        private val TAG = EpgFragment::class.java.name
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateGuide(channels)
    }


    /**
     * Wraps one EPG entry as a clickable schedule: uid 42 gives schedule id 42 and program id
     * "42". With no entry, the schedule id is -1 and the program id is empty.
     */
    public fun createProgram(scheduleName: String, startTime: ZonedDateTime, endTime: ZonedDateTime, sc: EPGModel? =null, channelPos:Int): ProgramGuideSchedule<SimpleProgram> {
        return ProgramGuideSchedule.createScheduleWithProgram(
            sc?.uid ?: -1L,
            startTime.toInstant(),
            endTime.toInstant(),
            true,
            scheduleName,
            SimpleProgram(
                id = sc?.uid?.toString() ?: "",
                description = "",
                metadata = "",
                channelPos = channelPos
            ),
            sc,
            channelPos
        )
    }

    override fun requestRefresh() {
        requestingProgramGuideFor(currentDate)
    }

    override fun onScheduleSelected(programGuideSchedule: ProgramGuideSchedule<SimpleProgram>?) {
         listener?.onProgramSelected(programGuideSchedule)
    }

    /**
     * Picks a random time between the two given times, in UTC.
     */
    private fun randomTimeBetween(min: ZonedDateTime, max: ZonedDateTime): ZonedDateTime {
        return ZonedDateTime.ofInstant(
            Instant.ofEpochSecond(Random.nextLong(min.toEpochSecond(), max.toEpochSecond()))
        , ZoneOffset.UTC)
    }


    private fun populateGuide(channelArrayList: List<LiveChannelWithEpgModel>) {
        val channels = ArrayList<SimpleChannel>(channelArrayList.size)
        val programs = HashMap<String, ArrayList<ProgramGuideSchedule<SimpleProgram>>>(channelArrayList.size)
        // index is the channel's position in the input list and becomes channelPos for every
        // program on that channel.
        channelArrayList.forEachIndexed { index, stream ->
            val channel = SimpleChannel(
                id = stream.liveTVModel.stream_id,
                name = SpannedString(stream.liveTVModel.name),
                imageUrl = stream.liveTVModel.stream_icon
            )
            // Every channel gets a list, so a null epg_list leaves an empty row rather than a
            // missing key. A repeated stream_id replaces the earlier list, but both channels are
            // still added.
            programs[channel.id] = ArrayList<ProgramGuideSchedule<SimpleProgram>>()
           stream.epg_list?.forEach {
               // EPG times are in milliseconds, and integer division drops the fraction, so
               // 1700000000999 becomes second 1700000000.
               val endDate: ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(it.end_time / 1000), ZoneOffset.UTC)
                val startDate: ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(it.start_time / 1000), ZoneOffset.UTC)
                programs[channel.id]?.add(createProgram(it.programme_title, startDate, endDate, it, index))
            }
            channels.add(channel)
        }

        // With no channels, setData and setState are skipped, and the guide stays in whatever
        // state the base fragment set.
        if (channels.isEmpty()) {
            return
        }

        setData(channels, programs, currentDate)
        setState(ProgramGuideFragment.State.Content)

        val fragment = this
        // The scroll is posted with a one-second delay on the current thread's looper. channels[0]
        // cannot fail here because an empty list has already returned.
        Handler().postDelayed(
            {
                fragment.scrollToChannelWithId(channelId = channels[0].id)
            }, 1000
        )
    }

    /**
     * The listener is told first. After that, a schedule with a program is copied with its own
     * channel id and sent to updateProgram.
     */
    override fun onScheduleClicked(programGuideSchedule: ProgramGuideSchedule<SimpleProgram>) {
         listener?.onScheduleLoaded(programGuideSchedule)
        val program = programGuideSchedule.program
        if (program == null){
            "Unable to open schedule: $program"
        } else {
            programGuideSchedule.isClickable
            updateProgram(
                programGuideSchedule.copy(channelId = programGuideSchedule.channelId)
            )
        }
    }

    /**
     * Returning false keeps the base guide's top menu hidden.
     */
    override fun isTopMenuVisible(): Boolean {
        return false
    }

    @SuppressLint("CheckResult")
    override fun requestingProgramGuideFor(localDate: LocalDate) {
    }

    data class SimpleChannel(override val id: String, override val name: Spanned?, override val imageUrl: String?) : ProgramGuideChannel

    /**
     * channelPos lets listeners map a schedule back to its channel's position in the list passed
     * to the constructor.
     */
    data class SimpleProgram(val id: String,val description:String, val metadata: String, val channelPos: Int)

    /**
     * onProgramSelected may receive null from the guide. onScheduleLoaded is called only from a
     * click, with a non-null schedule.
     */
    interface ScheduleListener{
        fun onProgramSelected( programGuideSchedule: ProgramGuideSchedule<SimpleProgram>?)
        fun onScheduleLoaded(programGuideSchedule: ProgramGuideSchedule<SimpleProgram>)
    }

}
