/*
 * Runs the main screen: a card list in the main container, a search or settings panel in a
 * secondary container and an email form in a tertiary container, all placed under a sliding menu
 * that the activity builds by hand through SlidingActivityHelper. Listener objects are built once
 * as fields and set on every fragment it creates or restores, while onItemSelected, showHomepage
 * and the static show and share helpers replace fragments in those containers. Back presses and
 * activity results are passed down through the three fragment references. onResume and the billing
 * callbacks feed into refreshPremiumState, which switches the premium flag, the ad view and the
 * upgrade footer. onCreate must set viewBehind and, through the setContentView overrides,
 * viewAbove before onPostCreate wraps the content in the menu.
 */
package com.belvilin.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivityHelper;
import com.belvilin.AnimIds;
import com.belvilin.DimenIds;
import com.belvilin.LayoutIds;
import com.belvilin.StringIds;
import com.belvilin.ViewIds;
import com.belvilin.account.AccountType;
import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.app.Category;
import com.belvilin.app.Constants;
import com.belvilin.app.FeedType;
import com.belvilin.app.Placeholder;
import com.belvilin.fragments.ActionBarListener;
import com.belvilin.fragments.CardListFragment;
import com.belvilin.fragments.EmailCardFragment;
import com.belvilin.fragments.SearchFragment;
import com.belvilin.fragments.SettingsFragment;
import com.belvilin.image.BackPressHandler;
import com.belvilin.image.Callback;
import com.belvilin.image.ExecutorHolder;
import com.belvilin.services.BelviLinService;
import com.belvilin.social.Authorizable;
import com.belvilin.views.ActionCallback;
import com.belvilin.views.OnMenuClickListener;
import com.belvilin.views.Reloadable;
import com.belvilin.views.ShareCallback;
import com.belvilin.views.SlidingMenuView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Of the overrides named a, a(int), a_ and c_, all log; every one but a(int) then calls
 * refreshPremiumState, and a(int) shows an error dialog instead.
 */
public class BelviLinActivity extends android.support.v7.app.ActionBarActivity implements com.b.a.a.a.e, Reloadable {

    /**
     * Replaced on every feed switch. refreshPremiumState reads its adapter and footer in the
     * premium branch, and onActivityResult passes results to it.
     */
    CardListFragment cardListFragment;
    public SlidingActivityHelper slidingHelper;
    /**
     * Holds the search or settings fragment, or null when neither is shown. onBackPressed slides
     * it out when no fragment consumes the press and the back stack is empty.
     */
    public Fragment secondaryFragment;
    /**
     * While this is non-null, onBackPressed only animates this fragment away and does nothing
     * else.
     */
    Fragment tertiaryFragment;

    /**
     * Created near the end of onCreate. onActivityResult lets it see each result before any
     * fragment does, and onDestroy calls d() on it.
     */
    com.b.a.a.a.c billingProcessor;

    static final String TAG = BelviLinActivity.class.getSimpleName();

    Constants constants;
    Handler handler = new Handler();
    Placeholder placeholder;
    SharedPreferences preferences;

    BelviLinService service;
    /**
     * Set to true in c_().
     */
    boolean billingReady = false;

    /**
     * Each listener below is built once per activity instance with this activity and set on every
     * fragment the activity creates, including fragments rebuilt after a restore in onCreate.
     */
    ShareCallback shareCallback = new ShareMenuListener(this);
    Authorizable authorizable = new ActivityHolder(this);
    Callback callback = new BackPressListener(this);
    ActionCallback actionCallback = new TouchModeListener(this);
    OnMenuClickListener menuClickListener = new SectionSelectListener(this);
    ActionBarListener actionBarListener = new MainActionBarListener(this);

    SlidingMenuView slidingMenuView;

    /**
     * Shows a new SettingsFragment in the secondary container. The callback is attached before the
     * transaction is committed, so the fragment never runs without it.
     */
    static SettingsFragment showSettings(BelviLinActivity activity) {
        SettingsFragment settingsFragment = new SettingsFragment();
        SettingsPanelCallback settingsCallback = new SettingsPanelCallback(activity);
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        int containerId = ViewIds.fragment_secondary;
        settingsFragment.callback = settingsCallback;
        transaction.replace(containerId, settingsFragment).commit();
        // Recorded so that onBackPressed and onActivityResult can reach the panel.
        activity.secondaryFragment = settingsFragment;
        // disable dragging the menu while the settings are shown
        activity.slidingHelper.slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        return settingsFragment;
    }

