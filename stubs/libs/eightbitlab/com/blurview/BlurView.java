// Stand-in for BlurView (eightbitlab.com.blurview.BlurView, not served here). It renders no blur: the
// blur settings are kept, and the overlay colour is drawn as the view's background, so the bar shows.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private ViewGroup rootView;
    private Drawable frameClearDrawable;
    private BlurAlgorithm blurAlgorithm;
    private float blurRadius;
    private boolean blurAutoUpdate;
    private boolean hasFixedTransformationMatrix;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        return new Facade();
    }

    public void setOverlayColor(int overlayColor) {
        setBackgroundColor(overlayColor);
    }

    private class Facade implements BlurViewFacade {

        @Override
        public BlurViewFacade setFrameClearDrawable(Drawable drawable) {
            frameClearDrawable = drawable;
            return this;
        }

        @Override
        public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
            blurAlgorithm = algorithm;
            return this;
        }

        @Override
        public BlurViewFacade setBlurRadius(float radius) {
            blurRadius = radius;
            return this;
        }

        @Override
        public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
            blurAutoUpdate = enabled;
            return this;
        }

        @Override
        public BlurViewFacade setHasFixedTransformationMatrix(boolean fixed) {
            hasFixedTransformationMatrix = fixed;
            return this;
        }
    }
}
