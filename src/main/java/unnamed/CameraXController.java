/*
 * Runs face-camera frame analysis with CameraX. The constructor creates a single-thread executor,
 * a FaceSession that holds the vision task, and an ImageAnalysis use case whose analyzer is a
 * FaceFrameAnalyzer given this controller. bind attaches that use case to the front camera for the
 * lifecycle owner, and each frame is then handled on the executor. toBitmap turns an ImageProxy
 * into a rotated, mirrored Bitmap. close unbinds the stored provider and, while holding lock,
 * closes and clears the session's vision task.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.mediapipe.tasks.vision.core.BaseVisionTaskApi;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import androidx.lifecycle.LifecycleOwner;

public final class CameraXController {
	public final FaceSession cameraState;
	/**
	 * Incremented by one on each close call.
	 */
	public int pendingCount;
	/**
	 * Monitor held by close while it closes and clears cameraState.visionTask.
	 */
	public final Object lock;
	/**
	 * Provider that close unbinds and then sets to null; bind works on the provider passed to it
	 * rather than on this field.
	 */
	public ProcessCameraProvider camera;
	public final LifecycleOwner lifecycleOwner;
	public final Context context;
	public final ExecutorService executor;
	public final LazyValue visionTaskHolder;

	public CameraXController(Context context,
							 LifecycleOwner owner,
							 FaceTrackState typedHolder3,
							 SessionOptions visionTaskOptions) {
		super();
		this.context = context;
		this.lifecycleOwner = owner;
		// A single worker thread, so the analyzer gets frames one after another, never two at
		// once.
		this.executor = Executors.newSingleThreadExecutor();
		this.cameraState = new FaceSession(context, typedHolder3, visionTaskOptions);
		this.lock = new Object();
		// The face camera's analysis use case: latest frame only, RGBA_8888 frames, 4:3; each frame goes to the analyzer on executor.
		LazyValue ref = new LazyValue(() -> { ImageAnalysis analysis = new ImageAnalysis.Builder().setBackpressureStrategy(0).setOutputImageFormat(2).setTargetAspectRatio(0).build(); analysis.setAnalyzer(this.executor, new FaceFrameAnalyzer(this)); return analysis; });
		// bind reaches the use case built by the lambda through getValue.
		visionTaskHolder = ref;
	}

	/**
	 * Picks a conversion by format: format 1 copies the single plane into an ARGB_8888 bitmap
	 * using the plane's row stride, format 35 goes through CameraX's YUV conversion, and 256 or
	 * 4101 are decoded as compressed bytes by BitmapFactory. Any other format throws
	 * IllegalArgumentException, and a failed decode logs and returns null.
	 */
	public static Bitmap toBitmap(ImageProxy image) {
		Bitmap bitmap;
		int format = image.getFormat();
		if (format != 1) {
			if (format != 35) {
				if (format != 256 && format != 4101) {
					throw new IllegalArgumentException("Incorrect image format of the input image proxy: "
							+ image.getFormat()
							+ ", only ImageFormat.YUV_420_888 and PixelFormat.RGBA_8888 are supported");
				}
				int jpegFormat = image.getFormat();
				if (jpegFormat != 256 && jpegFormat != 4101) {
					Logger.w("ImageUtil", "Incorrect image format of the input image proxy: " + image.getFormat());
					return null;
				}
				// Rewinds to position zero and copies the whole capacity, so bytes an earlier
				// reader already consumed are read again from the start.
				ByteBuffer buffer = image.getPlanes()[0].getBuffer();
				int capacity = buffer.capacity();
				byte[] bytes = new byte[capacity];
				((Buffer) buffer).rewind();
				buffer.get(bytes);
				bitmap = BitmapFactory.decodeByteArray(bytes, 0, capacity, null);
				if (bitmap == null) {
					Logger.e("ImageUtil", "Decode jpeg byte array failed");
					return null;
				}
			} else {
				bitmap = ImageProcessingUtil.convertYUVToBitmap(image);
			}
		} else {
			bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
			((Buffer) image.getPlanes()[0].getBuffer()).rewind();
			ImageProcessingUtil.copyByteBufferToBitmap(bitmap, image.getPlanes()[0].getBuffer(), image.getPlanes()[0].getRowStride());
		}
		// Rotate by the image rotation, then mirror horizontally.
		int rotation = image.getImageInfo().getRotationDegrees();
		Matrix matrix = new Matrix();
		if (rotation != 0) {
			matrix.postRotate(rotation);
		}
		// postScale follows postRotate, so the flip happens in the rotated frame: with rotation
		// 90, a 640x480 frame becomes 480x640 and is then mirrored left to right.
		matrix.postScale(-1.0f, 1.0f);
		Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		// The source is recycled only when createBitmap returned a different object; recycling the
		// returned bitmap would hand the caller a dead one.
		if (rotated != bitmap) {
			bitmap.recycle();
		}
		return rotated;
	}

	public final void bind(ProcessCameraProvider cameraProvider) {
		// Clearing every binding first makes repeated bind calls replace the use cases on this
		// provider instead of adding to them.
		cameraProvider.unbindAll();
		LifecycleOwner owner = this.lifecycleOwner;
		CameraSelector selector = CameraSelector.DEFAULT_FRONT_CAMERA; // the face camera: toBitmap mirrors its frames
		ImageAnalysis imageAnalysis = (ImageAnalysis) this.visionTaskHolder.getValue();
		UseCase[] useCases = new UseCase[1];
		useCases[0] = imageAnalysis;
		// bindToLifecycle refuses single-camera binding in concurrent camera mode and traces itself as
		// CX:bindToLifecycle.
		cameraProvider.bindToLifecycle(owner, selector, Arrays.copyOf(useCases, 1));
	}

	public final void close() {
		this.pendingCount += 1;
		ProcessCameraProvider camera = this.camera;
		if (camera != null) {
			camera.unbindAll();
		}
		this.camera = null;
		// Closing and nulling the task in one synchronized block means code that takes the same
		// monitor sees either a live task or null.
		synchronized (lock) {
			FaceSession holder3 = this.cameraState;
			BaseVisionTaskApi task = holder3.visionTask;
			if (task != null) {
				task.close();
			}
			holder3.visionTask = null;
		}
	}
}
