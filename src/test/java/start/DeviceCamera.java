/*
 * Robolectric shadows that give SurfaceViews a surface and turn camera capture requests into JPEG
 * images in ImageReaders. Window hands out one Holder, which creates the surface on the main
 * looper once a size is set. Sensor runs every exposure on one scheduler thread. Each frame is
 * queued in the Output surface of each targeted Reader, which tells the reader's listener, and the
 * capture callbacks get a result stamped with the same time. When the app acquires an image,
 * Reader moves the oldest queued frame into the Picture shadow, whose single plane wraps that
 * frame's JPEG bytes.
 */
package start;

import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The device's camera hardware and compositor, a stand-in at the device's edge. Robolectric opens
 * the camera and its capture session, but gives a SurfaceView no surface and the sensor no frames.
 * Here the window system creates a SurfaceView's surface at the size its holder asks for, and the
 * sensor exposes frames for the camera library's requests: each goes into the image readers the
 * request targets (a plain grey picture, JPEG-encoded by the JDK) and completes with a result
 * carrying the frame's time, as a camera does. A test that takes pictures lists these shadows in its
 * {@code @Config(shadows = ...)}.
 */
public final class DeviceCamera {

    /**
     * Shared by every session and reader in the JVM, so frame numbers, and the times derived from
     * them, only rise, even across sessions and tests.
     */
    private static final AtomicLong FRAMES = new AtomicLong();
    /**
     * One counter serves repeating and burst requests alike, so no two sequences share an id.
     */
    private static final AtomicInteger SEQUENCES = new AtomicInteger();

    private DeviceCamera() {
    }

    /** A SurfaceView whose surface the window system creates once the view asks for a size. */
    @Implements(SurfaceView.class)
    public static class Window extends ShadowSurfaceView {
        /**
         * One holder per view, so the callbacks the app adds are the ones setFixedSize later
         * calls.
         */
        private final Holder holder = new Holder();

        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    /** A SurfaceView's holder: the surface is created and resized on the main thread, after the request. */
    public static final class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
        /**
         * Null until the first setFixedSize has run on the main looper; until then the app sees no
         * surface.
         */
        private Surface surface;

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public void setFixedSize(int width, int height) {
            // Posting defers creation until the main looper is idled, so the app's callbacks run
            // after setFixedSize returns, not inside it.
            new Handler(Looper.getMainLooper()).post(() -> {
                // Only the first size creates the surface and fires surfaceCreated; later sizes
                // just report a change.
                if (surface == null) {
                    surface = new Surface(new SurfaceTexture(false));
                    getCallbacks().forEach(callback -> callback.surfaceCreated(this));
                }
                // Fires on every call, including the first, so a created surface is always
                // followed by its size.
                emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
            });
        }
    }

