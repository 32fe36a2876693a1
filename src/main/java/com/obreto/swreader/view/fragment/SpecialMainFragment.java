/*
 * Shows the page at "/specialAndSearch?flag=1" in a WebView and turns article taps reported by
 * that page into native detail screens. The page calls h5CallAppAnd2And3 on the bridge object
 * "test" with article JSON, which is parsed into an Article and handed to DetailType. The search
 * icon opens SearchActivity tagged with origin "mainfind".
 */
package com.obreto.swreader.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.obreto.swreader.DetailType;
import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseFragment;
import com.obreto.swreader.bean.Article;
import com.obreto.swreader.databinding.FragmentMainFindBinding;
import com.obreto.swreader.view.activity.news.SearchActivity;
import com.obreto.swreader.view.wedgets.WebViewSetting;

import yysd.common.utils.JSONParseUtil;
import yysd.common.utils.L;
import yysd.common.utils.TextUtil;

public class SpecialMainFragment extends BaseFragment {
    private FragmentMainFindBinding mainFindBinding;
    private final String TAG="SpecialMainFragment===";
    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_find;
    }

    @Override
    public void initVariable() {
        mainFindBinding= (FragmentMainFindBinding) getDataBinding();
        mainFindBinding.layoutTop.layoutTopMain.setVisibility(View.VISIBLE);
        WebViewSetting.setWebView(mainFindBinding.webFind, new Test(getContext()), "test",
                "/specialAndSearch?flag=1");
    }

    @Override
    public void initListener() {
        // Unlike the other main fragments, the click listener here is an inline one, so no onClick
        // override is needed.
        mainFindBinding.layoutTop.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getContext(), SearchActivity.class);
                i.putExtra("origin","mainfind");
                startActivity(i);
            }
        });
    }
    class Test{
        private Context mContext;

        public Test(Context context) {
            this.mContext = context;
        }

        /**
         * Runs on the WebView's bridge thread; a response that TextUtil reports empty is ignored,
         * so no article is parsed and no screen opens.
         */
        @JavascriptInterface
        public void h5CallAppAnd2And3(String response) {
            L.e(TAG+response);
            if(!TextUtil.isEmpty(response)){
                Article article=JSONParseUtil.parseObject(response,Article.class);
                Log.e(TAG,article.getId());
                DetailType.startActivityByType(mContext, article);
            }

        }
    }
}
