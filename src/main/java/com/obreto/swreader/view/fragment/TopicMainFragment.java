/*
 * Shows the page at "/topicAndSearch?channelId=index1&flag=1" in a WebView and opens native detail
 * screens for articles the page reports. The page calls h5CallAppAnd2And3 on the bridge object
 * "test" with article JSON; every response is parsed into an Article and passed to DetailType
 * regardless of its type. The search icon opens SearchActivity tagged with origin "topic".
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
import com.obreto.swreader.databinding.FragmentMainVBinding;
import com.obreto.swreader.view.activity.news.SearchActivity;
import com.obreto.swreader.view.wedgets.WebViewSetting;

import yysd.common.utils.JSONParseUtil;
import yysd.common.utils.L;

public class TopicMainFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "TopicMainFrg====";
    private FragmentMainVBinding mainVBinding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_v;
    }

    @Override
    public void initVariable() {
        mainVBinding = (FragmentMainVBinding) getDataBinding();
        mainVBinding.layoutTop.layoutTopMain.setVisibility(View.VISIBLE);
        WebViewSetting.setWebView(mainVBinding.webV, new Test(getContext()), "test",
                "/topicAndSearch?channelId=index1&flag=1");
    }

    @Override
    public void initListener() {
        // The fragment itself handles the click, dispatching on the view id in onClick.
        mainVBinding.layoutTop.searchIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_icon:
                Intent i = new Intent(getContext(), SearchActivity.class);
                i.putExtra("origin", "topic");
                startActivity(i);
                break;
            default:
                break;
        }
    }

    class Test {
        private Context context;

        public Test(Context context) {
            this.context = context;
        }

        /**
         * Called by WebView on its bridge thread; unlike the home fragment there is no channel
         * case, so every article opens a detail screen through DetailType.
         */
        @JavascriptInterface
        public void h5CallAppAnd2And3(final String response) {
            L.e(TAG + response);
            Article article = JSONParseUtil.parseObject(response, Article.class);
            DetailType.startActivityByType(context, article);
        }
    }
}
