/*
 * Hosts four web tabs under a bottom tab bar. initViewPager builds one FragmentJiTaHome per tab
 * with its own URL and title, builds matching tab entries from the name and icon arrays, and gives
 * the fragments to a pager whose swiping is turned off. Choosing a tab sets the pager's current
 * item directly. Back never finishes this activity: one press arms a one-second window through
 * exitTimer, and a second press inside that window sends the user to the home screen.
 */
package co.telnofen.bxsdkdemo.ui.xiaomi.jita;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.adapter.HomePagerAdapter;
import co.telnofen.bxsdkdemo.databinding.ActivityMainTestBinding;
import co.telnofen.bxsdkdemo.entity.TabEntity;
import co.telnofen.bxsdkdemo.utils.ThreadPool;
import co.telnofen.bxsdkdemo.view.ViewPagerScroller;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainJiTaActivity extends FragmentActivity {

    /**
     * All the per-tab arrays below must hold PAGE_SIZE entries; the loop walks mTitleNames, so a
     * longer title list would overrun mTitles and the icon arrays.
     */
    private static final int PAGE_SIZE = 4;
    /**
     * Built once in initViewPager over the full fragment list and mTitles.
     */
    private HomePagerAdapter adapter;
    /**
     * Filled from mTitleNames in initViewPager. mTitles is also handed to the adapter as the page
     * titles.
     */
    private String[] mTitles = new String[PAGE_SIZE];
    private String[] mTitleSel = new String[PAGE_SIZE];
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    ActivityMainTestBinding binding;
    private Context mContext;
    /**
     * 再按一次返回退出的计时
     */
    volatile int exitTimer;
    private String[] mTitleNames = {"首页", "课堂", "推荐", "教学"};
    private int[] mTitleSlectIds = {R.string.home_bar_title_one, R.string.home_bar_title_ph, R
            .string.home_bar_title_youx, R.string.home_bar_title_yy};
    private int[] mIconUnselectIds = {R.mipmap.home_bar_12, R.mipmap.home_bar_22, R
            .mipmap.home_bar_32, R.mipmap.home_bar_52};
    private int[] mIconSelectIds = {R.mipmap.home_bar_12_sel, R.mipmap.home_bar_22_sel, R
            .mipmap.home_bar_32_sel, R.mipmap.home_bar_52_sel};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The context is kept before super.onCreate.
        mContext = this;
        super.onCreate(savedInstanceState);

        // The content view and binding are set before initViewPager, which uses binding.tlTitle
        // and binding.viewPagerHome.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_test);
        initViewPager();
    }

    private void initViewPager() {
        // The fragment order must match mTitleNames and the icon arrays, because a tab position is
        // used directly as the pager index.
        mFragments.add(FragmentJiTaHome.getInstance("https://www.jitatang.com/", "首页"));
        mFragments.add(FragmentJiTaHome.getInstance("https://www.jitatang.com/jiaocheng", "课堂"));
        mFragments.add(FragmentJiTaHome.getInstance("https://www.jitatang.com/product/", "推荐"));
        mFragments.add(FragmentJiTaHome.getInstance("https://www.jitatang.com/video", "教学"));

        // The list is replaced each time initViewPager runs, so calling it again does not append
        // duplicate tabs.
        mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitleNames.length; i++) {
            mTitles[i] = mTitleNames[i];
            mTitleSel[i] = mTitleNames[i];
            // Selected and unselected titles are the same name, and only the icons differ between
            // the two states.
            mTabEntities.add(new TabEntity(mTitleSel[i], mTitles[i], mIconSelectIds[i],
                    mIconUnselectIds[i]));
        }
        binding.tlTitle.setTabData(mTabEntities);
        binding.tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab position maps one to one to a pager index: position 2 shows the third
                // fragment.
                binding.viewPagerHome.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Tab changes switch pages with a scroll duration of zero.
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(0);
        scroller.initViewPagerScroll(binding.viewPagerHome);
        //加载Activity 所有的Fragment
        adapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPagerHome.setAdapter(adapter);
        binding.viewPagerHome.setNoScroll(true); // 禁止ViewPage滚动
    }

    @Override
    public void onBackPressed() {
        // Every back press goes through doExit, and super.onBackPressed is never called.
        doExit();
    }

    private void doExit() {
        // Press back twice within about one second to leave. The first press starts a background
        // timer that marks exitTimer, and the second press only exits while it is non-zero.
        // exitTimer is volatile, so the UI thread sees the timer's writes at once.
        if (exitTimer == 0) {
            Toast.makeText(this, "再按一次退出APP", Toast.LENGTH_SHORT).show();
            ThreadPool.threadPool(new Runnable() {
                @Override
                public void run() {
                    // The loop body runs once. exitTimer goes from 0 to 1, the thread sleeps 1000
                    // ms, and then exitTimer is reset to 0, so the second press must come within
                    // about one second.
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
            // A press while exitTimer is 1 calls the static helper below, not this override.
            onBackPressed(this);
        }
    }

    /**
     * Starting the home launcher sends the app to the background. The activity is not finished and
     * stays in its task.
     */
    public static void onBackPressed(Activity activity) {
        try{
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            activity.startActivity(intent);
        }catch(SecurityException e){
            e.printStackTrace();
        }
    }
}
