/*
 * Search screen that shows a page of suggested tags fetched from the server and, when the user
 * submits a keyword, loads a results page into a WebView. The results path depends on the screen
 * that opened this one. Typing hides the tags and clears old results, an empty box brings the tags
 * back, and the change button fetches the next page of tags. Pages in the WebView call back
 * through the Test bridge to open an article or reload channel results, and a broadcast can fill
 * the search box from elsewhere. The receiver registered during setup is released in onDestroy.
 */
package com.obreto.swreader.view.activity.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.obreto.swreader.DetailType;
import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.bean.Article;
import com.obreto.swreader.databinding.ActivitySearchBinding;
import com.obreto.swreader.view.adapter.FlowLayoutAdapter;
import com.obreto.swreader.view.wedgets.FlowLayoutManager;
import com.obreto.swreader.view.wedgets.SpaceItemDecoration;
import com.obreto.swreader.view.wedgets.WebViewSetting;

import java.util.ArrayList;
import java.util.List;

import yysd.common.bean.myself.SearchTags;
import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;
import yysd.common.utils.JSONParseUtil;
import yysd.common.utils.L;
import yysd.common.utils.TextUtil;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = "searchActivity====";
    private InputMethodManager inputMethodManager;
    //    搜索内容
    private String searchKey = "";
    //    搜索标签列表
    private List<String> list = new ArrayList<>();
    private FlowLayoutAdapter flowLayoutAdapter;
    //接收webview跳转
    private Article article;
    //    布局
    private ActivitySearchBinding activitySearchBinding;
    //    分页的总页数
    private int total;
    //    接口分页数据的索引
    private int flag = 1;
    //    上一个页面
    private String origin;
    /**
     * Receiver for search-tip broadcasts; it is registered in getTipBroad and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver mBroad;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initVariable() {
        super.initVariable();

        if (getIntent() != null) {
            // origin selects the results path in initWebView; values other than main, mainfind and
            // topic load no results page.
            origin = getIntent().getStringExtra("origin");
        }

        loadTags();
        activitySearchBinding = (ActivitySearchBinding) getDataBinding();
        activitySearchBinding.layoutTop.layoutTopSearch.setVisibility(View.VISIBLE);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // Adds a 10dp gap between tags, converted to pixels by dp2px.
        activitySearchBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
        activitySearchBinding.recyclerView.setLayoutManager(flowLayoutManager);
        // The adapter holds the same list instance that loadTags refills in place, so notifying
        // the adapter is enough to show new tags.
        flowLayoutAdapter = new FlowLayoutAdapter(SearchActivity.this, list);
        activitySearchBinding.recyclerView.setAdapter(flowLayoutAdapter);
        getTipBroad();
        watchSearch();

    }

    /**
     * Requests tag page flag, replaces the list contents with the returned labels and moves flag
     * on by one, wrapping to 1 once it reaches the total; with a total of 3 the pages requested go
     * 1, 2, 3, 1.
     */
    private void loadTags() {
        BaseModel.apiService.getSearchTags(String.valueOf(flag))
                .compose(new ScheduleTransformer<SearchTags>())
                .subscribe(new CustomObserver<SearchTags>() {
                    @Override
                    public void onSuccess(SearchTags searchTags) {
                        // Empties the shared list in place rather than replacing it, because the
                        // adapter keeps a reference to this instance.
                        list.removeAll(list);
                        for (int i = 0; i < searchTags.getLabelList().size(); i++) {
                            list.add(searchTags.getLabelList().get(i));
                        }
                        total = Integer.parseInt(searchTags.getTotalLabel());
                        if (flag < total) {
                            flag = flag + 1;
                        } else {
                            flag = 1;
                        }
                        // The adapter is notified on the UI thread, as RecyclerView updates
                        // require.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                flowLayoutAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                });
    }

    /*watch search*/
    public void watchSearch() {
//        EditText的监听事件，控制键盘的搜索事件
        activitySearchBinding.layoutTop.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box returns to the tag view, drops focus and hides the keyboard;
                // setFocusableInTouchMode(true) lets the next tap focus the box again.
                if (TextUtil.isEmpty(editable.toString())) {
                    searchKey = "";
                    activitySearchBinding.rl.setVisibility(View.VISIBLE);
                    activitySearchBinding.searchWeb.setVisibility(View.GONE);
                    activitySearchBinding.layoutTop.searchEdit.setFocusable(false);
                    activitySearchBinding.layoutTop.searchEdit.setFocusableInTouchMode(true);
                    inputMethodManager.hideSoftInputFromWindow(activitySearchBinding.layoutTop.searchEdit.getWindowToken(), 0);
                } else {
                    // Any non-empty text hides both the tags and stale results until the user
                    // submits the search.
                    activitySearchBinding.rl.setVisibility(View.GONE);
                    activitySearchBinding.searchWeb.setVisibility(View.GONE);
                    searchKey = editable.toString();
                    inputMethodManager.showSoftInput(activitySearchBinding.layoutTop.searchEdit, InputMethodManager.SHOW_FORCED);
                    // Stops and blanks the results WebView so an old page is not kept while a new
                    // keyword is typed; pauseTimers pauses JavaScript timers for every WebView in
                    // the process, not just this one.
                    if (activitySearchBinding.searchWeb != null) {
                        activitySearchBinding.searchWeb.stopLoading();
                        activitySearchBinding.searchWeb.clearHistory();
                        activitySearchBinding.searchWeb.clearCache(true);
                        activitySearchBinding.searchWeb.loadUrl("about:blank");
                        activitySearchBinding.searchWeb.pauseTimers();
                    }
                }

            }
        });

        activitySearchBinding.layoutTop.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a search; returning true consumes it, and
                // other actions fall through to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    inputMethodManager.hideSoftInputFromWindow(activitySearchBinding.layoutTop.searchEdit.getWindowToken(), 0);
                    initWebView(origin);
                    activitySearchBinding.searchWeb.setVisibility(View.VISIBLE);
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Converts dp to pixels using the screen density; at a density of 3.0, 10dp becomes 30px,
     * truncated toward zero by the int cast.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void initListener() {
        activitySearchBinding.layoutTop.leftSearch.setOnClickListener(this);

        activitySearchBinding.layoutTop.imgZx1Id.setOnClickListener(this);

        activitySearchBinding.change.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_search:
                inputMethodManager.hideSoftInputFromWindow(activitySearchBinding.layoutTop.searchEdit.getWindowToken(), 0);
                finish();
                break;
            // Clearing the box fires afterTextChanged, which restores the tag view and hides the
            // keyboard.
            case R.id.img_zx1_id:
                activitySearchBinding.layoutTop.searchEdit.setText("");
                searchKey = "";
                break;
            // Fetches the next page of tags, using the flag advanced by the previous load.
            case R.id.change:
                loadTags();
                break;
            default:
                break;
        }
    }


    //调用js方法，初始化web数据
    private void initWebView(String origin) {
        if (origin.equals("main")) {
            WebViewSetting.setWebView(activitySearchBinding.searchWeb, new Test(this), "test", "/indexSearch?keyWord=" + encodedSearchKey());
        } else if (origin.equals("mainfind")) {
            WebViewSetting.setWebView(activitySearchBinding.searchWeb, new Test(this), "test", "/specialAndSearch?keyWord=" + encodedSearchKey());
        } else if (origin.equals("topic")) {
            WebViewSetting.setWebView(activitySearchBinding.searchWeb, new Test(this), "test", "/topicAndSearch?channelId=index1&keyWord=" + encodedSearchKey());
        }

    }

    /**
     * Percent-encodes the keyword for use in a query string, so "a b&c" becomes "a%20b%26c".
     */
    private String encodedSearchKey() {
        return Uri.encode(searchKey);
    }

    //接收web跳转详情
    class Test {
        private Context mContext;

        public Test(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Called from page script, which runs off the UI thread; the message is parsed into an
         * Article, an id of "channal" reloads the special-topic results for the current keyword on
         * the UI thread, and any other id opens the article's detail screen.
         */
        @JavascriptInterface
        public void h5CallAppAnd2And3(String message) {
            L.e(TAG + message);
            // Kept in a field because the Runnable below reads it after this call returns.
            article = JSONParseUtil.parseObject(message, Article.class);
            if (article.getId().equals("channal")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        type = article.getType();
                        WebViewSetting.setWebView(activitySearchBinding.searchWeb, new Test(mContext), "test", "/specialAndSearch?keyWord=" + encodedSearchKey());
                    }
                });
            } else {
                DetailType.startActivityByType(mContext, article);
            }
        }
    }

    //    接收专栏发来的广播
    public void getTipBroad() {
        // A broadcast carrying a tip extra fills the search box; setting the text triggers
        // afterTextChanged, which sets searchKey again and hides the tags.
        mBroad = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    searchKey = intent.getStringExtra("tip");
                    activitySearchBinding.layoutTop.searchEdit.setText(searchKey);
                }
            }
        };

        registerReceiver(mBroad, new IntentFilter("com.sw.searchtip"));
    }

    /**
     * Type of the last channel article received through the page bridge.
     */
    private String type="";

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the receiver registered in initVariable does not
        // outlive the activity.
        unregisterReceiver(mBroad);
        super.onDestroy();
    }
}
