/*
 * Shows one welcome picture loaded with Glide and moves the user on to MainActivity or to an
 * advertisement page. For type "2" it shows a four-second countdown and schedules an automatic
 * switch to MainActivity after five seconds; the handler field owns that delayed task and
 * onDestroy clears it. Tapping the timer text skips to MainActivity, while tapping the picture
 * reports an ad visit to the server and opens WelcomeAdActivity. Either tap clears flag first, so
 * the delayed task will not start MainActivity a second time.
 */
package com.obreto.swreader.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obreto.swreader.R;
import com.obreto.swreader.view.activity.news.MainActivity;
import com.obreto.swreader.view.activity.news.WelcomeAdActivity;

import yysd.common.base.Constants;
import yysd.common.bean.myself.Picture;
import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;
import yysd.common.utils.L;

@SuppressLint("ValidFragment")
public class WelcomeFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Handler handler = new Handler();
    private boolean flag=true;

    private Picture picture;
    private String mParam2,type;


    /**
     * The pager adapter supplies the picture and type directly; only type "2" turns on the
     * countdown and automatic switch.
     */
    public WelcomeFragment(Picture picture,String type) {
        this.picture=picture;
        this.type=type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Once the welcome screen is gone, its delayed switch to the main screen no longer runs.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = view.findViewById(R.id.image);
        TextView textView = view.findViewById(R.id.timer);
        // A picture value of "000" skips loading and every listener, leaving the inflated layout
        // untouched.
        if(!"000".equals(picture.getPic())) {
            Glide.with(this).load(picture.getPic()).into(imageView);
            if(type.equals("2")){
                Constants.is_intent=true;
                textView.setVisibility(View.VISIBLE);
                // Ticks every 1000 ms over 4000 ms; integer division floors the remainder, so 3999
                // ms left shows 3s. The five-second switch below fires about one second after
                // onFinish replaces the countdown.
                CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        textView.setText("跳过 " + millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        textView.setText("正在跳转...");
                    }
                };
                countDownTimer.start();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread after 5000 ms; getActivity() is used without a
                        // check, so this relies on onDestroy having removed the task once the
                        // fragment is gone.
                        if (flag) {
                            WelcomeFragment.this.getActivity().startActivity(new Intent(getContext(), MainActivity.class));
                            WelcomeFragment.this.getActivity().finish();
                        }
                    }
                }, 1000 * 5);

            }
            // This listener is set for every non-"000" picture, but the text is only made visible
            // above when type is "2".
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flag=false;
                    WelcomeFragment.this.getActivity().startActivity(new Intent(getContext(), MainActivity.class));
                    WelcomeFragment.this.getActivity().finish();
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flag=false;
                    // The count request is only logged on success; the activity finishes right
                    // after without waiting for it.
                    BaseModel.apiService.addWelcomeAdCount(picture.getArticleId(), picture.getTitle())
                            .compose(new ScheduleTransformer<String>())
                            .subscribe(new CustomObserver<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    L.e("======广告访问数增加");
                                }
                            });

                    Intent i=new Intent(getContext(), WelcomeAdActivity.class);
                    // The picture title is what WelcomeAdActivity receives under the "url" extra.
                    i.putExtra("url",picture.getTitle());
                    getContext().startActivity(i);
                    WelcomeFragment.this.getActivity().finish();
                }
            });
        }
        }
}
