/*
 * Shows the home web page in a WebView and lets that page drive native navigation through a
 * JavaScript bridge object registered as "test". When the page reports an article as JSON, a
 * "channal" type reloads the WebView with that channel's index page, and any other type hands the
 * article to DetailType to open a detail screen. The search icon in the top bar opens
 * SearchActivity tagged with origin "main".
 */
package com.obreto.swreader.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.obreto.swreader.DetailType;
import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseFragment;
import com.obreto.swreader.bean.Article;
import com.obreto.swreader.databinding.FragmentMainBinding;
import com.obreto.swreader.view.activity.news.SearchActivity;
import com.obreto.swreader.view.wedgets.WebViewSetting;

import yysd.common.base.API;
import yysd.common.base.Constants;
import yysd.common.utils.JSONParseUtil;
import yysd.common.utils.L;

public class MainFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "MainFragment==";
    private FragmentMainBinding mainBinding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initVariable() {
        mainBinding = (FragmentMainBinding) getDataBinding();
        mainBinding.layoutTop.layoutTopMain.setVisibility(View.VISIBLE);
        // The start page carries Constants.MEMBER_ID_VALUE as its user_id parameter.
        WebViewSetting.setWebView(mainBinding.web, new Test(getContext()), "test",
                "/mobileIndex.do?channelId=shouye_1132&user_id=" + Constants.MEMBER_ID_VALUE);
    }

    @Override
    public void initListener() {
        mainBinding.layoutTop.searchIcon.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.search_icon:
               Intent i=new Intent(getContext(), SearchActivity.class);
               i.putExtra("origin","main");
               startActivity(i);
                break;
            default:
                break;
        }
    }
    class Test{
        private Context context;

        public Test(Context context) {
            this.context = context;
        }

        /**
         * WebView invokes bridge methods on a background thread rather than the UI thread, which
         * is why the reload below is posted with runOnUiThread.
         */
        @JavascriptInterface
        public void h5CallAppAnd2And3(final String response) {
            L.e(TAG+response);
            final Article article=JSONParseUtil.parseObject(response,Article.class);
            if(article.getType().equals("channal")){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For example, an article with id 42 loads the siteUrl form of
                        // API.H5_MOBILE + "/mobileIndex.do?channelId=42".
                        mainBinding.web.loadUrl(WebViewSetting.siteUrl(API.H5_MOBILE + "/mobileIndex.do?channelId="+article.getId()));
                    }
                });
                L.e("---------"+WebViewSetting.siteUrl(API.H5_MOBILE + "/mobileIndex.do?channelId="+article.getId()));
            }else {
                DetailType.startActivityByType(context,article);
            }

        }
    }
}
