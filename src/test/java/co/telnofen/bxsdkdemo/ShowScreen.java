/*
 * Starts one activity under Robolectric, picked by the screen system property, and prints a
 * summary of its current page instead of asserting anything. findActivity resolves the short name
 * against the app's declared activities, show reads the pager's current fragment view and the tab
 * bar, and shown turns a view's state into a word.
 */
package co.telnofen.bxsdkdemo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens one home screen under Robolectric, as the launcher would, and prints what it
 * shows. Not a test; run it as the README says, with -Dscreen=ActivityName (default
 * MainJiTaActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {

    @Test
    public void show() throws Exception {
        String screen = System.getProperty("screen", "MainJiTaActivity");
        Activity activity = Screens.start(findActivity(screen));
        ViewPager pager = Screens.pager(activity);
        // Uses the view of the fragment that getItem gives for the current position; the lookups
        // on pageView below need it to be non-null.
        View pageView = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        CommonTabLayout tabs = activity.findViewById(R.id.tl_title);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Puts a separator before every title but the first, so tabs A, B and C print as "A /
            // B / C".
            titles.append(i == 0 ? "" : " / ").append(tabs.getTitleView(i).getText());
        }
        View loadView = pageView.findViewById(R.id.load_view);

        System.out.println("screen:       " + activity.getClass().getName());
        // Pager positions start at zero, so item 0 of 3 prints as "1 of 3".
        System.out.println("page:         " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount());
        System.out.println("web view URL: " + Screens.lastUrl(pageView));
        System.out.println("tabs:         " + titles);
        System.out.println("tab bar:      " + shown(tabs));
        System.out.println("title:        " + shown(pageView.findViewById(R.id.tv_title)));
        System.out.println("loading view: " + (loadView == null ? "none" : shown(loadView)));
    }

    private static String shown(View view) {
        // isShown also needs every ancestor to be visible and the view to be attached, so a
        // visible view inside a hidden parent prints "hidden".
        return view.isShown() ? "visible" : "hidden";
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> findActivity(String name) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo info : pm.getPackageInfo("co.telnofen.bxsdkdemo", PackageManager.GET_ACTIVITIES).activities) {
            // Matches the name after a dot, so a short name finds its class in any subpackage. If
            // two classes share that name, the first one declared wins.
            if (info.name.endsWith("." + name)) {
                return (Class<? extends Activity>) Class.forName(info.name);
            }
        }
        throw new IllegalArgumentException("no activity named " + name);
    }
}