    /**
     * Works depth first: child fragments get the result before their parent, recursing through
     * each child manager. A null fragment is skipped, so callers can pass fields that were never
     * set.
     */
    private void dispatchActivityResult(android.app.Fragment fragmentInFocus, int requestCode, int resultCode, Intent data) {
        if (fragmentInFocus != null) {
            // getFragments() can return null when there are no children, which the following check
            // handles.
            List<android.app.Fragment> fragments = fragmentInFocus.getChildFragmentManager().getFragments();
            if (fragments != null) {
                for (android.app.Fragment runningFragment : fragments) {
                    dispatchActivityResult(runningFragment, requestCode, resultCode, data);
                }
            }
            String className = fragmentInFocus.getClass().getSimpleName();
            Log.d(TAG, "onActivityResult: " + className);
            fragmentInFocus.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a plain-text message of title, a space and short URL, then aims the share at the
     * first matching activity whose package starts with com.facebook.katana. When none matches,
     * the browser is opened on the web sharer with only the short URL as the u parameter.
     */
    static void shareOnFacebook(BelviLinActivity activity, String cardId) {
        String url = CardDatabaseHelper.getInstance().getCardShortUrl(cardId);
        String message = CardDatabaseHelper.getInstance().getCardTitle(cardId) + " " + url;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");
        boolean found = false;
        // MATCH_DEFAULT_ONLY limits the results to activities that accept the default category, so
        // startActivity can reach the chosen one.
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            if (info.activityInfo.packageName.startsWith("com.facebook.katana")) {
                // setClassName makes the intent explicit, so the Facebook activity opens directly
                // and no chooser appears.
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                found = true;
                break;
            }
        }
        if (found) {
            activity.startActivity(intent);
        } else {
            // the app isn't installed, fall back to the web sharer
            Log.v("FACEBOOK", "Facebook app isn't found.. Opening in web browser..");
            Intent browserIntent = new Intent();
            browserIntent.setAction(Intent.ACTION_VIEW);
            message.replace("'", "\u2019");
            // appendQueryParameter percent-encodes the URL. The title is not part of the web
            // share.
            browserIntent.setData(Uri.parse("https://www.facebook.com/sharer/sharer.php").buildUpon()
                    .appendQueryParameter("u", url).build());
            activity.startActivity(browserIntent);
        }
    }

    static void showSearch(BelviLinActivity activity) {
        SearchFragment searchFragment = new SearchFragment();
        SearchCloseListener backAction = new SearchCloseListener(activity, searchFragment);
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        int containerId = ViewIds.fragment_secondary;
        searchFragment.backListener = backAction;
        searchFragment.shareCallback = activity.actionCallback;
        searchFragment.sendCallback = activity.shareCallback;
        transaction.replace(containerId, searchFragment).commit();
        activity.secondaryFragment = searchFragment;
        // disable dragging the menu while searching
        activity.slidingHelper.slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
    }

    /**
     * Follows the same pattern as shareOnFacebook, but matches packages starting with
     * com.twitter.android, and the fallback sends the whole message rather than only the URL.
     */
    static void shareOnTwitter(BelviLinActivity activity, String cardId) {
        String url = CardDatabaseHelper.getInstance().getCardShortUrl(cardId);
        String message = CardDatabaseHelper.getInstance().getCardTitle(cardId) + " " + url;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");
        boolean found = false;
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            if (info.activityInfo.packageName.startsWith("com.twitter.android")) {
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                found = true;
                break;
            }
        }
        if (found) {
            activity.startActivity(intent);
        } else {
            // the app isn't installed, fall back to the mobile site
            Log.v("TWITTER", "Twitter app isn't found.. Opening in web browser..");
            Intent browserIntent = new Intent();
            browserIntent.setAction(Intent.ACTION_VIEW);
            // Each straight apostrophe becomes a right single quotation mark (U+2019) before
            // encoding, so a title such as Bob's card is sent as Bob’s card.
            String status = message.replace("'", "\u2019");
            browserIntent.setData(Uri.parse("https://mobile.twitter.com/compose/tweet").buildUpon()
                    .appendQueryParameter("status", status).build());
            activity.startActivity(browserIntent);
        }
    }

