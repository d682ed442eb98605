/*
 * Decodes a GIF stream into a Movie once and plays it from a main-thread Handler loop. Every FRAME
 * ms the runnable calls the listener, which lets the host redraw, and draw() picks the movie frame
 * from the time elapsed since start(). start and stop toggle running together with the posted
 * runnable, and the drawable starts itself when decoding succeeds. Alpha and colour filters are
 * ignored.
 */
package com.quaviza.widget.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.InputStream;

/**
 * Drawable that plays a GIF (e.g. an animated face in a comment) from a stream; each new frame is
 * announced to the {@link UpdateListener} so the view showing it can redraw.
 */
public class AnimatedGifDrawable extends Drawable {

    public interface UpdateListener {
        void update();
    }

    /**
     * Tick interval in ms, so the listener fires about 20 times a second.
     */
    private static final long FRAME = 50;

    private final Movie movie;
    private final UpdateListener listener;
    /**
     * Bound to the main looper, so the listener runs on the UI thread whichever thread built the
     * drawable.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long start;
    private boolean running;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // stop() clears running, so a tick that was already dequeued ends here instead of
            // rescheduling itself.
            if (!running) {
                return;
            }
            if (listener != null) {
                listener.update();
            }
            handler.postDelayed(this, FRAME);
        }
    };

    public AnimatedGifDrawable(InputStream source, UpdateListener listener) {
        this.movie = Movie.decodeStream(source);
        this.listener = listener;
        if (movie != null) {
            // Bounds start at the GIF's own size; draw scales to any bounds set later.
            setBounds(0, 0, movie.width(), movie.height());
            start();
        }
    }

    public void start() {
        // A still image (duration 0) or a failed decode never starts the loop, and a second start
        // while running is ignored, so only one runnable circulates.
        if (!running && movie != null && movie.duration() > 0) {
            running = true;
            start = SystemClock.uptimeMillis();
            handler.postDelayed(next, FRAME);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(next);
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        int duration = movie.duration();
        // Playback position wraps around the movie length, e.g. 2500 ms after start a 1000 ms GIF
        // shows its frame at 500 ms.
        movie.setTime(duration > 0 ? (int) ((SystemClock.uptimeMillis() - start) % duration) : 0);
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        // Maps the movie's pixel size onto the bounds, e.g. a 40 px wide GIF in 80 px wide bounds
        // gets sx 2.
        float sx = movie.width() > 0 ? getBounds().width() / (float) movie.width() : 1f;
        float sy = movie.height() > 0 ? getBounds().height() / (float) movie.height() : 1f;
        canvas.scale(sx, sy);
        movie.draw(canvas, 0, 0);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells callers there is no intrinsic size when decoding failed.
        return movie == null ? -1 : movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie == null ? -1 : movie.height();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
