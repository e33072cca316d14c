/*
 * Changes the speed and pitch of interleaved 16-bit PCM. processStretch consumes the inputFrames
 * frames in inputBuffer and time-stretches them by speed / pitch: it finds a pitch period with
 * findPitchPeriod, then drops or repeats whole periods joined by crossFade into outputBuffer. It
 * then resamples the frames it added by baseRatio * pitch through resampleBuffer with linear
 * interpolation. Leftover input, pending copies, rounding carry, the last period and the
 * resampling phase persist between calls, so one instance serves one continuous stream.
 */
package unnamed;

import java.util.Arrays;

public final class TimeStretcher {
    public final float speed;
    public final float pitch;
    public final float baseRatio; // input sample rate / output sample rate
    public double fractionalCarry; // accumulated rounding error of generated frame counts

    public final int sampleRate;
    public final int channels; // number of interleaved samples per frame
    public final int minPeriod; // frames in the shortest detected pitch cycle
    public final int maxPeriod; // frames in the longest detected pitch cycle
    public final int windowSize;
    public final short[] averages; // downsampled frames used for pitch detection
    /**
     * Frames to copy unchanged before the next pitch search, set when speed / pitch lies between
     * 0.5 and 2.
     */
    public int pendingSamples;
    public int inputFrames;
    public int outputFrames;
    public int previousPeriod;
    public int previousMinAmplitude;
    public short[] inputBuffer;
    public short[] outputBuffer;
    public short[] resampleBuffer;
    public int minAmplitude; // min average of frame difference in analyzed frames
    public int maxAmplitude; // max average of frame difference in analyzed frames
    /**
     * Input and output frame counters within one cycle of the reduced rate ratio; both restart
     * when resampleIndex reaches outputLength.
     */
    public int resampleIndex;
    public int resampleCount;
    public int resampledFrames;

    public TimeStretcher(int sampleRate, int channels, float speed, float pitch, int playbackRate) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.speed = speed;
        this.pitch = pitch;
        baseRatio = (float) sampleRate / playbackRate;

