package unnamed

import android.os.Bundle

/**
 * Builder of kind 3 that stores the sampling frequency, buffer size and duration in a [Bundle].
 */
class RecordingRequest : Builder<RecordingRequest>() {
    /**
     * toBundle returns this same Bundle, so later with calls change a bundle already handed out.
     */
    private val extras: Bundle = Bundle()

    override fun self(): RecordingRequest {
        return this
    }

    override fun getKind(): Int {
        return 3
    }

    override fun toBundle(): Bundle {
        return extras
    }

    fun withSamplingFrequencyHz(samplingFrequencyHz: Int): RecordingRequest {
        // Calling a setter again overwrites the earlier value under the same key.
        extras.putInt("KEY_FREQUENCY_HZ", samplingFrequencyHz)
        return this
    }

    /**
     * Sets the buffer size, in kB.
     */
    fun withBufferSizeKb(bufferSizeKb: Int): RecordingRequest {
        extras.putInt("KEY_SIZE_KB", bufferSizeKb)
        return this
    }

    fun withDurationMs(durationMs: Int): RecordingRequest {
        extras.putInt("KEY_DURATION_MS", durationMs)
        return this
    }


}
