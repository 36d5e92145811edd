// Stand-in for the support library's ViewPager page listener (shrunk name bt), in the form the app implements.
package android.support.v4.view;

public interface bt {

    void a(float positionOffset, int positionOffsetPixels);

    void a(int position);
}
