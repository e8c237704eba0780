/*
 * Holds the editing session as process-wide static state: an ordered list of movie clips with a
 * running total duration, one background audio, a list of dubbing audios, an editing-audio slot,
 * and the volume and reverb used for the clips' own soundtrack. The mutators keep cDurationMicros
 * in step with the clip list by adding or subtracting each clip's duration. The mix builders turn
 * the current state into mixer sources, in the order background audio, clip soundtrack, then
 * dubbing tracks. They cap the sources at MAX_AUDIO_SOURCE and pair the mix with the clips' video.
 * reset() restores every field to its empty default.
 */
package tv.quasalia.media;

import android.content.Context;
import android.text.TextUtils;

import unnamed.Logger;

import java.util.ArrayList;
import java.util.List;

import tv.quasalia.android.R;
import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.frame.flow.RawAudioOutput;
import tv.quasalia.media.frame.flow.RawAudioSequence;
import tv.quasalia.media.frame.flow.RawMovieOutput;
import tv.quasalia.media.frame.flow.RawMovieOutputCombiner;
import tv.quasalia.media.frame.flow.RawVideoSequence;
import tv.quasalia.media.frame.postprocess.RawAudioMixingIterator;
import tv.quasalia.media.frame.postprocess.RawAudioMixingOutput;
import tv.quasalia.media.frame.store.MemoryRawAudio;
import tv.quasalia.media.importer.DecodingAudio;
import tv.quasalia.media.importer.DecodingMovie;
import tv.quasalia.widget.AudioSessionTitleListView;

public class Session {

	/**
	 * Upper bound on mixer inputs; getAudioCount clamps to it, and the builders stop adding
	 * dubbing tracks once the source array is full.
	 */
	public static final int MAX_AUDIO_SOURCE = 4;

	private static List<RawMovieOutput>	cMovies = new ArrayList<>();
	private static RawAudioOutput		cAudio = null;
	/**
	 * Only stored and returned; none of the mix or segment builders here read it.
	 */
	private static RawAudioOutput		cEditingAudio = null;
	private static List<DecodingAudio> 	cDubbingAudios = new ArrayList<>();
	/**
	 * Sum of clip durations in microseconds, updated incrementally by setMovie, addMovie,
	 * addMovies and removeMovie rather than recomputed. swapMovie leaves it unchanged because
	 * order does not affect the sum. Changes made directly to the list returned by getMovies do
	 * not update it.
	 */
	private static long					cDurationMicros = 0;

    /**
     * Applied to the clips' soundtrack when it is mixed; set by setMovieMixSetting or copied from
     * a RawAudioSequence in updateAudio.
     */
    private static float				cMovieVolume = 1f;
    private static boolean				cMovieReverb = false;

    /**
     * reset
     */
    public static void reset() {
		cMovies.clear();
		cAudio = null;
		cEditingAudio = null;
		cDubbingAudios.clear();
		cDurationMicros = 0;

		cMovieVolume = 1;
		cMovieReverb = false;
	}

    /**
     * check empty
     * @return boolean
     */
    public static boolean isEmpty() {
		return ( cMovies == null ) || cMovies.isEmpty();
	}

    /**
     * get count
     * @return int
     */
    public static int getCount() {
		return cMovies.size();
	}

    /**
     * get movie list
     * @return List<RawMovieOutput>
     */
    public static List<RawMovieOutput> getMovies() { return cMovies; }

    /**
     * get movie
     * @param index
     * @return RawMovieOutput
     */
    public static RawMovieOutput getMovie(int index) {
		// An out-of-range index throws here, whereas removeMovie and swapMovie catch it.
		return cMovies.get(index);
	}

    /**
     * set movie
     * @param index
     * @param output
     */
    public static void setMovie(int index, RawMovieOutput output) {
		if ( output == null) return;

		// set returns the clip it replaced, and that clip's duration is subtracted before the new
		// one is added. Example: a 10 s total, with a 3 s clip replaced by a 5 s clip, becomes 10
		// - 3 + 5 = 12 s. A bad index throws here, before the total changes.
		final RawMovieOutput removed = cMovies.set(index, output);

		if ( removed != null) {
			final long difference = -removed.getDuration();
			addDurationMicros(difference);
		}

		addDurationMicros(output.getDuration());
	}

