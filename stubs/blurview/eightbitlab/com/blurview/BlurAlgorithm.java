// Stand-in for BlurView: the common type of the blur algorithms a BlurView can be set up with.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
