/*
 * Stand-in for a phone's screen, for Robolectric only: a shadow of android.view.SurfaceView whose
 * holder hands out a Canvas over a Bitmap the size of the surface and keeps the last posted frame.
 * Robolectric's own SurfaceView gives no Canvas and never creates its surface.
 */
package com.ObvoVo.game.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowScreenSurfaceView extends ShadowSurfaceView {

    private final ScreenHolder _holder = new ScreenHolder();

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return _holder;
    }

    /**
     * Creates the surface at the view's own size and tells the holder's callbacks, as a phone does.
     */
    public void createSurface() {
        int width = realView.getWidth();
        int height = realView.getHeight();
        _holder.create(width, height);
        for (SurfaceHolder.Callback callback : _holder.getCallbacks()) {
            callback.surfaceCreated(_holder);
        }
        _holder.emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
    }

    /**
     * The last frame that was posted.
     */
    public Bitmap getScreen() {
        return _holder.posted();
    }

    private static class ScreenHolder extends FakeSurfaceHolder {

        private Bitmap _drawing;

        private Bitmap _posted;

        synchronized void create(int width, int height) {
            _drawing = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            _posted = _drawing.copy(Bitmap.Config.ARGB_8888, false);
        }

        synchronized Bitmap posted() {
            return _posted;
        }

        @Override
        public Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Override
        public synchronized Canvas lockCanvas(Rect dirty) {
            // The dirty rectangle is ignored here, and the whole bitmap is always drawable.
            // Android's holder may limit drawing to that area.
            return _drawing == null ? null : new Canvas(_drawing);
        }

        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            _posted = _drawing.copy(Bitmap.Config.ARGB_8888, false);
        }

        @Override
        public synchronized Rect getSurfaceFrame() {
            return _drawing == null ? new Rect() : new Rect(0, 0, _drawing.getWidth(), _drawing.getHeight());
        }
    }
}
