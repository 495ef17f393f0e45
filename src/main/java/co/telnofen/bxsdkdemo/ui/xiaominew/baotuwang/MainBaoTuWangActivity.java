/*
 * Hosts four page fragments in a ViewPager that cannot be swiped, with a tab bar whose data and
 * listener are set up but which is then hidden. initViewPager builds the fragments, the tab
 * entities and the adapter, all indexed in the same order. Back needs two presses: the first shows
 * a toast and starts a pool task that holds exitTimer non-zero for about a second. A second press
 * in that window opens the home screen rather than finishing the activity.
 */
package co.telnofen.bxsdkdemo.ui.xiaominew.baotuwang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.adapter.HomePagerAdapter;
import co.telnofen.bxsdkdemo.databinding.ActivityMainTestBinding;
import co.telnofen.bxsdkdemo.entity.TabEntity;
import co.telnofen.bxsdkdemo.ui.xiaominew.ypyg.FragmentYpYgHome;
import co.telnofen.bxsdkdemo.utils.ThreadPool;
import co.telnofen.bxsdkdemo.view.ViewPagerScroller;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */

public class MainBaoTuWangActivity extends FragmentActivity {

    /**
     * Set by DataBindingUtil in onCreate and used by initViewPager afterward.
     */
    ActivityMainTestBinding binding;
    private Context mContext;

    private HomePagerAdapter adapter;
    /**
     * Must equal the length of mTitleNames and of both icon arrays, or initViewPager goes out of
     * bounds.
     */
    private static final int PAGE_SIZE = 4;

    /**
     * mTitles and mTitleSel are filled in initViewPager with the same values from mTitleNames.
     */
    private String[] mTitles = new String[PAGE_SIZE];
    private String[] mTitleSel = new String[PAGE_SIZE];
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitleNames = {"首页", "美妆", "生活", "专题"};
    private int[] mTitleSlectIds = {
            R.string.home_bar_title_one,
            R.string.home_bar_title_ph,
            R.string.home_bar_title_youx,
            R.string.home_bar_title_yy
    };
    private int[] mIconUnselectIds = {
            R.mipmap.home_bar_12,
            R.mipmap.home_bar_22,
            R.mipmap.home_bar_32,
            R.mipmap.home_bar_52};
    private int[] mIconSelectIds = {
            R.mipmap.home_bar_12_sel,
            R.mipmap.home_bar_22_sel,
            R.mipmap.home_bar_32_sel,
            R.mipmap.home_bar_52_sel};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);

        // Inflates the layout, sets it as content and returns its binding, which initViewPager
        // needs, so this must come first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_test);

        initViewPager();
        // The tab bar is hidden only after its data and listener have been set.
        binding.tlTitle.setVisibility(View.GONE);
    }

    private void initViewPager() {
        // The fragment order here must match the order of mTitleNames and the icon arrays, since tab
        // i opens page i.
        mFragments.add(FragmentBaoTuWangHome.getInstance("https://m.ibaotu.com/", ""));
        // The last three pages are separate instances that all load the same URL.
        mFragments.add(FragmentYpYgHome.getInstance("https://www.1p1g.com/", ""));
        mFragments.add(FragmentYpYgHome.getInstance("https://www.1p1g.com/", ""));
        mFragments.add(FragmentYpYgHome.getInstance("https://www.1p1g.com/", ""));

        mTabEntities = new ArrayList<CustomTabEntity>();
        // Fills mTitles, sized PAGE_SIZE, and reads both icon arrays using the length of
        // mTitleNames.
        for (int i = 0; i < mTitleNames.length; i++) {
            mTitles[i] = mTitleNames[i];
            mTitleSel[i] = mTitleNames[i];
            mTabEntities.add(new TabEntity(mTitleSel[i], mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        binding.tlTitle.setTabData(mTabEntities);

        binding.tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting tab i shows page i.
                binding.viewPagerHome.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // 使用 ViewPagerScroller 控制切换速度
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        // A duration of 0 makes page switches jump without a visible scroll.
        scroller.setScrollDuration(0);
        scroller.initViewPagerScroll(binding.viewPagerHome);

        // The adapter gets the fragments and titles in matching order.
        adapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPagerHome.setAdapter(adapter);
        //是否禁止滑动
        binding.viewPagerHome.setNoScroll(true);
    }

    /**
     * 0 means no first press is pending. The pool task sets it to 1, sleeps about a second, then
     * resets it to 0. It is volatile so the UI thread sees the writes made by the pool thread.
     */
    volatile int exitTimer = 0;

    @Override
    public void onBackPressed() {
        doExit();
    }

    private void doExit() {
        // First press: the value is 0, so a toast appears and the task starts and sets it to 1. A
        // second press within about a second sees 1 and goes home. After the reset, the next press
        // counts as a first press again.
        if (exitTimer == 0) {
            Toast.makeText(this, "再按一次退出APP", Toast.LENGTH_SHORT).show();
            ThreadPool.threadPool(new Runnable() {
                @Override
                public void run() {
                    // The loop body runs exactly once.
                    for (int i = 0; i < 1; i++) {
                        exitTimer++;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    }
                    exitTimer = 0;
                }
            });
        } else
            onBackPressed(this);
    }

    /**
     * Sends the user to the home screen and leaves this activity running in the background instead
     * of finishing it; a SecurityException is caught and printed.
     */
    public static void onBackPressed(Activity activity) {
        try {
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
            launcherIntent.addCategory(Intent.CATEGORY_HOME);
            activity.startActivity(launcherIntent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

}
