package app.sample;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * Base class for cue decoders that order queued input buffers by timestamp.
 */
abstract class SampleQueue implements SubtitleDecoder {
	/**
	 * Input buffer with a sequence number, so buffers that share a timestamp come out in the order
	 * they were queued.
	 */
	private static final class SampleBuffer extends SubtitleInputBuffer implements Comparable<SampleBuffer> {
		private long sequenceNumber;
		
		@Override
		public int compareTo(SampleBuffer o) {
			return compareByTimestamp(o);
		}
		
		public int compareByTimestamp(SampleBuffer otherBuffer) {
			// End-of-stream buffers sort after every other buffer, whatever their timestamps.
			if (isEndOfStream() != otherBuffer.isEndOfStream()) {
				// end-of-stream buffers are ordered last
				return isEndOfStream() ? 1 : -1;
			}
			// Equal timestamps fall back to queue order. For example, two buffers at 5000 us with
			// sequence numbers 3 and 4 come out as 3, then 4.
			long microSecondDiff = timeUs - otherBuffer.timeUs;
			if (microSecondDiff == 0) {
				microSecondDiff = sequenceNumber - otherBuffer.sequenceNumber;
				if (microSecondDiff == 0) {
					return 0;
				}
			}
			// Only the sign is returned, so casting the long difference to int cannot overflow.
			return microSecondDiff > 0 ? 1 : -1;
		}
	}
	
	private final ArrayDeque<SampleBuffer> freeBuffers;
	private final ArrayDeque<SubtitleOutputBuffer> outputBuffers;
	private final PriorityQueue<SampleBuffer> pendingBuffers;
	
	private SampleBuffer currentBuffer;
	private long currentPositionUs;
	private long nextSequence;
	
	public SampleQueue() {
		freeBuffers = new ArrayDeque<>();
		// Pool of ten input buffers. dequeueInputBuffer returns null once all ten are pending or
		// in use.
		for (int index = 0; index < 10; index++) {
			freeBuffers.add(new SampleBuffer());
		}
		outputBuffers = new ArrayDeque<>();
		// Two output buffers. Releasing one returns it to this pool through releaseOutputBuffer.
		for (int index = 0; index < 2; index++) {
			outputBuffers.add(new CallbackOutput(
					(buffer) -> releaseOutputBuffer((SubtitleOutputBuffer) buffer)));
		}
		pendingBuffers = new PriorityQueue<>();
	}
	
	private void recycleBuffer(SampleBuffer buffer) {
		buffer.clear();
		freeBuffers.add(buffer);
	}
	
	@Override
	public void setPositionUs(long positionUs) {
		currentPositionUs = positionUs;
	}
	
	@Override
	public void queueInputBuffer(SubtitleInputBuffer inputBuffer) {
		processInputBuffer((SubtitleInputBuffer) inputBuffer);
	}
	
	/**
	 * Flushes the current queue of buffers and start from scratch.
	 */
	@Override
	public void flush() {
		// Resets ordering and position, then returns every pending buffer and the one being filled
		// to the free pool.
		nextSequence = 0;
		currentPositionUs = 0;
		while (!pendingBuffers.isEmpty()) {
			recycleBuffer(Util.castNonNull(pendingBuffers.poll()));
		}
		SampleBuffer releaseBuffer = currentBuffer;
		if (releaseBuffer != null) {
			recycleBuffer(releaseBuffer);
			currentBuffer = null;
		}
	}
	
	/**
	 * Dequeues the next input {@link SubtitleInputBuffer} that should be filled for decoding.
	 */
	@Override
	public SubtitleInputBuffer dequeueInputBuffer() {
		// Only one input buffer may be out at a time. It must be queued before another is
		// dequeued.
		Assertions.checkState(currentBuffer == null);
		if (freeBuffers.isEmpty()) {
			return null;
		}
		currentBuffer = freeBuffers.pollFirst();
		return currentBuffer;
	}
	
	/**
	 * Dequeues the next decoder output buffer.
	 *
	 * @return The next decoder output buffer, or {@code null} if one is not available.
	 */
	@Override
	public SubtitleOutputBuffer dequeueOutputBuffer() {
		// With no free output buffer, nothing is decoded, so pending inputs stay queued.
		if (outputBuffers.isEmpty()) {
			return null;
		}
		// Due buffers are taken in timestamp order. A buffer that yields no cues is recycled and
		// the loop continues with the next one.
		while (!pendingBuffers.isEmpty()
				&& Util.castNonNull(pendingBuffers.peek()).timeUs
				<= currentPositionUs) {
			// Process pending buffers that are due at or before the current position.
			SampleBuffer next = Util.castNonNull(pendingBuffers.poll());
			if (next.isEndOfStream()) {
				SubtitleOutputBuffer outputBuffer =
						Util.castNonNull(outputBuffers.pollFirst());
				// end-of-stream flag
				outputBuffer.addFlag(4);
				recycleBuffer(next);
				return outputBuffer;
			}
			decode(next);
			if (hasOutput()) {
				Subtitle cues = getCues();
				SubtitleOutputBuffer outputBuffer =
						Util.castNonNull(outputBuffers.pollFirst());
				outputBuffer.setContent(
						next.timeUs,
						cues,
						Long.MAX_VALUE);
				recycleBuffer(next);
				return outputBuffer;
			}
			recycleBuffer(next);
		}
		return null;
	}
	
	/**
	 * Releases all resources used by the decoder.
	 */
	@Override
	public void release() {
		// Do nothing.
	}
	
	/**
	 * Takes an available output buffer, or {@code null} if there is none.
	 */
	protected final SubtitleOutputBuffer takeOutputBuffer() {
		return outputBuffers.pollFirst();
	}
	
	protected final long getPositionUs() {
		return currentPositionUs;
	}
	
	public void processInputBuffer(SubtitleInputBuffer inputBuffer) {
		// Must be the exact buffer last returned by dequeueInputBuffer.
		Assertions.checkArgument(inputBuffer == currentBuffer);
		SampleBuffer buffer = (SampleBuffer) inputBuffer;
		
		// Decode-only buffers are dropped without using a sequence number.
		if (buffer.isDecodeOnly()) {
			recycleBuffer(buffer);
		}
		else {
			buffer.sequenceNumber = nextSequence++;
			pendingBuffers.add(buffer);
		}
		currentBuffer = null;
	}
	
	/**
	 * Invoked when the output buffer is released.
	 */
	protected void releaseOutputBuffer(SubtitleOutputBuffer buffer) {
		buffer.clear();
		outputBuffers.add(buffer);
	}
	
	/**
	 * Decodes the given input buffer.
	 */
	protected abstract void decode(SubtitleInputBuffer inputBuffer);
	
	/**
	 * Returns the decoded cues.
	 *
	 * @see #dequeueOutputBuffer()
	 */
	protected abstract Subtitle getCues();
	
	/**
	 * Returns whether decoded cues are available.
	 */
	protected abstract boolean hasOutput();
	
	/**
	 * Output buffer that passes its own release to the listener given at construction.
	 */
	private static final class CallbackOutput extends SubtitleOutputBuffer {
		private DecoderOutputBuffer.Owner callback;
		
		public CallbackOutput(DecoderOutputBuffer.Owner callback) {
			this.callback = callback;
		}
		
		@Override
		public final void release() {
			callback.releaseOutputBuffer(this);
		}
	}
}
