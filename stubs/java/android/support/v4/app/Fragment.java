// Stand-in for the support library's Fragment (shrunk names): hands the work on to android.app.Fragment.
package android.support.v4.app;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

public class Fragment extends android.app.Fragment {

    public View J;
    public FragmentActivity u_2;
    public Bundle i;
    public boolean A;
    public boolean C;
    public boolean E;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        u_2 = (FragmentActivity) getActivity();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        i = args;
    }

    public void a(Bundle args) {
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        b(state);
        setRetainInstance(C);
        setHasOptionsMenu(E);
    }

    public void b(Bundle state) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return a(inflater, container, state);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        J = view;
        a(view, state);
    }

    public void a(View view, Bundle state) {
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        c(state);
    }

    public void c(Bundle state) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onResume() {
        super.onResume();
        g();
    }

    public void g() {
    }

    @Override
    public void onPause() {
        super.onPause();
        h();
    }

    public void h() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        i();
    }

    public void i() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        A = hidden;
    }

    // The app's anims are view animations: run the enter one on the view, and give the framework an empty animator.
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        if (nextAnim == 0) return null;
        if (enter) getView().startAnimation(AnimationUtils.loadAnimation(getActivity(), nextAnim));
        return new AnimatorSet();
    }

    public Resources a() {
        return getResources();
    }

    public s b() {
        return new s(getChildFragmentManager());
    }

    public boolean c() {
        return isAdded();
    }
}
