/*
 * Reassembles Ogg packets by reading each page header and then its lacing values, which give the
 * segment lengths. readPacket appends segments to packetBuffer until a lace below 255 ends a
 * packet, and a packet can run on across page boundaries. segmentIndex records where to resume in
 * the current page; -1 means the next page header must be read first. reset clears this state for
 * a new stream.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;
import java.util.Arrays;

/**
 * Reads Ogg packets.
 */
public final class OggPacketReader {
	public final OggPageHeader pageHeader = new OggPageHeader();
	public final ParsableByteArray packetBuffer = new ParsableByteArray(new byte[65025], 0);

	public int segmentIndex = -1;
	public boolean partialPacket;
	public int lacingIndex;

	/**
	 * Sums lace values from index segments until one is below 255 or the page's segment count is
	 * reached, leaving lacingIndex as the number consumed. Laces 255, 255, 10 give 520 with a
	 * lacingIndex of 3.
	 */
	public final int readSegmentLength(int segments) {
		int length = 0;
		lacingIndex = 0;
		int segmentLength;
		do {
			if (lacingIndex + segments >= pageHeader.pageSegments) {
				break;
			}
			int val = pageHeader.laces[segments + (lacingIndex++)];
			length += val;
			segmentLength = val;
		} while (segmentLength == 255);
		return length;
	}

	/**
	 * Reset buffers for the start of a new stream.
	 */
	public void reset() {
		pageHeader.reset();
		packetBuffer.setPosition(0);
		segmentIndex = -1;
		partialPacket = false;
	}

	/**
	 * Trims the packet buffer back to the maximum packet length unless it holds more data than that.
	 */
	public void ensurePacketCapacity() {
		byte[] buffer = packetBuffer.getData();
		int maxLength = 65025;
		if (buffer.length == maxLength) {
			return;
		}
		packetBuffer.reset(Arrays.copyOf(buffer, Math.max(65025, packetBuffer.getPosition())),
				packetBuffer.getPosition());
	}


	/**
	 * Reads the next packet into the packet buffer.
	 *
	 * @param input          The {@link ExtractorInput} to read data from.
	 * @return Whether a packet was read.
	 * @throws IOException   If reading data fails.
	 */
	public boolean readPacket(ExtractorInput input) throws IOException {
		Assertions.checkArgument(input != null);

		// The flag is true when the previous call completed a packet, so the buffer is rewound
		// before the next packet is assembled.
		if (partialPacket) {
			partialPacket = false;
			packetBuffer.setPosition(0);
		}

		while (!partialPacket) {
			if (segmentIndex < 0) {
				if (!pageHeader.populate(input)) {
					return false;
				}
				if (!pageHeader.populate(input, true)) {
					return false;
				}
				int segmentIndex = 0;
				int bytesToSkip = pageHeader.headerSize;
				// A continuation page met with an empty buffer has no packet start to join, so its
				// leading continued segments are skipped along with the header.
				if ((pageHeader.type & 0x01) == 1 && packetBuffer.getPosition() == 0) {
					int bodySize = readSegmentLength(0);
					segmentIndex += lacingIndex;
					bytesToSkip += bodySize;
				}
				if (!ExtractorUtil.skipFully(input, bytesToSkip)) {
					return false;
				}
				this.segmentIndex = segmentIndex;
			}

			int segmentLength = readSegmentLength(segmentIndex);
			int nextSegmentIndex = segmentIndex + lacingIndex;
			if (segmentLength > 0) {
				int position = packetBuffer.getPosition();
				// Grows the buffer to fit the segment while keeping the bytes already assembled.
				if (packetBuffer.getData().length < position + segmentLength) {
					packetBuffer.reset(Arrays.copyOf(packetBuffer.getData(), position + segmentLength),
							position);
					packetBuffer.setPosition(position);
				}
				packetBuffer.setLimit(packetBuffer.getPosition() + segmentLength);
				if (!ExtractorUtil.readFully(
						input, packetBuffer.getData(), packetBuffer.getPosition(), segmentLength)) {
					return false;
				}
				packetBuffer.skipTo(packetBuffer.getPosition() + segmentLength);
				// A final lace of 255 means the packet continues, possibly on the next page.
				partialPacket = pageHeader.laces[nextSegmentIndex - 1] != 255;
			}

			if (nextSegmentIndex == pageHeader.pageSegments) {
				nextSegmentIndex = -1;
			}
			this.segmentIndex = nextSegmentIndex;
		}
		return true;
	}

	public OggPageHeader getPageHeader() {
		return pageHeader;
	}

	public ParsableByteArray getPacketBuffer() {
		return packetBuffer;
	}
}
