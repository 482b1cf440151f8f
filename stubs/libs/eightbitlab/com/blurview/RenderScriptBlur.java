// Stand-in for BlurView's eightbitlab.com.blurview.RenderScriptBlur (not served here): a BlurAlgorithm
// that the stand-in BlurView only keeps.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }
}
