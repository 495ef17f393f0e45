/*
 * Hosts four page fragments in a non-swipeable ViewPager backed by a tab bar, and turns BACK into
 * a double press that sends the user to the home screen. The first page is FragmentNuoXinHome and
 * the other three are FragmentYpYgHome at the same address. Tab entities are built from parallel
 * title and icon arrays, and the titles also go to the pager adapter. The tab bar is hidden once
 * it is set up.
 */
package co.telnofen.bxsdkdemo.ui.xiaominew.nuoxin;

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

public class MainNuoXinActivity extends FragmentActivity {

    private Context mContext;
    /**
     * PAGE_SIZE is a compile-time constant, so it can size these arrays even though it is declared
     * below.
     */
    private String[] mTitles = new String[PAGE_SIZE];
    private String[] mTitleSel = new String[PAGE_SIZE];
    private HomePagerAdapter adapter;
    private static final int PAGE_SIZE = 4;
    ActivityMainTestBinding binding;
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitleNames = {"首页", "美妆", "生活", "专题"};
    private int[] mTitleSlectIds = {
            R.string.home_bar_title_one,
            R.string.home_bar_title_ph,
            R.string.home_bar_title_youx,
            R.string.home_bar_title_yy,
    };
    /**
     * Icon arrays line up index by index with mTitleNames, unselected first and selected second.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.home_bar_12,
            R.mipmap.home_bar_22,
            R.mipmap.home_bar_32,
            R.mipmap.home_bar_52,
    };
    private int[] mIconSelectIds = {
            R.mipmap.home_bar_12_sel,
            R.mipmap.home_bar_22_sel,
            R.mipmap.home_bar_32_sel,
            R.mipmap.home_bar_52_sel,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_test);
        initViewPager();
        // The tabs are fully built and wired to the pager, then hidden.
        binding.tlTitle.setVisibility(View.GONE);
    }

    private void initViewPager() {
        mFragments.add(FragmentNuoXinHome.getInstance("http://wx01.lecake.com/h5/", ""));
        mFragments.add(FragmentYpYgHome.getInstance("https://www.1p1g.com/", ""));
        mFragments.add(FragmentYpYgHome.getInstance("https://www.1p1g.com/", ""));
        mFragments.add(FragmentYpYgHome.getInstance("https://www.1p1g.com/", ""));
        mTabEntities = new ArrayList<>();
        // The loop is bounded by mTitleNames.length (4), and each parallel array, mTitles and
        // mTitleSel included, must have at least that many entries.
        for (int i = 0; i < mTitleNames.length; i++) {
            mTitles[i] = mTitleNames[i];
            mTitleSel[i] = mTitleNames[i];
            mTabEntities.add(new TabEntity(mTitleSel[i], mTitles[i], mIconSelectIds[i],
                    mIconUnselectIds[i]));
        }
        binding.tlTitle.setTabData(mTabEntities);
        binding.tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting tab N shows fragment N, because mFragments and the tab arrays share
                // the same order.
                binding.viewPagerHome.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        ViewPagerScroller pagerScroller = new ViewPagerScroller(this);
        pagerScroller.setScrollDuration(0);
        pagerScroller.initViewPagerScroll(binding.viewPagerHome);
        adapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPagerHome.setAdapter(adapter);
        binding.viewPagerHome.setNoScroll(true);
    }

    @Override
    public void onBackPressed() {
        // BACK never finishes the activity here; it always goes through doExit.
        doExit();
    }

    /**
     * Non-zero while the one-second window after a first BACK press is open. It is volatile
     * because the pool thread writes it and the UI thread reads it.
     */
    volatile int exitTimer;

    /**
     * The first press shows a toast and starts a background task that sets exitTimer to 1, sleeps
     * 1000 ms and resets it to 0. A second press during that second finds a non-zero value and
     * goes to the home screen.
     */
    private void doExit() {
        if (exitTimer == 0) {
            Toast.makeText(this, "再按一次退出APP", Toast.LENGTH_SHORT).show();
            ThreadPool.threadPool(new Runnable() {
                @Override
                public void run() {
                    // The loop runs exactly once, so the window lasts about one second.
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
        } else {
            onBackPressed(this);
        }
    }

    // 退到桌面,app还在后台运行
    public static void onBackPressed(Activity activity) {
        // Starting the home screen leaves this activity in the back stack. A SecurityException is
        // printed and swallowed, in which case that press does nothing.
        try {
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
            launcherIntent.addCategory(Intent.CATEGORY_HOME);
            activity.startActivity(launcherIntent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

}
