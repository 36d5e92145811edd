// Stand-in for the support library's Fragment: an android.app.Fragment whose enter anims are view animations.
package android.support.v4.app;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.animation.AnimationUtils;

public class Fragment extends android.app.Fragment {

    // The app's anims are view animations: run the enter one on the view, and give the framework an empty animator.
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        if (nextAnim == 0) return null;
        // Exit anims are skipped; the support library runs them too.
        if (enter) getView().startAnimation(AnimationUtils.loadAnimation(getActivity(), nextAnim));
        return new AnimatorSet();
    }
}