        minPeriod = sampleRate / 400; // highest detected pitch: 400 Hz
        maxPeriod = sampleRate / 65; // lowest detected pitch: 65 Hz
        // A window holds two of the longest periods, so a period and the next one can always be
        // compared or cross-faded.
        windowSize = maxPeriod * 2;
        averages = new short[windowSize];
        inputBuffer = new short[windowSize * channels];
        outputBuffer = new short[windowSize * channels];
        resampleBuffer = new short[windowSize * channels];
    }

    /**
     * Linear fade per channel from prevSamples to incomingSamples: with length 4 the previous
     * sample weighs 4/4, 3/4, 2/4 and 1/4. Length 0 writes nothing and never divides.
     */
    public static void crossFade(int length, int channels, short[] dst, int dstStartFrame, short[] prevSamples, int prevStartFrame, short[] incomingSamples, int incomingStartFrame) {
        for (int channel = 0; channel < channels; channel++) {
            int dstIndex = dstStartFrame * channels + channel;
            int incomingIndex = incomingStartFrame * channels + channel;
            int prevIndex = prevStartFrame * channels + channel;

            for (int i = 0; i < length; i++) {
                dst[dstIndex] = (short) ((prevSamples[prevIndex] * (length - i) + (incomingSamples[incomingIndex] * i)) / length);
                dstIndex += channels;
                incomingIndex += channels;
                prevIndex += channels;
            }
        }
    }

    public final void appendSamples(short[] input, int inputStartFrame, int frameCount) {
        outputBuffer = ensureCapacity(outputBuffer, outputFrames, frameCount);
        System.arraycopy(input, inputStartFrame * channels, outputBuffer, outputFrames * channels, channels * frameCount);
        outputFrames += frameCount;
    }

    /**
     * Fills windowSize / downsampleFactor entries of averages, each the integer mean of
     * downsampleFactor * channels samples, giving one mono series for pitch search.
     */
    public final void downsampleInput(short[] input, int startFrame, int downsampleFactor) {
        int outputFrames = windowSize / downsampleFactor;
        int combineCount = downsampleFactor * channels;
        int startIndex = startFrame * channels;
        for (int i = 0; i < outputFrames; i++) {
            int sum = 0;
            for (int j = 0; j < combineCount; j++) {
                sum += input[IndexMath.calculateIndex(i, combineCount, startIndex, j)];
            }
            averages[i] = (short) (sum / combineCount);
        }
    }

    /**
     * Returns the same array while the frames fit, else a copy of 1.5 times the old frame capacity
     * plus additionalFrames: 1356 frames holding 1300 and adding 100 grow to 2134. Callers must
     * store the result.
     */
    public final short[] ensureCapacity(short[] outputBuffer, int frameCount, int additionalFrames) {
        int totalFrames = outputBuffer.length / channels;
        if (frameCount + additionalFrames <= totalFrames) {
            return outputBuffer;
        } else {
            int newFrames = (3 * totalFrames / 2 + additionalFrames) * channels;
            return Arrays.copyOf(outputBuffer, newFrames);
        }
    }

    /**
     * Reads input as one sample per frame from position * channels, so interleaved data is passed
     * only when channels is 1. Average differences between a period and the next are compared by
     * cross-multiplying, and the starting values let the first period win as best and any nonzero
     * difference win as worst.
     */
    public final int findPitchPeriod(short[] input, int position, int minPeriod, int maxPeriod) {
        int bestPeriod = 0;
        int minDiff = 1;
        int maxDiff = 0;
        int worstPeriod = 255;

        int inputStart = position * channels;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            int diff = 0;
            for (int k = 0; k < period; k++) {
                diff += Math.abs(input[inputStart + k] - input[inputStart + period + k]);
            }

            if (diff * bestPeriod < minDiff * period) {
                bestPeriod = period;
                minDiff = diff;
            }
            if (diff * worstPeriod > maxDiff * period) {
                worstPeriod = period;
                maxDiff = diff;
            }
        }
        // Per-sample averages at the best and worst periods, read by processStretch to judge how
        // clear the match is.
        minAmplitude = minDiff / bestPeriod;
        maxAmplitude = maxDiff / worstPeriod;
        return bestPeriod;
    }

    public final void processStretch() {
        int outputEndFrame = outputFrames;
        double speedF = speed / pitch;
        float rate = baseRatio * pitch;
        // Within 0.00001 of 1, all buffered input is copied through unstretched; resampling may
        // still follow.
        if (!(speedF > 1.00001f) && !(speedF < 0.99999f)) {
            appendSamples(inputBuffer, 0, inputFrames);
            inputFrames = 0;
        } else {
            int frameCount = inputFrames;
            // Fewer than windowSize frames wait for more input.
            if (frameCount >= windowSize) {
                int inputFrameIdx = 0;
                do {
                    if (pendingSamples > 0) {
                        int framesToCopy = Math.min(windowSize, pendingSamples);
                        appendSamples(inputBuffer, inputFrameIdx, framesToCopy);
                        pendingSamples -= framesToCopy;
                        inputFrameIdx += framesToCopy;
                    } else {
                        short[] inputBuffer = this.inputBuffer;
                        // pitch is searched first on input downsampled to about 4 kHz
                        int stride = sampleRate > 4000 ? sampleRate / 4000 : 1;
                        int searchMax = this.maxPeriod;
                        int searchMin = this.minPeriod;
                        int period;
                        // At 44100 Hz stride is 11, so periods 110 to 678 become a coarse search
                        // of 10 to 61 over 123 averages; mono input below 8 kHz (stride 1) is
                        // searched directly.
                        if (channels == 1 && stride == 1) {
                            period = findPitchPeriod(inputBuffer, inputFrameIdx, searchMin, searchMax);
                        } else {
                            downsampleInput(inputBuffer, inputFrameIdx, stride);
                            short[] inputSamples = averages;
                            period = findPitchPeriod(inputSamples, 0, searchMin / stride, searchMax / stride);
                            if (stride != 1) {
                                // refine around the coarse period at full resolution
                                int scaledPeriod = period * stride;
                                // The refined range spans 4 coarse steps each way (44 frames at
                                // stride 11), and each bound is used only if it stays inside the
                                // original limits.
                                int margin = stride * 4;
                                int low = scaledPeriod - margin;
                                int high = scaledPeriod + margin;
                                if (low >= searchMin) {
                                    searchMin = low;
                                }
                                if (high <= searchMax) {
                                    searchMax = high;
                                }

                                if (channels == 1) {
                                    period = findPitchPeriod(inputBuffer, inputFrameIdx, searchMin, searchMax);
                                } else {
                                    downsampleInput(inputBuffer, inputFrameIdx, 1);
                                    period = findPitchPeriod(inputSamples, 0, searchMin, searchMax);
                                }
                            }
                        }

                        int currentMinAmplitude = minAmplitude;
                        int currentMaxAmplitude = maxAmplitude;
                        int usedPeriod;
                        // previousPeriod is kept only when the new match looks worse: a previous
                        // period exists, the minimum is nonzero, the maximum is at most 3 times
                        // it, and the minimum exceeds 1.5 times the previous one. Previous 100 at
                        // minimum 10, now minimum 20 and maximum 40: 40 > 60 and 40 <= 30 both
                        // fail, so 100 is reused, though the new period is still stored.
                        if (currentMinAmplitude == 0 || (usedPeriod = previousPeriod) == 0 || currentMaxAmplitude > currentMinAmplitude * 3 || currentMinAmplitude * 2 <= previousMinAmplitude * 3) {
                            usedPeriod = period;
                        }

                        previousMinAmplitude = currentMinAmplitude;
                        previousPeriod = period;
                        inputBuffer = this.inputBuffer;
                        double carry = fractionalCarry;
                        // Speed-up drops input: at speedF 3 and period 100, a 50-frame fade
                        // outputs 50 for 150 consumed; at 1.5, a 100-frame fade uses 200 and 100
                        // pending frames follow, 300 in to 200 out.
                        if (speedF > 1.0) {
                            int newFrames;
                            if (speedF >= 2.0) {
                                double outputSamples = usedPeriod / (speedF - 1.0) + carry;
                                newFrames = (int) Math.round(outputSamples);
                                fractionalCarry = outputSamples - newFrames;
                            } else {
                                double outputSamples = (2.0 - speedF) * usedPeriod / (speedF - 1.0) + carry;
                                fractionalCarry = outputSamples - (pendingSamples = (int) Math.round(outputSamples));
                                newFrames = usedPeriod;
                            }

                            outputBuffer = ensureCapacity(outputBuffer, outputFrames, newFrames);
                            crossFade(newFrames, channels, outputBuffer, outputFrames, inputBuffer, inputFrameIdx, inputBuffer, inputFrameIdx + usedPeriod);
                            outputFrames += newFrames;
                            inputFrameIdx += usedPeriod + newFrames;
                        } else {
                            int newFrames;
                            if (speedF < 0.5) {
                                double outputSamples = usedPeriod * speedF / (1.0 - speedF) + carry;
                                newFrames = (int) Math.round(outputSamples);
                                // The rounding remainder carries on: 33.33 emits 33 and carries
                                // 0.33, so the next cycle rounds 33.67 to 34.
                                fractionalCarry = outputSamples - newFrames;
                            } else {
                                double outputSamples = (2.0 * speedF - 1.0) * usedPeriod / (1.0 - speedF) + carry;
                                fractionalCarry = outputSamples - (pendingSamples = (int) Math.round(outputSamples));
                                newFrames = usedPeriod;
                            }

                            outputBuffer = ensureCapacity(outputBuffer, outputFrames, usedPeriod + newFrames);
                            System.arraycopy(inputBuffer, inputFrameIdx * channels, outputBuffer, outputFrames * channels, usedPeriod * channels);
                            crossFade(newFrames, channels, outputBuffer, outputFrames + usedPeriod, inputBuffer, inputFrameIdx + usedPeriod, inputBuffer, inputFrameIdx);
                            outputFrames += usedPeriod + newFrames;
                            inputFrameIdx += newFrames;
                        }
                    }
                } while (inputFrameIdx + windowSize <= frameCount);
                // Unconsumed frames move to the front and become the new inputFrames.
                int remainingFrames = inputFrames - inputFrameIdx;
                short[] inputBuffer = this.inputBuffer;
                System.arraycopy(inputBuffer, inputFrameIdx * channels, inputBuffer, 0, remainingFrames * channels);
                inputFrames = remainingFrames;
            }
        }

        if (rate != 1.0f && this.outputFrames != outputEndFrame) {
            // At 44100 Hz and rate 2 the lengths start at 22050 and 44100 and reduce to 11025 and
            // 22050, so one frame is emitted per two input frames.
            long inputLength = (long) (this.sampleRate / rate);

            long outputLength;
            // reduce both rates by their common factors of two
            for (outputLength = (long) this.sampleRate; inputLength != 0L && outputLength != 0L && inputLength % 2L == 0L && outputLength % 2L == 0L; outputLength /= 2L) {
                inputLength /= 2L;
            }

            int newFrames = this.outputFrames - outputEndFrame;
            this.resampleBuffer = this.ensureCapacity(this.resampleBuffer, this.resampledFrames, newFrames);
            System.arraycopy(this.outputBuffer, outputEndFrame * this.channels, this.resampleBuffer, this.resampledFrames * this.channels, newFrames * this.channels);
            // New frames move to resampleBuffer, and outputFrames rolls back so the resampled
            // frames replace them.
            this.outputFrames = outputEndFrame;
            this.resampledFrames += newFrames;

            int lastFrame = this.resampledFrames - 1;
            for (int frame = 0; frame < lastFrame; frame++) {
                while ((long) (resampleIndex + 1) * inputLength > resampleCount * outputLength) {
                    outputBuffer = ensureCapacity(outputBuffer, outputFrames, 1);

                    for (int channel = 0; channel < this.channels; ++channel) {
                        int i = outputFrames * channels + channel;
                        short previous = resampleBuffer[frame * channels + channel];
                        short current = resampleBuffer[frame * channels + channel + channels];
                        long currentPositionInSamples = resampleCount * outputLength;
                        long nextOutputPositionInSamples = ((resampleIndex + 1) * inputLength);
                        long nextInputPositionInSamples = nextOutputPositionInSamples - currentPositionInSamples;
                        long inputSamplesToOutputSamplesRatio = nextOutputPositionInSamples - ((resampleIndex) * inputLength);
                        // The divisor equals inputLength, and the previous sample's weight shrinks
                        // as resampleCount catches up; at index 0 and count 0 the output is
                        // exactly previous.
                        outputBuffer[i] = (short) ((previous * nextInputPositionInSamples + ((inputSamplesToOutputSamplesRatio - nextInputPositionInSamples) * current)) / inputSamplesToOutputSamplesRatio);
                    }

                    resampleCount += 1;
                    outputFrames += 1;
                }

                resampleIndex += 1;
                if (resampleIndex == outputLength) {
                    resampleIndex = 0;
                    // After outputLength input frames, exactly inputLength outputs must exist
                    // before both counters restart.
                    Preconditions2.checkArgument(resampleCount == inputLength);
                    resampleCount = 0;
                }
            }

            if (lastFrame == 0) {
                return;
            }

            short[] buffer = this.resampleBuffer;
            // The last frame moves to the front as the left neighbour for the next call's
            // interpolation.
            System.arraycopy(buffer, lastFrame * this.channels, buffer, 0, (this.resampledFrames - lastFrame) * this.channels);
            this.resampledFrames -= lastFrame;
        }
    }
}