    /**
     * Nothing is shared here directly: ImageLoader fetches the card image asynchronously and
     * passes it to InstagramShareCallback, which holds the activity and the title.
     */
    static void shareOnInstagram(BelviLinActivity activity, String cardId) {
        String imageUrl = CardDatabaseHelper.getInstance().getCardImageUrl(cardId);
        String text = CardDatabaseHelper.getInstance().getCardTitle(cardId);
        ImageLoader.getInstance().loadImage(imageUrl, new InstagramShareCallback(activity, text));
    }

    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Unlike shareWithChooser, this passes only the short URL to the callback and leaves out the
     * title.
     */
    static void shareOnWhatsApp(BelviLinActivity activity, String cardId) {
        String imageUrl = CardDatabaseHelper.getInstance().getCardImageUrl(cardId);
        String url = CardDatabaseHelper.getInstance().getCardShortUrl(cardId);
        ImageLoader.getInstance().loadImage(imageUrl, new WhatsAppShareCallback(activity, url));
    }

    /**
     * The same five fields are set here, in onItemSelected and in the restore branch of onCreate.
     * A new list fragment needs all of them before commit.
     */
    private void showHomepage() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        cardListFragment = CardListFragment.newInstance(FeedType.HOMEPAGE, Category.TODAYS_FEATURED.id, Category.TODAYS_FEATURED.name, false);
        cardListFragment.sortEnabled = true;
        cardListFragment.sorter = actionCallback;
        cardListFragment.actionBarListener = actionBarListener;
        cardListFragment.dismissListener = shareCallback;
        cardListFragment.cardStore = constants;
        // The transaction is not added to the back stack, so pressing back does not bring back the
        // previous feed.
        transaction.replace(ViewIds.fragment_main, cardListFragment);
        transaction.commit();
    }

    /**
     * No back-stack entry is added. onBackPressed removes this form through the tertiaryFragment
     * reference instead.
     */
    static void showEmailForm(BelviLinActivity activity, String cardId) {
        EmailCardFragment emailFragment = EmailCardFragment.newInstance(cardId);
        emailFragment.callback = activity.callback;
        activity.getFragmentManager().beginTransaction().replace(ViewIds.fragment_tertiary, emailFragment).commit();
        activity.tertiaryFragment = emailFragment;
    }

    /**
     * Returns a new Animation on each call, so each listener in onBackPressed is attached to its
     * own instance.
     */
    private Animation loadSlideOffAnimation() {
        return AnimationUtils.loadAnimation(this.getApplicationContext(), AnimIds.slide_off);
    }

    /**
     * The callback receives the card id and the message "title url", and sharing continues once
     * ImageLoader delivers the image.
     */
    static void shareWithChooser(BelviLinActivity activity, String cardId) {
        String imageUrl = CardDatabaseHelper.getInstance().getCardImageUrl(cardId);
        String url = CardDatabaseHelper.getInstance().getCardShortUrl(cardId);
        String message = CardDatabaseHelper.getInstance().getCardTitle(cardId) + " " + url;
        ImageLoader.getInstance().loadImage(imageUrl, new ShareImageCallback(activity, cardId, message));
    }

    /**
     * Runs from onResume, a(), a_ and c_. Its branch depends on billingProcessor.a applied to the
     * premium product id. The true branch also reloads the list and removes the upgrade footer,
     * while the false branch only shows the ad and does not add the footer back.
     */
    private void refreshPremiumState() {
        if (billingProcessor.a("com.belvilin.full.premium")) {
            Log.d("IAB", "UI Version: PREMIUM");
            AccountType.getInstance().setPremium(true);
            cardListFragment.adapter.reload();
            if (cardListFragment.upgradeFooter != null) {
                cardListFragment.listView.getRefreshableView().removeFooterView(cardListFragment.upgradeFooter);
            }
            // This goes through the overridden findViewById, so the ad view is also looked up
            // inside the sliding menu. The null check covers layouts that have no ad view.
            PublisherAdView adView = (PublisherAdView) findViewById(ViewIds.adView);
            if (adView != null) {
                adView.setVisibility(View.GONE);
            }
        } else {
            Log.d("IAB", "UI Version: FREE");
            AccountType.getInstance().setPremium(false);
            PublisherAdView adView = (PublisherAdView) findViewById(ViewIds.adView);
            if (adView != null) {
                adView.setVisibility(View.VISIBLE);
            }
        }
    }

    static void showToast(BelviLinActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Logs each product id from billingProcessor.e(), cast to a List of strings, and then updates
     * the premium state.
     */
    @Override
    public final void a() {
        Log.d("IAB", "Purchase history was restored. All owned PRODUCT ID's was loaded from Google Play");
        for (String productId : (List<String>) billingProcessor.e()) {
            Log.d(TAG, "Owned Managed Product: " + productId);
        }
        refreshPremiumState();
    }

    /**
     * @param errorCode is the error code produced by the library
     */
    @Override
    public final void a(int errorCode) {
        // The dialog cannot be cancelled, so the OK button, handled by DialogDismissListener, is
        // the only way to close it.
        Log.d("IAB", String.format("Some error occurred. Error code: %d", errorCode));
        String iabErrorMessage = getResources().getString(StringIds.iab_error);
        AlertDialog.Builder builder = new AlertDialog.Builder(BelviLinActivity.this);
        builder.setMessage(iabErrorMessage)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(StringIds.ok), new DialogDismissListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Switches the main list to the chosen feed. The secondary fragment (search or panel) is
     * removed first so the new list is not covered. A null categoryId only removes that fragment.
     */
    public final void onItemSelected(String categoryId, String categoryName, String parentId) {
        // Uses the framework fragment manager to find and remove whatever sits in the secondary
        // container before the main list changes.
        Fragment fragment = (Fragment) getFragmentManager()
                .findFragmentById(ViewIds.fragment_secondary);

        if (fragment != null) {
            getFragmentManager().beginTransaction().remove(fragment)
                    .commit();
            // Cleared so that onBackPressed and onActivityResult no longer reach the removed
            // panel.
            secondaryFragment = null;
        }
        // Passing Category.TODAYS_FEATURED.id gives the same list as a fresh start.
        if (Category.TODAYS_FEATURED.id.equals(categoryId)) {
            showHomepage();
            return;
        } else if (Category.NEWEST.id.equals(categoryId) || Category.POPULAR.id.equals(categoryId)) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            FeedType feedType;
            Category category;
            if (Category.NEWEST.id.equals(categoryId)) {
                feedType = FeedType.NEWEST;
                category = Category.NEWEST;
            } else {
                feedType = FeedType.POPULAR;
                category = Category.POPULAR;
            }
            cardListFragment = CardListFragment.newInstance(feedType, category.id, category.name, false);
            cardListFragment.sortEnabled = true;
            cardListFragment.sorter = actionCallback;
            cardListFragment.actionBarListener = actionBarListener;
            cardListFragment.dismissListener = shareCallback;
            cardListFragment.cardStore = constants;
            transaction.replace(ViewIds.fragment_main, cardListFragment);
            transaction.commit();
            return;
        } else if (categoryId != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            boolean canSort = true;
            // canSort stays true only for ids that match no built-in Category.
            for (Category category : Category.values()) {
                if (category.id.equals(categoryId)) {
                    canSort = false;
                }
            }

            // parentId must not be null whenever categoryId is not null.
            if (parentId.equals("usercard_category_id")) {
                // For example, a parentId of "usercard_category_id" gives FeedType.USERCARDS, and
                // any other parentId gives FeedType.CATEGORY.
                cardListFragment = CardListFragment.newInstance(FeedType.USERCARDS, categoryId, categoryName,
                        canSort);
            } else {
                cardListFragment = CardListFragment.newInstance(FeedType.CATEGORY, categoryId, categoryName,
                        canSort);
            }
            // sortEnabled is set to true no matter what canSort was passed to newInstance.
            cardListFragment.sortEnabled = true;
            cardListFragment.sorter = actionCallback;
            cardListFragment.actionBarListener = actionBarListener;
            cardListFragment.dismissListener = shareCallback;
            cardListFragment.cardStore = constants;
            transaction.replace(ViewIds.fragment_main, cardListFragment);
            transaction.commit();
        }
    }

    @Override
    public final void a_(String productId) {
        Log.d("IAB", String.format("Requested product: %s was successfully purchased", productId));
        refreshPremiumState();
    }

    /**
     * Despite the name, this shows the upgrade question. UpgradeDialogListener handles the
     * positive button and NoopDialogListener handles the negative one.
     */
    @Override
    public final void onRefresh() {
        Log.d("IAB", "Upgrade button pressed!");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringIds.upgrade_desicion);
        builder.setPositiveButton(StringIds.upgrade_positive_button, new UpgradeDialogListener(this));
        builder.setNegativeButton(StringIds.upgrade_negative_button, new NoopDialogListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Sets billingReady before updating the premium state.
     */
    @Override
    public final void c_() {
        Log.d("IAB", "BillingProcessor was initialized and it's ready to purchase.");
        this.billingReady = true;
        refreshPremiumState();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#findViewById(int)
     */
    @Override
    public View findViewById(int id) {
        // If the activity's own tree has no view with the id, the search goes on inside the
        // sliding menu, whose views may not be attached under the content. The result is null only
        // when neither tree has the view.
        View view = super.findViewById(id);
        if (view == null) {
            // The SlidingMenu itself is the root of this second search.
            view = this.slidingHelper.slidingMenu;
            if (view != null) {
                view = view.findViewById(id);
                return view;
            }
            return null;
        }
        return view;
    }

    /**
     * Called from XML to handle open a URL.
     *
     * @param view {@link View} that is the calling object.
     */
    public void goToHomepage(View view) {
        openUrl(getString(StringIds.homepage_url));
    }

    /**
     * Called from XML to handle open a URL.
     *
     * @param view {@link View} that is the calling object.
     */
    public void goToPrivacyPolicy(View view) {
        openUrl(getString(StringIds.privacy_policy_url));
    }

    /**
     * Called from XML to handle open a URL.
     *
     * @param view {@link View} that is the calling object.
     */
    public void goToRateApp(View view) {
        // Tries the market scheme first. If no store app handles it, ActivityNotFoundException
        // falls back to the web address of the same app page.
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            this.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }

    /**
     * Called from XML to handle open a URL.
     *
     * @param view {@link View} that is the calling object.
     */
    public void goToTerms(View view) {
        openUrl(getString(StringIds.terms_url));
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onActivityResult(int, int,
     * android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the billing processor returns true, the result is treated as its own and no
        // fragment sees it. Otherwise the main, secondary and tertiary fragments receive it in
        // that order.
        if (!billingProcessor.a(requestCode, resultCode, data)) {
            Log.d(TAG, "onActivityResult");
            dispatchActivityResult(cardListFragment, requestCode, resultCode, data);
            dispatchActivityResult(secondaryFragment, requestCode, resultCode, data);
            dispatchActivityResult(tertiaryFragment, requestCode, resultCode, data);
        }
    }

    /**
     * Slides out the tertiary fragment first, as it covers the others. Otherwise walks the fragment
     * tree one level at a time. A BackPressHandler fragment whose handleBackPress() returns true
     * swallows the press.
     * If none does, the press pops the back stack, then slides out the secondary fragment, and only
     * then leaves the activity.
     */
    @Override
    public void onBackPressed() {
        // The email form takes priority: its slide-off animation starts, and neither the back
        // stack nor the activity's own handling is reached.
        if (tertiaryFragment != null) {
            Animation animation = loadSlideOffAnimation();
            animation.setAnimationListener(new RemoveFragmentListener(this));
            tertiaryFragment.getView().startAnimation(animation);
            return;
        }
        // When getFragments() returns null, nothing below runs and the press has no effect.
        final List<android.app.Fragment> currentFragments = getFragmentManager()
                .getFragments();
        if (currentFragments != null) {
            // group the fragments by nesting level
            TreeMap<Integer, List<android.app.Fragment>> myFragments = new TreeMap<Integer, List<android.app.Fragment>>();
            // Level 1 holds the top-level fragments. Each pass of the loop below collects every
            // child of the current level into the next level.
            myFragments.put(1, currentFragments);
            Map<android.app.Fragment, Integer> levels = new HashMap<android.app.Fragment, Integer>();
            boolean go = true;
            int level = 1;

            // For example, if the activity holds fragments A and B and A has a child C, the map
            // becomes {1:[A,B], 2:[C]}. The next pass finds no children under C and stops.
            while (go) {
                List<android.app.Fragment> tempList = myFragments.get(level);
                List<android.app.Fragment> fragments = new ArrayList<android.app.Fragment>();
                if (tempList != null) {
                    if (!tempList.isEmpty()) {
                        for (android.app.Fragment fragment : tempList) {
                            if (fragment != null) {
                                if (fragment.getChildFragmentManager() != null) {
                                    if (fragment.getChildFragmentManager().getFragments() != null) {
                                        fragments.addAll(fragment.getChildFragmentManager().getFragments());
                                    }
                                }
                                // This map is read only by the debug log below.
                                levels.put(fragment, level + 1);
                            }
                        }
                        if (fragments.isEmpty()) {
                            go = false;
                        } else {
                            myFragments.put(++level, fragments);
                        }
                    } else {
                        go = false;
                    }
                } else {
                    go = false;
                }
            }

            // the deepest fragment that consumes the back press wins
            boolean handled = false;
            // descendingKeySet visits the deepest level first. In the example, C is asked before A
            // and B, and if C consumes the press, A and B are never asked.
            for (int z : myFragments.descendingKeySet()) {
                List<android.app.Fragment> list = myFragments.get(z);
                OUTER:
                for (android.app.Fragment fragment : list) {
                    if (fragment != null) {
                        if (BackPressHandler.class.isAssignableFrom(fragment.getClass())) {
                            // The labelled break leaves only the inner loop. The handled check
                            // below then leaves the outer loop.
                            if (((BackPressHandler) fragment).handleBackPress()) {
                                handled = true;
                                Log.d(TAG, "level for " + fragment.getClass().getName() + " is "
                                        + levels.get(fragment) + " tertiary is ");
                                Log.d(TAG, "onBack for " + fragment.getClass().getName());
                                break OUTER;
                            }
                        }
                    }
                }
                if (handled) {
                    break;
                }
            }
            // The fallbacks run in a fixed order: pop the back stack, then slide out the secondary
            // panel, then let the activity handle back normally.
            if (!handled) {
                if (getFragmentManager()
                        .getBackStackEntryCount() > 0) {
                    getFragmentManager()
                            .popBackStack();
                    return;
                } else if (secondaryFragment != null) {
                    Log.d(TAG, "secondary");
                    // HideViewAnimationListener receives the end of the animation. The fragment is
                    // not removed here.
                    Animation animation = loadSlideOffAnimation();
                    animation.setAnimationListener(new HideViewAnimationListener(this));
                    secondaryFragment.getView().startAnimation(animation);
                } else {
                    super.onBackPressed();
                }
                // Reached after the slide-out or the default handling, never after a back-stack
                // pop, which returns earlier.
                System.gc();
            }
        }
    }

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);

        /** Load the preferences. **/
        preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

        placeholder = new Placeholder();

        constants = new Constants();

        /** Set up slide-out menu. **/
        slidingHelper = new SlidingActivityHelper(this);
        // The helper must exist before this call, because the setContentView override reads
        // slidingHelper.broadcasting and records the inflated layout as viewAbove.
        setContentView(LayoutIds.activity_belvilin);
        // Inflated without a parent. onPostCreate later attaches it to the window or to the
        // content's parent.
        slidingHelper.slidingMenu = (SlidingMenu) LayoutInflater.from(slidingHelper.activity).inflate(
                LayoutIds.slidingmenumain, null);

        slidingMenuView = new SlidingMenuView(getApplicationContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // onPostCreate throws unless both slidingHelper.viewBehind and slidingHelper.viewAbove are
        // set by the end of onCreate.
        slidingHelper.viewBehind = slidingMenuView;
        slidingHelper.slidingMenu.setMenu(slidingHelper.viewBehind);
        slidingHelper.slidingMenu.setBehindOffsetRes(DimenIds.slidingMenuOffset);
        // Starts with dragging allowed. showSettings and showSearch later switch to TOUCHMODE_NONE.
        slidingHelper.slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenuView.setOnMenuClicked(menuClickListener);
        // The support action bar is hidden, so the screen shows no framework action bar.
        getSupportActionBar().hide();

        if (saved != null) {
            if (saved.getBoolean("isMenuShowing")) {
                // Only this key is read on restore. The menu is reopened by MenuReopenTask after a
                // 100 ms delay, so the request runs after onPostCreate calls showContent.
                handler.postDelayed(new MenuReopenTask(this), 100);
            }

            // The system recreates fragments without their plain listener fields, so a restored
            // list has its five fields set again here.
            Fragment fragment = (Fragment) getFragmentManager()
                    .findFragmentById(ViewIds.fragment_main);
            if (fragment instanceof CardListFragment) {
                CardListFragment cardList = (CardListFragment) fragment;
                cardListFragment = cardList;
                cardList.sortEnabled = true;
                cardList.sorter = actionCallback;
                cardList.actionBarListener = actionBarListener;
                cardList.dismissListener = shareCallback;
                cardList.cardStore = constants;
            }

            fragment = (Fragment) getFragmentManager()
                    .findFragmentById(ViewIds.fragment_secondary);
            // Recorded whatever its type. Only a SearchFragment has its listeners set again below.
            secondaryFragment = fragment;
            if (fragment instanceof SearchFragment) {
                SearchFragment searchFragment = (SearchFragment) fragment;
                searchFragment.backListener = new SearchCloseListener(this, searchFragment);
                searchFragment.shareCallback = actionCallback;
                searchFragment.sendCallback = shareCallback;
            }
        } else {
            // On a fresh start, showHomepage builds the list and the menu sections start loading.
            showHomepage();
            SlidingMenuView menuView = slidingMenuView;
            Log.d(SlidingMenuView.TAG, "Updating Sections");
            // Any earlier refresh still pending is cancelled, so only one refreshTask runs on the
            // shared executor at a time.
            if (menuView.refreshFuture != null) {
                menuView.refreshFuture.cancel(true);
            }
            menuView.refreshFuture = ExecutorHolder.getExecutor().submit(menuView.refreshTask);
        }

        Intent serviceIntent = new Intent(this, BelviLinService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running.
        // ServiceConnectionListener receives the connection.
        bindService(serviceIntent, new ServiceConnectionListener(this), BIND_AUTO_CREATE);

        this.billingProcessor = new com.b.a.a.a.c(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", this);

        // an old database file is migrated once and then removed
        CardDatabaseHelper databaseHelper = CardDatabaseHelper.getInstance();
        if (databaseHelper.context.getDatabasePath("belvilin.db").exists()) {
            // The file is deleted only after migration. If importFavorites throws, the file stays
            // and migration is tried again on the next launch.
            databaseHelper.importFavorites();
            databaseHelper.context.deleteDatabase("belvilin.db");
        }
    }

    @Override
    protected void onDestroy() {
        // d() is called on the billing processor before the activity is torn down. The null check
        // covers the case where onCreate never created it.
        if (billingProcessor != null)
            billingProcessor.d();
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        // A back key-up is consumed here only when the menu is showing, after showContent() is
        // called on it. Otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.slidingHelper.slidingMenu.isMenuShowing()) {
            this.slidingHelper.slidingMenu.showContent();
            handled = true;
        }
        if (!handled) {
            return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // viewBehind is set directly in onCreate. viewAbove is set only by the setContentView
        // override.
        if (this.slidingHelper.viewBehind == null || this.slidingHelper.viewAbove == null) {
            throw new IllegalStateException(
                    "Both setBehindContentView must be called " +
                            "in onCreate in addition to setContentView.");
        }

        // Records on the helper that this step has run.
        this.slidingHelper.onPostCreateCalled = true;
        // Reads the theme's window background resource id. getResourceId returns 0 when the theme
        // defines none, and recycle releases the TypedArray.
        TypedArray a = this.slidingHelper.activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
        int background = a.getResourceId(0, 0);
        a.recycle();

        // When enableSlide is set, the decor's first child is moved into the menu and the menu takes its
        // place in the decor. Otherwise only the content view from setContentView is moved into
        // its own parent.
        if (this.slidingHelper.enableSlide) {
            ViewGroup decor = (ViewGroup) this.slidingHelper.activity.getWindow().getDecorView();
            ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
            decorChild.setBackgroundResource(background);
            decor.removeView(decorChild);
            this.slidingHelper.slidingMenu.setContent(decorChild);
            decor.addView(this.slidingHelper.slidingMenu);
        } else {
            ViewGroup parent = (ViewGroup) this.slidingHelper.viewAbove.getParent();
            if (parent != null) {
                parent.removeView(this.slidingHelper.viewAbove);
            }

            // A background already set on the content view is kept, and only a missing one takes
            // the theme background.
            if (this.slidingHelper.viewAbove.getBackground() == null) {
                this.slidingHelper.viewAbove.setBackgroundResource(background);
            }

            this.slidingHelper.slidingMenu.setContent(this.slidingHelper.viewAbove);
            parent.addView(this.slidingHelper.slidingMenu, new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }

        // The content is shown with the menu closed. The delayed task from onCreate reopens the
        // menu after a restore.
        this.slidingHelper.slidingMenu.showContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the ad view and the list follow the premium state each time the
        // screen comes back.
        refreshPremiumState();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("menuOpen", this.slidingHelper.slidingMenu.isMenuShowing());
        super.onSaveInstanceState(outState);
        // This is the key onCreate reads to decide whether to reopen the menu.
        outState.putBoolean("isMenuShowing", this.slidingHelper.slidingMenu.isMenuShowing());
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#setContentView(int)
     */
    @Override
    public void setContentView(int id) {
        // Inflates without a parent, so the root's XML layout parameters are dropped and the next
        // overload applies MATCH_PARENT in both directions.
        setContentView(getLayoutInflater().inflate(id, null));
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#setContentView(android.view.View)
     */
    @Override
    public void setContentView(View v) {
        // Delegates to the three-argument overload, where viewAbove is recorded.
        setContentView(v, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View v,
                               ViewGroup.LayoutParams params) {
        // The view is attached first and recorded afterwards.
        super.setContentView(v, params);
        // Once slidingHelper.broadcasting is true, later content views are not recorded, and
        // onPostCreate keeps using the earlier one.
        if (!this.slidingHelper.broadcasting) {
            this.slidingHelper.viewAbove = v;
        }
    }

    /**
     * {@link Fragment} subclass for displaying advertisements.
     */
    public static class AdFragment extends Fragment {

        /**
         * Set in onActivityCreated, and null before then.
         */
        PublisherAdView adView;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(LayoutIds.fragment_ad, container, false);
        }

        @Override
        public final void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Looked up in this fragment's own view. The activity's refreshPremiumState looks up
            // the same id to show or hide the ad.
            adView = (PublisherAdView) getView().findViewById(ViewIds.adView);
            adView.setAdListener(new AdFragmentListener(this));
            // An ad is requested only for non-premium accounts. The listener is attached either
            // way.
            if (!AccountType.getInstance().premium) {
                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }

        @Override
        public final void onResume() {
            super.onResume();
            // adView is assigned only in onActivityCreated, so it may still be null here.
            if (adView != null) {
                adView.resume();
            }
        }

        @Override
        public final void onPause() {
            // The ad is paused before super.onPause.
            if (adView != null) {
                adView.pause();
            }
            super.onPause();
        }

        @Override
        public final void onDestroy() {
            // The ad view is destroyed before super.onDestroy.
            if (adView != null) {
                adView.destroy();
            }
            super.onDestroy();
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
        }

    }

}