    /**
     * add movie
     * @param output
     */
    public static void addMovie(RawMovieOutput output) {
		if ( output == null) return;

		cMovies.add(output);
		addDurationMicros(output.getDuration());
	}

    /**
     * add movies
     * @param output
     */
    public static void addMovies(List<RawMovieOutput> output) {
        // A null list is ignored, and null entries are skipped, so they never reach the list or
        // the total.
        if ( output == null) return;

        for ( RawMovieOutput o : output) {
            if ( o == null) continue;
            cMovies.add(o);
            addDurationMicros(o.getDuration());
        }
    }

    /**
     * remove movie
     * @param index
     * @return RawMovieOutput
     */
    public static RawMovieOutput removeMovie(int index) {
		// An out-of-range index is reported and yields null, leaving the list and the total
		// untouched.
		try {
			final RawMovieOutput output = cMovies.remove(index);
			if ( output != null) {
				addDurationMicros(-output.getDuration());
				return output;
			}
		} catch (IndexOutOfBoundsException ex) {
            Logger.report(ex, null);
		}
		return null;
	}

    /**
     * swap movie right
     * @param index
     */
    public static void swapMovieRight(int index) {
		swapMovie(index, index + 1);
	}

    /**
     * swap movie left
     * @param index
     */
    public static void swapMovieLeft(int index) {
		swapMovie(index, index - 1);
	}

    /**
     * swap movies
     * @param a
     * @param b
     */
    public static void swapMovie(int a, int b) {
		try {
			// Both gets run before either set, so an out-of-range index, such as swapMovieLeft(0)
			// asking for -1, throws before anything moves.
			RawMovieOutput A = cMovies.get(a), B = cMovies.get(b);
			cMovies.set(a, B);
			cMovies.set(b, A);

		} catch (IndexOutOfBoundsException ex) {
            Logger.report(ex, null);
		}
	}

    /**
     * get movie index at micros
     * @param micros
     * @return int
     */
    public static int getIndexAtMicros(long micros) {
		// Subtracts each clip's duration from micros until the remainder is at most zero. Example:
		// with clips of 2,000,000 and 3,000,000 µs, 2,000,000 gives 0 (a boundary belongs to the
		// earlier clip), 2,500,000 gives 1, and 6,000,000 gives -1. Null entries are skipped.
		int i, len = cMovies.size();
		RawMovieOutput output;
		long last = micros;

		for ( i = 0; i < len; i++) {
			output = cMovies.get(i);
			if ( output == null) continue;

			last -= output.getDuration();
			if ( last <= 0) return i;
		}

		return -1;
	}

    /**
     * get bgm audio
     * @return RawAudioOutput
     */
    public static RawAudioOutput getBgmAudio() {
		return cAudio;
	}

    /**
     * get mix audio exclude movie
     * @return RawAudioMixingOutput
     */
    public static RawAudioMixingOutput getMixAudioExcludeMovie() {
		// Any RawAudioSequence passed as exclude drops the clip soundtrack, because the builder
		// tests its type rather than equality.
		return getMixAudioWithExclusion(new RawAudioSequence(cMovies));
	}

    /**
     * get mix audio exclude bgm
     * @return RawAudioMixingOutput
     */
    public static RawAudioMixingOutput getMixAudioExcludeBGM() {
		return getMixAudioWithExclusion(cAudio);
	}

