/*
 * Splash screen that chooses a picture set by launch: the first start asks the server for set "1"
 * and later starts ask for set "2". initVariable reads and clears the first-start flag, then
 * loadPictures fetches the list. A list with at least one usable picture goes into the pager; an
 * unusable list or a failed request goes straight to MainActivity. For set "1", a swipe attempted
 * past the last page also ends the screen, through the same toMain.
 */
package com.obreto.swreader.view.activity.news;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.databinding.ActivityWelcomeBinding;
import com.obreto.swreader.view.adapter.WelcomePagerAdapter;

import java.util.List;

import yysd.common.bean.myself.Picture;
import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;

/**
 * 启动页：首次打开显示引导图（pic_type "1"），之后显示广告（pic_type "2"）；
 * 没有图片或请求失败时直接进入主页
 */
public class WelcomeActivity extends BaseActivity {
    private ActivityWelcomeBinding welcomeBinding;
    /**
     * Picture set requested, "1" on first start and "2" afterwards; the adapter and the swipe
     * listener also read it.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initVariable() {
        welcomeBinding = (ActivityWelcomeBinding) getDataBinding();
        // 记录是否首次打开
        SharedPreferences sp = getSharedPreferences("welcome", MODE_PRIVATE);
        type = sp.getBoolean("first_start", true) ? "1" : "2";
        // The flag is cleared at once, before the request returns, so even a first start whose
        // request fails asks for set "2" next time.
        sp.edit().putBoolean("first_start", false).apply();
        loadPictures();
    }

    @Override
    public void initListener() {
        // 引导图最后一页继续左滑进入主页
        welcomeBinding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Previous scroll state, kept because the end-of-pages swipe is recognised by a change
            // from DRAGGING straight to IDLE.
            private int lastState = ViewPager.SCROLL_STATE_IDLE;

            @Override
            public void onPageScrollStateChanged(int state) {
                // 拖动后未滑动就停下：已在最后一页
                PagerAdapter adapter = welcomeBinding.pager.getAdapter();
                // A drag that settles from DRAGGING directly to IDLE, with no SETTLING in between,
                // means the pager did not change page; on the last index, count - 1 (e.g. 2 with 3
                // pages), that is taken as a swipe past the end.
                if ("1".equals(type) && adapter != null && lastState == ViewPager.SCROLL_STATE_DRAGGING
                        && state == ViewPager.SCROLL_STATE_IDLE
                        && welcomeBinding.pager.getCurrentItem() == adapter.getCount() - 1) {
                    toMain();
                }
                // Updated on every call, so the next call compares against this state.
                lastState = state;
            }
        });
    }

    private void loadPictures() {
        BaseModel.apiService.getWelcomePage(type)
                .compose(new ScheduleTransformer<List<Picture>>())
                .subscribe(new CustomObserver<List<Picture>>() {
                    @Override
                    public void onSuccess(List<Picture> pictures) {
                        // The response can arrive after the activity has started finishing;
                        // returning then avoids setting an adapter on a closing screen or starting
                        // MainActivity again.
                        if (isFinishing()) {
                            return;
                        }
                        if (!hasPicture(pictures)) {
                            toMain();
                            return;
                        }
                        // The adapter receives the whole list, including any "000" entries,
                        // together with the set type.
                        welcomeBinding.pager.setAdapter(new WelcomePagerAdapter(getSupportFragmentManager(), pictures, type));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super only logs the error; the screen then moves on to MainActivity.
                        super.onError(e);
                        if (!isFinishing()) {
                            toMain();
                        }
                    }
                });
    }

    // "000" 表示没有图片（WelcomeFragment 不显示它）
    private boolean hasPicture(List<Picture> pictures) {
        // True as soon as one entry has a non-null pic other than "000"; a null list, an empty
        // list, or e.g. entries "000" and null all give false.
        if (pictures != null) {
            for (Picture p : pictures) {
                if (p.getPic() != null && !"000".equals(p.getPic())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
