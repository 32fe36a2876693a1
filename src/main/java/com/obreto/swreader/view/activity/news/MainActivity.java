/*
 * Hosts four tab fragments in a non-swiping pager switched by a bottom radio group. initVariable
 * copies the cached "userid" into Constants.MEMBER_ID_VALUE (empty when nothing is cached) before
 * it builds the fragments and the adapter. The back key needs two presses within 2000 ms, and the
 * second press ends the process.
 */
package com.obreto.swreader.view.activity.news;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.databinding.ActivityMainBinding;
import com.obreto.swreader.view.adapter.MainTabAdapter;
import com.obreto.swreader.view.fragment.MainFragment;
import com.obreto.swreader.view.fragment.PersonalMainFragment;
import com.obreto.swreader.view.fragment.SpecialMainFragment;
import com.obreto.swreader.view.fragment.TopicMainFragment;
import com.obreto.swreader.view.wedgets.NoScrollViewPager;

import yysd.common.base.Constants;
import yysd.common.utils.FileLocalCache;
import yysd.common.utils.L;
import yysd.common.utils.TextUtil;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
    private ActivityMainBinding activityMainBinding;
    private NoScrollViewPager mNoScrollPager;
    private long mExitTime = 0;
    /**
     * Pager position chosen by the radio group; positions 0–3 follow the order of the fragments
     * array.
     */
    private int index=0;
    private Fragment[] fragments=new Fragment[4];

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initVariable() {
        // The cached value is cast to String; a null or empty result resets the member id to an
        // empty string instead of leaving an older value.
        String s= (String) FileLocalCache.getSerializableData(0,"userid");
        L.e("userid----------"+s);
        if(!TextUtil.isEmpty(s)){
            Constants.MEMBER_ID_VALUE=s;
        }else{
            Constants.MEMBER_ID_VALUE="";
        }
        activityMainBinding = (ActivityMainBinding) getDataBinding();
        mNoScrollPager = findViewById(R.id.pager_id);
        // Fragments must exist before the adapter is built, because the array is passed to it
        // directly.
        createFragments();
        activityMainBinding.bottomRadiogroup.setOnCheckedChangeListener(this);
        mNoScrollPager.setAdapter(new MainTabAdapter(getSupportFragmentManager(), index, fragments));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.btn_main:
                index = 0;
                break;
            case R.id.btn_special:
                index = 1;
                break;
            case R.id.btn_topic:
                index = 2;
                break;
            case R.id.btn_self:
                index = 3;
                break;
        }
        // Jumps without animation; a checkedId outside the four cases leaves index, and so the
        // page, unchanged.
        mNoScrollPager.setCurrentItem(index, false);

    }

    private void createFragments() {
        fragments[0]=new MainFragment();
        fragments[1]=new SpecialMainFragment();
        fragments[2]=new TopicMainFragment();
        fragments[3]=new PersonalMainFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //双击退出
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Consuming the back key stops the default handling from finishing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
