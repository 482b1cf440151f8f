// Stand-in for BlurView's eightbitlab.com.blurview.BlurAlgorithm (not served here). The stand-in
// renders no blur, so the algorithm has no members.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