    /**
     * The sensor: a repeating request streams a frame every 100 ms until it is stopped, and every
     * burst of capture requests exposes one frame each; a frame goes into the request's image-reader
     * targets. These are the calls the camera library makes on Android 9 and later.
     */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class Sensor extends ShadowCameraCaptureSessionImpl {
        /**
         * One thread runs all exposures, so frames of a burst and of a repeating stream never
         * interleave and FRAMES order matches delivery order. The thread is a daemon so the
         * scheduler never holds the JVM open.
         */
        private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "camera-sensor");
            thread.setDaemon(true);
            return thread;
        });
        @RealObject
        private CameraCaptureSession session;
        /**
         * The scheduled repeating stream, or null when none runs; guarded by this shadow's
         * monitor.
         */
        private ScheduledFuture<?> streaming;

        @Override
        @Implementation
        protected synchronized int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            // A new repeating request replaces the old one, so at most one stream runs per
            // session.
            stopRepeating();
            int sequence = SEQUENCES.incrementAndGet();
            // The first frame is exposed at once, and each next one 100 ms after the previous
            // exposure finishes, not at a fixed rate.
            streaming = CLOCK.scheduleWithFixedDelay(() -> expose(request, executor, callback, sequence), 0, 100, TimeUnit.MILLISECONDS);
            return sequence;
        }

        @Implementation
        protected synchronized void stopRepeating() {
            if (streaming != null) {
                // Passing false lets an exposure already running finish, so its callbacks can
                // still arrive after a stop.
                streaming.cancel(false);
                streaming = null;
            }
        }

        @Override
        @Implementation
        protected void close() {
            // The stream stops before the session closes, so no frame is exposed into a closed
            // session.
            stopRepeating();
            super.close();
        }

        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            int sequence = SEQUENCES.incrementAndGet();
            // The whole burst is one task, so its frames get consecutive numbers. For an empty
            // list no frame is exposed and the sequence completes with frame 0.
            CLOCK.execute(() -> {
                long last = 0;
                for (CaptureRequest request : requests) {
                    last = expose(request, executor, callback, sequence);
                }
                long lastFrame = last;
                // Queued after every frame's callbacks, so an executor that runs tasks in order
                // reports the completion last.
                executor.execute(() -> callback.onCaptureSequenceCompleted(session, sequence, lastFrame));
            });
            return sequence;
        }

        /** Exposes one frame for the request and reports it; returns the frame's number. */
        private long expose(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback, int sequence) {
            long frame = FRAMES.incrementAndGet();
            // Example: the third frame in the JVM is stamped 99,000,000, and consecutive frames
            // are always 33,000,000 apart.
            long time = frame * 33_000_000L;
            for (Surface target : request.getTargets()) {
                // Only reader surfaces receive an image; any other target, such as a preview
                // surface, gets nothing while the capture is still reported.
                if (target instanceof Reader.Output) {
                    ((Reader.Output) target).expose(time);
                }
            }
            TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder()
                    .set(CaptureResult.SENSOR_TIMESTAMP, time).setSequenceId(sequence).build();
            // The result answers the request it was taken for, as the camera's results do.
            ReflectionHelpers.setField(result, "mRequest", request);
            // Set so the result's frame number matches the one passed to onCaptureStarted.
            ReflectionHelpers.setField(result, "mFrameNumber", frame);
            // Both callbacks go in one task, so a frame's start always precedes its completion.
            executor.execute(() -> {
                callback.onCaptureStarted(session, request, time, frame);
                callback.onCaptureCompleted(session, request, result);
            });
            return frame;
        }
    }

    /** An image reader fed by the sensor: each exposed frame waits in its queue until acquired. */
    @Implements(ImageReader.class)
    public static class Reader {
        /**
         * The real reader, which is also the lock shared by the sensor thread adding frames and
         * the app's thread taking them.
         */
        @RealObject
        private ImageReader reader;
        /**
         * Created by the first nativeGetSurface call, so frames arrive only after the app has
         * asked for the reader's surface.
         */
        private Output output;

        @Implementation
        protected Surface nativeGetSurface() {
            // Returning the same Output every time lets the sensor find this reader's queue
            // through whichever surface the request names.
            if (output == null) {
                output = new Output();
            }
            return output;
        }

        @Implementation
        protected int nativeImageSetup(Image image) {
            Frame frame;
            synchronized (reader) {
                // poll takes the head of the queue, and expose appends at the tail, so images come
                // out in exposure order.
                frame = output.frames.poll();
            }
            if (frame == null) {
                return 1; // ImageReader's ACQUIRE_NO_BUFS
            }
            // The image reports the frame's time, matching the SENSOR_TIMESTAMP of its capture
            // result.
            ReflectionHelpers.setField(image, "mTimestamp", frame.time);
            Picture picture = Shadow.extract(image);
            // The Picture shadow needs the reader for its size and format, and the bytes for its
            // plane.
            picture.reader = reader;
            picture.jpeg = frame.jpeg;
            return 0; // ACQUIRE_SUCCESS
        }

        /** The reader's input surface. */
        final class Output extends Surface {
            /**
             * Frames exposed but not yet acquired, oldest first; guarded by the reader's monitor.
             */
            private final Deque<Frame> frames = new ArrayDeque<>();

            void expose(long time) {
                synchronized (reader) {
                    // The JPEG is encoded at the reader's current size on each exposure, so a
                    // resized reader gets frames of its new size.
                    frames.add(new Frame(time, jpeg(reader.getWidth(), reader.getHeight())));
                }
                // Read from the reader's own fields, where its listener setter stores them; each
                // queued frame triggers one call.
                ImageReader.OnImageAvailableListener listener = ReflectionHelpers.getField(reader, "mListener");
                Executor executor = ReflectionHelpers.getField(reader, "mListenerExecutor");
                // With no listener set, frames still queue and can be acquired later.
                if (listener != null && executor != null) {
                    executor.execute(() -> listener.onImageAvailable(reader));
                }
            }
        }
    }

    /** An image acquired from a {@link Reader}: one plane holding the frame's JPEG. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Picture {
        @RealObject
        private Object image;
        /**
         * Set by Reader.nativeImageSetup before any of the methods below run.
         */
        private ImageReader reader;
        private byte[] jpeg;

        @Implementation
        protected int getWidth() {
            return reader.getWidth();
        }

        @Implementation
        protected int getHeight() {
            return reader.getHeight();
        }

        @Implementation
        protected int getFormat() {
            return reader.getImageFormat();
        }

        @Implementation
        protected Object nativeCreatePlanes(int planes, int format, long usage) throws ClassNotFoundException {
            // Always one plane, whatever plane count and format the caller asks for.
            Class<?> plane = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Object[] created = (Object[]) java.lang.reflect.Array.newInstance(plane, 1);
            created[0] = ReflectionHelpers.callConstructor(plane,
                    ClassParameter.from(image.getClass(), image),
                    ClassParameter.from(int.class, 0),
                    ClassParameter.from(int.class, 0),
                    ClassParameter.from(ByteBuffer.class, ByteBuffer.wrap(jpeg)));
            return created;
        }
    }

    /**
     * One exposed frame: its time and its JPEG bytes, fixed once queued.
     */
    private static final class Frame {
        final long time;
        final byte[] jpeg;

        Frame(long time, byte[] jpeg) {
            this.time = time;
            this.jpeg = jpeg;
        }
    }

    /** A plain grey picture of the given size, as the sensor's JPEG output. */
    static byte[] jpeg(int width, int height) {
        // BufferedImage rejects a zero or negative size, so the reader must have a positive width
        // and height.
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                picture.setRGB(x, y, 0x808890);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