    /**
     * get mix audio with exclusion
     * @param exclude
     * @return RawAudioMixingOutput
     */
    public static RawAudioMixingOutput getMixAudioWithExclusion(final RawAudioOutput exclude) {
		final int audioCount = getAudioCount();

		if ( audioCount <= 0) {
			// ミキシングすべきオーディオが存在しない場合
			RawAudioMixingOutput output = new RawAudioMixingOutput();
			// The mix length follows the session duration, so an empty mix still spans the whole
			// video.
			output.setMaxSampleCount(Timebase.getSampleCountFromMicroseconds(getDurationMicros()));
			return output;
		}

		RawAudioMixingIterator.MixSource[] sources = new RawAudioMixingIterator.MixSource[audioCount];
		int source_num = 0;
		RawAudioSequence movieSequence;

		// The background audio is included unless it equals exclude. A non-DecodingAudio
		// background audio gets volume 1 and no reverb.
		if ( ( cAudio != null) && ( ! cAudio.equals( exclude)) ) {
			// 設定されているBGMを対象に含める
			float volume = 1f;
			boolean isReverb = false;

			if ( cAudio instanceof DecodingAudio) {
				volume = ((DecodingAudio)cAudio).getVolume();
				isReverb = ((DecodingAudio)cAudio).getReverbFlag();
			}

			sources[source_num] = new RawAudioMixingIterator.MixSource(cAudio.newAudioIterator(0), isReverb, volume);
			source_num++;
		}

		// オーディオ列を作成し対象に含める
		if ( ( exclude == null) || ( ! ( exclude instanceof RawAudioSequence)) ) {
			if ( cMovies.size() > 0) {
				movieSequence = new RawAudioSequence(cMovies);

				sources[source_num] = new RawAudioMixingIterator.MixSource(movieSequence.newAudioIterator(0), cMovieReverb, cMovieVolume);
				source_num++;
	        }
		}

		{
			int i, len;
			
			// ダビングオーディオを対象に含める
			for ( i = 0, len = cDubbingAudios.size(); i < len && source_num < audioCount; i++) {
				// A null exclude never equals a track, so every dubbing track qualifies in that
				// case.
				if ( ! cDubbingAudios.get(i).equals( exclude)) {
					float volume = 1f;
					boolean isReverb = false;
					RawAudioOutput output = cDubbingAudios.get(i);

					if ( output instanceof DecodingAudio) {
						volume = ((DecodingAudio)output).getVolume();
						isReverb = ((DecodingAudio)output).getReverbFlag();
					}

					sources[source_num] = new RawAudioMixingIterator.MixSource(cDubbingAudios.get(i).newAudioIterator(0), isReverb, volume);
					source_num++;
				}
			}
		}
		
		RawAudioMixingOutput output = new RawAudioMixingOutput(sources);
		output.setMaxSampleCount(Timebase.getSampleCountFromMicroseconds(getDurationMicros()));
		return output;
	}

    /**
     * has audio
     * @return boolean
     */
    public static boolean hasAudio() {
		return cAudio != null;
	}

    /**
     * set bgm audio
     * @param output
     */
    public static void setBgmAudio(RawAudioOutput output) {
		cAudio = output;
	}

    /**
     * update audio
     * @param output
     */
    public static void updateAudio(RawAudioOutput output) {
		// Routes by type. A non-dubbing DecodingAudio replaces the background audio. A dubbing one
		// replaces an equal entry in place, or is appended with no cap, though the builders mix
		// only as many as fit. Other types are not stored.
		if (output instanceof DecodingAudio) {
			if (!((DecodingAudio) output).isDubbing()) {
				// このAudioはBGMである
				cAudio = output;
			} else if (cDubbingAudios.contains(output)) {
				// 更新
				final int index = cDubbingAudios.indexOf(output);
				cDubbingAudios.set(index, (DecodingAudio)output);
			} else {
				// 追加
				cDubbingAudios.add((DecodingAudio)output);
			}
		}
		
		// A RawAudioSequence is not kept; only its volume and reverb are copied into the
		// clip-soundtrack settings.
		if (output instanceof RawAudioSequence) {
			cMovieReverb = ((RawAudioSequence) output).getReverbFlag();
			cMovieVolume = ((RawAudioSequence) output).getVolume();
		}
	}

    /**
     * delete audio
     * @param output
     */
    public static void deleteAudio(RawAudioOutput output) {
		if ( output == null) return;

		// The background audio is matched by identity and dubbing tracks by equals. Only the first
		// equal dubbing entry is removed. The editing-audio slot is not touched.
		if ( output != cAudio) {
			for ( int i = 0; i < cDubbingAudios.size(); i++) {
				if ( cDubbingAudios.get(i).equals(output)) {
					cDubbingAudios.remove(i);
					break;
				}
			}
		} else {
			cAudio = null;
		}
	}

    /**
     * get duration millis
     * @return long
     */
    public static long getDurationMillis() {
		// Integer division truncates, so 1,999,999 µs gives 1999 ms.
		return cDurationMicros / 1000L;
	}

    /**
     * get duration micros
     * @return long
     */
    public static long getDurationMicros() {
		return cDurationMicros;
	}

    /**
     * add duration micros
     * @param difference
     */
    private static void addDurationMicros(long difference) {
		cDurationMicros += difference;
	}

