/*
 * Lists security questions fetched from the server. Tapping one stores the question text in the
 * mibao preferences and opens ChangeMiBaoActivity with the question, its position and the from
 * value this screen received. A listlist broadcast, sent after an answer is saved, closes this
 * screen. The receiver is registered once on the first resume and unregistered in onDestroy.
 */
package com.obreto.swreader.view.activity.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.databinding.ActivityChooseMbBinding;
import com.obreto.swreader.view.adapter.MiBaoAdapter;

import java.util.List;

import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;

public class ChooseMbActivity extends BaseActivity {
    private ActivityChooseMbBinding mbBinding;
    /**
     * The from extra, passed on unchanged to the answer screen; it becomes null if the intent
     * lacks that extra.
     */
    private String origin = "";
    private BroadcastReceiver receiver;

    @Override
    public void initVariable() {
        mbBinding = (ActivityChooseMbBinding) getDataBinding();
        mbBinding.baseTop.layoutTopLeft.setVisibility(View.VISIBLE);
        mbBinding.baseTop.setTitle("选择一个密保问题");
        if (getIntent() != null) {
            origin = getIntent().getStringExtra("from");
        }
        mb();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_mb;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes this page once an answer is saved. The receiver is registered on the first resume
        // and released when the page is destroyed.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();//直接关闭页面
            }
        };
        registerReceiver(receiver, new IntentFilter("listlist"));//传入一个动作
    }

    private void mb() {
        BaseModel.apiService.getMiBaoQList()
                .compose(new ScheduleTransformer<List<String>>())// 统一线程处理
                .subscribe(new CustomObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        // The adapter and click listener are set only after the list arrives;
                        // until then the list has no adapter.
                        MiBaoAdapter adapter = new MiBaoAdapter(ChooseMbActivity.this, strings);
                        mbBinding.lvId.setAdapter(adapter);
                        mbBinding.lvId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                SharedPreferences mSharedPreferences = getSharedPreferences("mibao", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = mSharedPreferences.edit();
                                // Writes the question under four keys regardless of origin: mbQ
                                // and zhQ, plus the same names suffixed with the position, so
                                // tapping item 3 also writes mbQ3 and zhQ3; commit blocks until
                                // they are stored.
                                editor.putString("mbQ", strings.get(i));
                                editor.putString("zhQ", strings.get(i));
                                editor.putString("zhQ" + i, strings.get(i));
                                editor.putString("mbQ" + i, strings.get(i));//shared有两种存储方式
                                editor.commit();
                                // position is the row index, which ChangeMiBaoActivity uses to
                                // read and write the matching answer key.
                                Intent intent = new Intent(ChooseMbActivity.this, ChangeMiBaoActivity.class);
                                intent.putExtra("from", origin);
                                intent.putExtra("mb", strings.get(i));
                                intent.putExtra("position", i);
                                startActivity(intent);
                            }
                        });

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Guarded because the receiver exists only after the first onResume.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void initListener() {
        mbBinding.baseTop.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
