/*
 * Builds a four-page ViewPager whose pages are WebView fragments, each started with a fixed URL.
 * Tab data comes from parallel resource arrays indexed by page. Page changes jump without
 * animation, and the tab bar is filled in but hidden. Back presses use a double-press rule: the
 * first starts a one-second window on a pool thread, and a second inside it opens the home screen
 * instead of finishing the activity.
 */
package co.telnofen.bxsdkdemo.ui.xiaominew.fuzhuang;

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
import co.telnofen.bxsdkdemo.ui.xiaominew.feerk.FragmentFeekrHome;
import co.telnofen.bxsdkdemo.utils.ThreadPool;
import co.telnofen.bxsdkdemo.view.ViewPagerScroller;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MainFuZhuangActivity extends FragmentActivity  {

    ActivityMainTestBinding binding;
    private Context mContext;
    /**
     * Sizes mTitles and mTitleSel, which the loop fills using mTitleIds.length. Every resource
     * array below must therefore have at least this many entries.
     */
    private static final int PAGE_SIZE = 4;
    private HomePagerAdapter adapter;
    private String[] mTitles = new String[PAGE_SIZE];
    private String[] mTitleSel = new String[PAGE_SIZE];
    private List<Fragment> mFragments = new ArrayList<>();

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Parallel arrays: index i in each of the four describes tab i, which is page i in mFragments.
     */
    private int[] mTitleIds = {R.string.home_bar_title_one, R.string.home_bar_title_ph, R.string.home_bar_title_youx, R.string.home_bar_title_yy};
    private int[] mTitleSlectIds = {R.string.home_bar_title_one, R.string.home_bar_title_ph, R.string.home_bar_title_youx, R.string.home_bar_title_yy};
    private int[] mIconUnselectIds = {R.mipmap.home_bar_12, R.mipmap.home_bar_22, R.mipmap.home_bar_32, R.mipmap.home_bar_52};
    private int[] mIconSelectIds = {R.mipmap.home_bar_12_sel, R.mipmap.home_bar_22_sel, R.mipmap.home_bar_32_sel, R.mipmap.home_bar_52_sel};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super so anything called during creation can already use it.
        mContext = this;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_test);

        initViewPager();

        // The tab bar is populated in initViewPager but hidden here.
        binding.tlTitle.setVisibility(View.GONE);
    }

    private void initViewPager() {

        // Insertion order is page order and must match the tab arrays. Page 0 uses
        // FragmentFuZhuangHome, and the other three use FragmentFeekrHome.
        mFragments.add(FragmentFuZhuangHome.getInstance("https://www.eeff.net/plugin.php?id=xigua_hb", ""));
        mFragments.add(FragmentFeekrHome.getInstance("http://www.mt-bbs.com/forum.php?mod=guide&view=hot&mobile=2", ""));
        mFragments.add(FragmentFeekrHome.getInstance("http://www.mt-bbs.com/forum.php?mod=guide&view=hot&mobile=2", ""));
        mFragments.add(FragmentFeekrHome.getInstance("http://www.mt-bbs.com/forum.php?mod=guide&view=hot&mobile=2", ""));

        mTabEntities = new ArrayList<>() ;
        for(int i = 0;i < mTitleIds.length;i++){
            mTitles[i] = mContext.getString(mTitleIds[i]);
            mTitleSel[i] = mContext.getString(mTitleSlectIds[i]);
            mTabEntities.add(new TabEntity(mTitleSel[i],mTitles[i],mIconSelectIds[i],mIconUnselectIds[i]));
        }
        binding.tlTitle.setTabData(mTabEntities);
        // Selecting tab i shows page i; reselecting does nothing.
        binding.tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPagerHome.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        ViewPagerScroller viewPagerScroller=new ViewPagerScroller(this);
        // A duration of 0 makes setCurrentItem jump straight to the page.
        viewPagerScroller.setScrollDuration(0);  //切换页面不使用滑动动画
        viewPagerScroller.initViewPagerScroll(binding.viewPagerHome);
        // The adapter receives the fragment list and titles, matched by index.
        adapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPagerHome.setAdapter(adapter);
        binding.viewPagerHome.setNoScroll(true);
    }
    @Override
    public void onBackPressed() {//双击退出
        doExit();
    }

    /**
     * 0 means no exit window is open; the pool thread raises it to 1 for the window and then
     * resets it.
     */
    volatile int exitTimer;
    private void doExit() {
        // The first back press starts a one-second window on a pool thread; a second press within
        // that window sends the user to the home screen. exitTimer is written from that thread
        // and is volatile, so the UI thread sees each write.
        if (exitTimer == 0) {
            Toast.makeText(this, "再按一次退出APP", Toast.LENGTH_SHORT).show();
            ThreadPool.threadPool(new Runnable() {
                @Override
                public void run() {
                    // One pass: exitTimer goes from 0 to 1, the thread sleeps 1000 ms, and then
                    // the counter is reset. An interrupt only cuts the wait short.
                    for (int i = 0; i < 1; i++) {
                        exitTimer++;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    }
                    exitTimer = 0; //等待结束后计数器清零
                }
            });
        } else {
            onBackPressed(MainFuZhuangActivity.this);
        }
    }
    /**
     * Opens the home screen with an ACTION_MAIN/CATEGORY_HOME intent, leaving the activity in its
     * task rather than finishing it. A SecurityException is caught and printed, so back then does
     * nothing.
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