    /**
     * get duration micros until
     * @param endIndex
     * @return long
     */
    public static long getDurationMicrosUntil(int endIndex) {
		// Sums the first endIndex clips straight from the list, which gives the start time of clip
		// endIndex. Example: for clips of 2 s and 3 s, endIndex 1 gives 2,000,000. An endIndex
		// beyond the list size throws.
		long total = 0;

		for ( int i = 0; i < endIndex; i++) {
			RawMovieOutput output = cMovies.get(i);
			if ( output == null) continue;
			total += output.getDuration();
		}

		return total;
	}

    /**
     * get audio count
     * @return int
     */
    public static int getAudioCount() {
		// Counts one slot for the clip soundtrack whenever the list exists, even if it is empty,
		// plus the background audio and every dubbing track, clamped to 4. Example: background
		// audio with five dubbing tracks gives min(4, 7) = 4.
		return Math.min(MAX_AUDIO_SOURCE,
                ( (cMovies == null) ? 0 : 1 ) +
                ( (cAudio == null) ? 0 : 1 ) +
                cDubbingAudios.size());
	}

    /**
     * get meta list
     * @param context
     * @return AudioSessionTitleListView.AudioSessionSegment[]
     */
    public static AudioSessionTitleListView.AudioSessionSegment[] getMetaList(Context context) {
		int count = getAudioCount();

		if ( getAudioCount() == 0) {
			return null;
		}

		AudioSessionTitleListView.AudioSessionSegment[] segments = new AudioSessionTitleListView.AudioSessionSegment[count];

		int index = 0;

		// 動画のオーディオトラック用メタ情報を追加
		if ( ( cMovies != null) && ( cMovies.size() > 0) ) {
			RawAudioSequence sequence = new RawAudioSequence(cMovies);
			sequence.setMixSetting(cMovieVolume, cMovieReverb);

			segments[index] = new AudioSessionTitleListView.AudioSessionSegment(sequence, context.getString(R.string.base_audio), cMovieVolume);
			index++;
		} else {
			// 動画のオーディオトラックが無い分だけ縮める
			count = Math.min(MAX_AUDIO_SOURCE, ( (cAudio == null) ? 0 : 1 ) + cDubbingAudios.size());
			segments = new AudioSessionTitleListView.AudioSessionSegment[count];
		}

		// コメントBGMトラックを追加
		if ( cAudio != null) {
			// Unlike the mix builders, which default to 1, a non-DecodingAudio background audio is
			// listed with volume 0.
			String name = null; float volume = 0f;

			if (cAudio instanceof DecodingAudio ) {
				name = ((DecodingAudio)cAudio).getTitle();
				volume = ((DecodingAudio)cAudio).getVolume();
			}

			if ( TextUtils.isEmpty(name) ) {
				name = context.getString(R.string.bgm_unknown);
			}

			segments[index] = new AudioSessionTitleListView.AudioSessionSegment(cAudio, name, volume);
			index++;
		}

		// ダビングトラックを追加
		for ( int i = 0; ( i < cDubbingAudios.size() ) && ( index < count ); index++, i++) {
			float volume = 0f;
			String name = null;

			RawAudioOutput output = cDubbingAudios.get(i);


			if ( output instanceof DecodingAudio) {
				volume = ((DecodingAudio) output).getVolume();
				name = ((DecodingAudio) output).getTitle();
			}

			if ( TextUtils.isEmpty(name) ) {
				name = context.getString(R.string.bgm_unknown);
			}

			segments[index] = new AudioSessionTitleListView.AudioSessionSegment(output, name, volume);
		}

		return segments;
	}

    /**
     * get movie output
     * @return RawMovieOutput
     */
    public static RawMovieOutput getMovieOutput() {
		// A null exclude means every available source is mixed.
		return getMovieOutputExcludeAudio( null);
	}

