/*
 * Shows four web-page fragments in a ViewPager behind a bottom tab bar, and turns the back key
 * into a press-twice rule. onCreate binds the layout and calls initViewPager. initViewPager builds
 * the fragments and the tab entries in one index order, so a tab position equals a page; onCreate
 * then hides the tab bar. Back presses go through doExit and the shared volatile exitTimer: a
 * first press arms it for about a second on a pooled thread, and a press while it is armed sends
 * the app to the home screen without finishing the activity.
 */
package co.telnofen.bxsdkdemo.ui.xiaominew.ypyg;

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
import co.telnofen.bxsdkdemo.utils.Constants;
import co.telnofen.bxsdkdemo.utils.ThreadPool;
import co.telnofen.bxsdkdemo.view.ViewPagerScroller;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MainYpYgActivity extends FragmentActivity {
    private Context mContext;
    private HomePagerAdapter adapter;
    ActivityMainTestBinding binding;
    private static final int PAGE_SIZE = 4;
    private String[] mTitles = new String[PAGE_SIZE];
    private String[] mTitleSel = new String[PAGE_SIZE];
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitleNames = {"首页", "美妆", "生活", "专题"};
    // 设置底部导航标题名称
    private int[] mTitleSlectIds = {
            R.string.home_bar_title_one,
            R.string.home_bar_title_ph, R.string.home_bar_title_youx,
            R.string.home_bar_title_yy};
    // 设置底部导航图标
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
    /**
     * 0 means disarmed and 1 means a first back press was seen within the last second. It is
     * volatile because the pooled task writes it while back presses read it on the main thread.
     */
    volatile int exitTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_test);
        initViewPager();
        // This runs after the tabs are wired. With the tab bar gone and swiping disabled, nothing
        // in this class moves the pager off page 0.
        binding.tlTitle.setVisibility(View.GONE);
    }

    private void initViewPager() {
        mFragments.add(FragmentYpYgHome.getInstance(Constants.URL_YPYG_HOME, ""));
        mFragments.add(FragmentYpYgHome.getInstance(Constants.URL_YPYG_HOME, ""));
        mFragments.add(FragmentYpYgHome.getInstance(Constants.URL_YPYG_HOME, ""));
        mFragments.add(FragmentYpYgHome.getInstance(Constants.URL_YPYG_HOME, ""));
        mTabEntities = new ArrayList<>();
        // The loop is bounded by mTitleNames, but mTitles, mTitleSel and both icon arrays are sized
        // 4. Adding a fifth title without growing PAGE_SIZE and the icon arrays throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mTitleNames.length; i++) {
            mTitles[i] = mTitleNames[i];
            mTitleSel[i] = mTitleNames[i];
            mTabEntities.add(new TabEntity(mTitleSel[i], mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        binding.tlTitle.setTabData(mTabEntities);
        binding.tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A position maps straight to a page because the tab entries and mFragments were
                // added in the same order.
                binding.viewPagerHome.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(0); //去掉viewpager的切换动画，防止抖动
        scroller.initViewPagerScroll(binding.viewPagerHome);

        // The adapter receives the mTitles array itself, so the loop above must fill it first.
        adapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPagerHome.setAdapter(adapter);
        binding.viewPagerHome.setNoScroll(true);//设置头部viewPager不能滑动，自然防止了快速滑动时fragment来回叠加
    }

    @Override
    public void onBackPressed() {
        doExit();
    }

    private void doExit() {
        // Example: a first press sees 0, shows the toast and queues the task, which sets exitTimer
        // to 1, sleeps 1000 ms and resets it to 0. A press during that second takes the else
        // branch. The value stays 0 until the pooled task starts, so a press before then shows the
        // toast again and queues a second task.
        if (exitTimer == 0) {
            Toast.makeText(MainYpYgActivity.this, "再按一次退出APP", Toast.LENGTH_SHORT).show();
            // 一秒内再次按返回键才回到桌面
            ThreadPool.threadPool(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < 1; i++) {
                        exitTimer++;
                        try {
                            // An interrupt ends the sleep early and is ignored, so exitTimer is
                            // reset sooner.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    }
                    exitTimer = 0;
                }
            });
        } else {
            // This calls the static overload that takes an Activity, not this override, so there
            // is no recursion; the activity stays alive behind the launcher.
            onBackPressed(this);
        }
    }

    /**
     * 回到系统桌面
     *
     * @param activity 当前上下文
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
