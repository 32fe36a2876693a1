/*
 * Screen for entering the answer to a chosen security question. It receives the question text, its
 * list position and the caller's source, then prefills any answer saved for that position in the
 * mibao preferences. On publish it checks and saves the answer, then broadcasts listlist so the
 * question list closes too. A source of find uses keys starting zhA and regs uses mbA, so the two
 * sets are kept apart.
 */
package com.obreto.swreader.view.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.databinding.ActivityChangeMiBaoBinding;

import yysd.common.utils.T;
import yysd.common.utils.TextUtil;

public class ChangeMiBaoActivity extends BaseActivity {
    private ActivityChangeMiBaoBinding miBaoBinding;
    private String title = "";//传过来的密保问题
    private int position = 0;//传过来的第几个
    private SharedPreferences mSharedPreferences;
    private int listSize = 0;
    /**
     * Caller source, find or regs; it selects the preference key prefix, and no answer is read or
     * written for other values.
     */
    private String comeFrom = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_mi_bao;
    }

    @Override
    public void initVariable() {
        miBaoBinding = (ActivityChangeMiBaoBinding) getDataBinding();
        miBaoBinding.baseTop.layoutTop3.setVisibility(View.VISIBLE);
        miBaoBinding.baseTop.right3Txt.setText("发布");
        miBaoBinding.baseTop.left3Txt.setText("输入答案");
        init();
    }

    private void init() {
        Intent intent = getIntent();
        title = intent.getStringExtra("mb");
        position = intent.getIntExtra("position", 0);
        comeFrom = intent.getStringExtra("from");
        mSharedPreferences = getSharedPreferences("mibao", Context.MODE_PRIVATE);
        // The question is shown as the hint, so it appears only while the field is empty.
        miBaoBinding.nameId.setHint(title);
        if (comeFrom.equals("find")) {
            // Prefills the answer saved for this position, or leaves the field empty if there is
            // none; for example, position 2 from find reads zhA2.
            miBaoBinding.nameId.setText(mSharedPreferences.getString("zhA" + position, ""));
        } else if (comeFrom.equals("regs")) {
            miBaoBinding.nameId.setText(mSharedPreferences.getString("mbA" + position, ""));
        }

        miBaoBinding.nameId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text to clear.
                if (s.length() == 0) {
                    miBaoBinding.imgId.setVisibility(View.GONE);
                } else {
                    miBaoBinding.imgId.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initListener() {
        miBaoBinding.baseTop.left3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        miBaoBinding.imgId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                miBaoBinding.nameId.setText("");
            }
        });

        miBaoBinding.baseTop.right3Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtil.isEmpty(miBaoBinding.nameId.getText().toString())) {
                    T.showLong(ChangeMiBaoActivity.this, "输入密保答案");
                } else {
                    String str = miBaoBinding.nameId.getText().toString();
                    // The 14-character limit is checked on trimmed text, but the untrimmed text is
                    // what gets saved.
                    if (str.trim().length() > 14) {
                        T.showShort(ChangeMiBaoActivity.this, "密保答案为14位以下的字母、数字、字符");
                    } else {
                        SharedPreferences sp = getSharedPreferences("mibao", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        // Saves the answer under both the plain key and the position-suffixed key,
                        // e.g. zhA and zhA2 for position 2; commit writes synchronously before the
                        // broadcast is sent.
                        if (comeFrom.equals("find")) {
                            editor.putString("zhA", miBaoBinding.nameId.getText().toString());
                            editor.putString("zhA" + position, miBaoBinding.nameId.getText().toString());
                            editor.commit();
                        } else if (comeFrom.equals("regs")) {
                            editor.putString("mbA", miBaoBinding.nameId.getText().toString());
                            editor.putString("mbA" + position, miBaoBinding.nameId.getText().toString());
                            editor.commit();
                        }
                        // ChooseMbActivity finishes when it receives this listlist broadcast, so
                        // both screens close together.
                        Intent intent = new Intent();
                        intent.setAction("listlist");
                        sendBroadcast(intent);
                        finish();
                    }

                }
            }
        });
    }
}