    /**
     * get movie output exclude audio
     * @param exclude
     * @return RawMovieOutput
     */
    public static RawMovieOutput getMovieOutputExcludeAudio( RawAudioOutput exclude) {
		final int audioCount = getAudioCount();

		if ( audioCount <= 0) {
			// ミキシングすべきオーディオが存在しない場合 - 動画のみにする
			return new RawMovieOutputCombiner(new MemoryRawAudio(), new RawVideoSequence(cMovies));
		}

		RawAudioMixingIterator.MixSource[] sources = new RawAudioMixingIterator.MixSource[ audioCount];
		int source_num = 0;
		RawAudioSequence movieSequence;

		if ( ( cAudio != null) && ( ! cAudio.equals( exclude)) ) {
			// 設定されているBGMを対象に含める
			float volume = 1f;
			boolean isReverb = false;

			if ( cAudio instanceof DecodingAudio) {
				volume = ((DecodingAudio)cAudio).getVolume();
				isReverb = ((DecodingAudio)cAudio).getReverbFlag();
			}

			sources[source_num] = new RawAudioMixingIterator.MixSource(cAudio.newAudioIterator( 0), isReverb, volume);
			source_num++;
		}

		// オーディオ列を作成し対象に含める
		if ( ( exclude == null) || ( ! ( exclude instanceof RawAudioSequence)) ) {
			// Unlike getMixAudioWithExclusion, this adds the clip soundtrack even when the clip
			// list is empty.
			movieSequence = new RawAudioSequence(cMovies);

			sources[source_num] = new RawAudioMixingIterator.MixSource(movieSequence.newAudioIterator( 0), cMovieReverb, cMovieVolume);
			source_num++;
		}

		{
			int i, len;

			// ダビングオーディオを対象に含める
			for ( i = 0, len = cDubbingAudios.size(); i < len && source_num < audioCount; i++) {
				if ( ! cDubbingAudios.get(i).equals( exclude)) {
					float volume = 1f;
					boolean isReverb = false;
					RawAudioOutput output = cDubbingAudios.get(i);

					if ( output instanceof DecodingAudio) {
						volume = ((DecodingAudio)output).getVolume();
						isReverb = ((DecodingAudio)output).getReverbFlag();
					}

					sources[source_num] = new RawAudioMixingIterator.MixSource(cDubbingAudios.get(i).newAudioIterator( 0), isReverb, volume);
					source_num++;
				}
			}
		}

		RawAudioMixingOutput output = new RawAudioMixingOutput(sources);
		output.setMaxSampleCount(Timebase.getSampleCountFromMicroseconds(getDurationMicros()));
		// The mixed audio and a video sequence over the same clip list are paired into one output.
		return new RawMovieOutputCombiner(output, new RawVideoSequence(cMovies));
	}

    /**
     * get movie output
     * @param output
     * @return RawMovieOutput
     */
    public static RawMovieOutput getMovieOutput( RawAudioOutput output) {
		// The given audio is paired with the clip video as is, with no mixing or duration cap.
		return new RawMovieOutputCombiner(output, new RawVideoSequence(cMovies));
	}

    /**
     * count image chapter
     * @return int
     */
    public static int countImageChapter() {
		if ( cMovies == null) return 0;

		int i, len, total = 0;

		for ( i = 0, len = cMovies.size(); i < len; i++) {
			// Counts entries that are not DecodingMovie; a null entry also counts, since
			// instanceof is false for null.
			if ( ! (cMovies.get(i) instanceof DecodingMovie)) total++;
		}

		return total;
	}

    /**
     * get dubbing audio list
     * @return List<DecodingAudio>
     */
    public static List<DecodingAudio> getDubbingAudioList() { return cDubbingAudios; }

    /**
     * get editing audio
     * @return RawAudioOutput
     */
    public static RawAudioOutput getEditingAudio() {
		return cEditingAudio;
	}

    /**
     * set editing audio
     * @param output
     */
    public static void setEditingAudio(RawAudioOutput output) {
		cEditingAudio = output;
	}

    /**
     * set movie mix setting
     * @param volume
     * @param enableReverb
     */
    public static void setMovieMixSetting( float volume, boolean enableReverb) {
		// These values take effect the next time a mix or segment list is built; mixes built
		// earlier keep the values they captured.
		cMovieVolume = volume;
		cMovieReverb = enableReverb;
	}

    /**
     * get movie reverb enable flag
     * @return boolean
     */
    public static boolean getMovieReverb() {
		return cMovieReverb;
	}

    /**
     * get movie volume
     * @return float
     */
    public static float getMovieVolume() {
		return cMovieVolume;
	}

    /**
     * clear dubbing audio
     */
    public static void clearDubbingAudio() { cDubbingAudios.clear(); }
}
