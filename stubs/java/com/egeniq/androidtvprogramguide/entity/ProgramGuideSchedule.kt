// Stand-in for the TV program guide library's schedule entry, with the app's extra item and channel position.
package com.egeniq.androidtvprogramguide.entity

import java.time.Instant

data class ProgramGuideSchedule<T>(
    val id: Long,
    val startsAtMillis: Long,
    val endsAtMillis: Long,
    val isClickable: Boolean,
    val displayTitle: String?,
    val program: T?,
    val item: Any?,
    val position: Int,
    val channelId: String? = null
) {
    companion object {
        fun <T> createScheduleWithProgram(
            id: Long,
            startsAt: Instant,
            endsAt: Instant,
            isClickable: Boolean,
            displayTitle: String?,
            program: T,
            item: Any?,
            position: Int
        ): ProgramGuideSchedule<T> =
            ProgramGuideSchedule(id, startsAt.toEpochMilli(), endsAt.toEpochMilli(), isClickable, displayTitle, program, item, position)
    }
}
