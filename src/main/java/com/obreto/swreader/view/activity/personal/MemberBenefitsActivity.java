/*
 * Shows either the member-benefits text or, when started with type "1", the registration terms,
 * and titles the page to match. initVariable picks the type and calls loadData, which fetches the
 * text with apiService.getTxt and renders it as HTML.
 */
package com.obreto.swreader.view.activity.personal;

import android.text.Html;
import android.view.View;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.databinding.ActivityMemberBenefitsBinding;

import java.util.List;

import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;
import yysd.common.utils.L;

public class MemberBenefitsActivity extends BaseActivity {
    private ActivityMemberBenefitsBinding memberBenefitsBinding;
    /**
     * Defaults to "2" when no "type" extra is given; the same value is sent to getTxt.
     */
    private String type = "2";//1为注册条款类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_benefits;
    }


    @Override
    public void initVariable() {
        if (getIntent() != null && getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        memberBenefitsBinding = (ActivityMemberBenefitsBinding) getDataBinding();
        memberBenefitsBinding.baseTop.layoutTopLeft.setVisibility(View.VISIBLE);
        if (type.equals("1")) {
            memberBenefitsBinding.baseTop.setTitle("示例平台用户注册条款");
        } else {
            memberBenefitsBinding.baseTop.setTitle("会员权益");
        }
        loadData(type);
    }

    private void loadData(String type) {
        BaseModel.apiService.getTxt(type)
                .compose(new ScheduleTransformer<List>())
                .subscribe(new CustomObserver<List>() {
                    @Override
                    public void onSuccess(List s) {
                        // The body is taken from the first list element's string form: the text
                        // after the first "=", up to but not including the last character. So
                        // "{content=<b>Hi</b>}" yields "<b>Hi</b>", and with no "=" the view is
                        // set to empty text.
                        String res = s.get(0).toString();
                        String txt = "";
                        if (res.indexOf("=") != -1) {
                            txt = res.substring(res.indexOf("=") + 1, res.length() - 1);
                        }
                        L.e("------" + txt);
                        memberBenefitsBinding.webView.setText(Html.fromHtml(txt));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the text untouched and only logs and reports the
                        // failure.
                        L.e("------" + e.getMessage());
                        showToast("获取失败");
                    }
                });
    }

    @Override
    public void initListener() {
        memberBenefitsBinding.baseTop.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
