/*
 * Runs one seek to the stored microsecond position through a listener, in the fixed order
 * onStarted, seekTo, onCompleted, on whatever thread calls run(). The volatile cancel flag is
 * checked between those calls, so a cancel() from another thread turns the remaining steps into
 * onInterrupted. An InterruptedException thrown by seekTo itself ends the same way. Any other
 * exception is reported and still ends in onCompleted. The done flag is set only through done();
 * run() never sets it.
 */
package tv.quasalia.media;

import unnamed.Logger;

public class InterruptableSeekTask implements Runnable {
	
	public interface SeekListener {
		public void onStarted(long micros);
		public void seekTo(long micros) throws InterruptedException;
		public void onCompleted(long micros);
		public void onInterrupted(long micros);
	}
	
	
	private long mMicros;
	private SeekListener mSeekListener;
	private boolean mIsDone = false;
	/**
	 * Volatile so that a cancel() made on another thread is seen by the checks in run(); mIsDone
	 * and mMicros are not volatile.
	 */
	private volatile boolean mIsCanceled = false;

    /**
     * constructor
     * @param micros
     * @param listener
     */
	public InterruptableSeekTask(long micros, SeekListener listener) {
		mMicros = micros;
		mSeekListener = listener;
	}

    /**
     * get micros
     * @return long
     */
    public long getMicros() {
		return mMicros;
	}

    /**
     * set micros
     * @param micros
     */
	public void setMicros(long micros) {
		mMicros = micros;
	}

    /**
     * check done
     * @return boolean
     */
	public boolean isDone() {
		return mIsDone;
	}

    /**
     * is canceled
     * @return boolean
     */
	public boolean isCanceled() {
		return mIsCanceled;
	}

    /**
     * cancel
     */
	public void cancel() {
		mIsCanceled = true;
	}

    /**
     * mark done
     */
	public void done() {
		mIsDone = true;
	}

    /**
     * run
     */
	@Override
	public void run() {
		try {
            mSeekListener.onStarted(mMicros);

            // Cancel is only polled here and after seekTo, so a seekTo already in progress keeps
            // going until it returns or throws.
            if ( isCanceled()) throw new InterruptedException();
            mSeekListener.seekTo(mMicros);

            if ( isCanceled()) throw new InterruptedException();
            mSeekListener.onCompleted(mMicros);

        } catch (InterruptedException iex) {
            Logger.log(iex, null);

        	mSeekListener.onInterrupted(mMicros);
        } catch (Exception ex) {
            Logger.report(ex, null);
        	mSeekListener.onCompleted(mMicros);
        }
	}

    /**
     * set seek listener
     * @param listener
     */
	public void setSeekListener( SeekListener listener) {
		mSeekListener = listener;
	}
}
