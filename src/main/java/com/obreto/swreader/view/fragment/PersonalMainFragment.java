/*
 * User-centre page that shows profile counts, avatar and membership state and routes taps to the
 * about, login and member screens. isMumberId() gates most of it: when true, onResume reloads the
 * profile each time the page returns and taps open their screens; when false, every tap except
 * About opens LoginActivity. The activation dialog sends a code for the current member and, on a
 * "SUCCESS" message, reloads the profile. Logging out deletes the cached id and token, empties
 * Constants.MEMBER_ID_VALUE and resets the views to the logged-out look.
 */
package com.obreto.swreader.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseFragment;
import com.obreto.swreader.databinding.FragmentMianInfoBinding;
import com.obreto.swreader.utils.LoadImageUtil;
import com.obreto.swreader.view.activity.personal.AboutActivity;
import com.obreto.swreader.view.activity.personal.CollectListActivity;
import com.obreto.swreader.view.activity.personal.InfoSettingActivity;
import com.obreto.swreader.view.activity.personal.LoginActivity;
import com.obreto.swreader.view.activity.personal.LookRecordActivity;
import com.obreto.swreader.view.activity.personal.MemberBenefitsActivity;
import com.obreto.swreader.view.activity.personal.MyCommentActivity;
import com.obreto.swreader.view.wedgets.ActivationCodeDialog;

import yysd.common.base.Constants;
import yysd.common.bean.myself.PersonalInfo;
import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;
import yysd.common.utils.DateUtils;
import yysd.common.utils.FileLocalCache;
import yysd.common.utils.T;
import yysd.common.utils.TextUtil;

public class PersonalMainFragment extends BaseFragment implements View.OnClickListener {
    private FragmentMianInfoBinding mianInfoBinding;
    /**
     * Kept as a field so the result callback of sendActivationCode can write the expiry into the
     * dialog that is open; each showDialog replaces it.
     */
    private ActivationCodeDialog dialog;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mian_info;
    }

    @Override
    public void initVariable() {
        mianInfoBinding= (FragmentMianInfoBinding) getDataBinding();
        // Initial state only; once loadData returns it chooses between the activation entry and
        // the expiry text.
        if(isMumberId()){
            mianInfoBinding.activationCode.setVisibility(View.VISIBLE);
        }else{
            mianInfoBinding.activationCode.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so the page refreshes after returning from any screen opened
        // from it; when isMumberId() is false nothing is requested and the views keep their
        // current text.
        if(isMumberId()){
            loadData();
        }
    }

    private void loadData(){
        // The request uses the current Constants.MEMBER_ID_VALUE; with no onError override here, a
        // failure is only logged by CustomObserver and the views keep their old values.
        BaseModel.apiService.getPersonalInfo(Constants.MEMBER_ID_VALUE)
                .compose(new ScheduleTransformer<PersonalInfo>())
                .subscribe(new CustomObserver<PersonalInfo>() {
                    @Override
                    public void onSuccess(PersonalInfo personalInfo) {
                        mianInfoBinding.nickname.setText(personalInfo.getNickName());
                        // The counts are Strings, so setText takes its CharSequence overload; an
                        // int here would instead be read as a resource id.
                        mianInfoBinding.countLook.setText(personalInfo.getBrowseCount());
                        mianInfoBinding.countCollection.setText(personalInfo.getFavoriteCount());
                        mianInfoBinding.countComment.setText(personalInfo.getCommentCount());
                        // Three cases for leaguer: empty or exactly "false" means no membership,
                        // showing the activation entry and hiding the expiry; any other value,
                        // including "False", is an expiry: digits-only text is read as epoch
                        // milliseconds and formatted yyyy-MM-dd, other text is shown unchanged,
                        // then "到期" is appended.
                        if (TextUtil.isEmpty(personalInfo.getLeaguer())) {
                            mianInfoBinding.activationCode.setVisibility(View.VISIBLE);
                            mianInfoBinding.activationCode1.setVisibility(View.GONE);
                        } else if (personalInfo.getLeaguer().equals("false")) {
                            mianInfoBinding.activationCode.setVisibility(View.VISIBLE);
                            mianInfoBinding.activationCode1.setVisibility(View.GONE);
                        } else {
                            mianInfoBinding.activationCode.setVisibility(View.GONE);
                            mianInfoBinding.activationCode1.setVisibility(View.VISIBLE);
                            mianInfoBinding.activationCode1.setText(DateUtils.getWantDate(personalInfo.getLeaguer().toString(), "yyyy-MM-dd")
                                    + "到期");
                        }
                        // An empty or missing headImg falls back to the bundled default avatar, so
                        // the previous picture is not left in place.
                        if (!TextUtil.isEmpty(personalInfo.getHeadImg())) {
                            LoadImageUtil.getInstancee().displayHeaderImage(personalInfo.getHeadImg(),mianInfoBinding.ivPersonIcon);
                        } else {
                            mianInfoBinding.ivPersonIcon.setImageResource(R.mipmap.head_default);
                        }
                    }
                });

    }

    private void showDialog() {
        // Sets full screen on the host activity's window before showing the dialog; nothing in
        // this class clears the flag afterwards, so it stays set once the dialog closes.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog = new ActivationCodeDialog(getContext());
        // A window feature has to be requested before show() installs the dialog's content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // Confirm does not dismiss, so the dialog stays open for sendActivationCode to write the
        // returned expiry into it; only cancel and member_benefits close it.
        dialog.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_cancel) {
                    dialog.dismiss();
                } else if (v.getId() == R.id.btn_confirm) {
                    // The first value goes out as the token argument and the second as group_id.
                    sendActivationCode(dialog.getAccode_edit().toString(), dialog.getBatchcode_edit().toString());
                } else if(v.getId()==R.id.member_benefits){
                    Intent i=new Intent(getContext(), MemberBenefitsActivity.class);
                    i.putExtra("type","2");
                    startActivity(i);
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * A respCode of "0" writes the returned date into the open dialog; any other respCode arrives
     * in onError with respMsg as the exception message.
     */
    private void sendActivationCode(String token, String group_id) {
        BaseModel.apiService.sendActivationCode(Constants.MEMBER_ID_VALUE, token, group_id)
                .compose(new ScheduleTransformer<String>())
                .subscribe(new CustomObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // s is formatted as a date when it is digits only and shown unchanged
                        // otherwise.
                        dialog.setTime(DateUtils.getWantDate(s, "yyyy-MM-dd"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The message text decides the outcome: only a respMsg of exactly
                        // "SUCCESS" counts as accepted and triggers a profile reload; any other
                        // message, a null one, or a network failure shows the failure toast.
                        if ("SUCCESS".equals(e.getMessage())) {
                            T.showShort(getContext(), "激活码提交成功");
                            loadData();
                        } else {
                            T.showShort(getContext(), "激活失败");
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        // All eight views share this fragment's onClick, which dispatches by view id;
        // activationCode1 gets no listener, so the expiry text is not clickable.
        mianInfoBinding.about.setOnClickListener(this);
        mianInfoBinding.ivPersonIcon.setOnClickListener(this);
        mianInfoBinding.llCollect.setOnClickListener(this);
        mianInfoBinding.llComment.setOnClickListener(this);
        mianInfoBinding.llLook.setOnClickListener(this);
        mianInfoBinding.out.setOnClickListener(this);
        mianInfoBinding.activationCode.setOnClickListener(this);
        mianInfoBinding.setting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // About works for everyone; any other tap while isMumberId() is false opens LoginActivity
        // instead of its own screen, the avatar and logout included.
        if(v.getId()==R.id.about){
            Intent i=new Intent(getContext(), AboutActivity.class);
            startActivity(i);
        }else if(!isMumberId()){
            Intent intent=new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
        }else{
            // The avatar's id matches none of these cases, so a tap on it while logged in does
            // nothing.
            switch (v.getId()){
                case R.id.activation_code:
                    showDialog();
                    break;
                case R.id.ll_look:
                    Intent intent=new Intent(getContext(), LookRecordActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_collect:
                    Intent i0=new Intent(getContext(), CollectListActivity.class);
                    startActivity(i0);
                    break;
                case R.id.ll_comment:
                    Intent i1=new Intent(getContext(), MyCommentActivity.class);
                    startActivity(i1);
                    break;
                case R.id.setting:
                    Intent i2=new Intent(getContext(), InfoSettingActivity.class);
                    startActivity(i2);
                    break;
                case R.id.out:
                    if (isMumberId()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("确定退出登录？");
                        // Not cancelable, so only the two buttons close the dialog.
                        builder.setCancelable(false);
                        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Slot 0 with keys "userid" and "access_token" deletes the files
                                // 0_userid and 0_access_token from FileLocalCache's directory.
                                FileLocalCache.delSerializableData(0, "userid");
                                FileLocalCache.delSerializableData(0, "access_token");
                                mianInfoBinding.ivPersonIcon.setImageResource(R.mipmap.head_default);
                                mianInfoBinding.nickname.setText("未登录");
                                // Empties the shared member id that both requests in this class
                                // send.
                                Constants.MEMBER_ID_VALUE ="";
                                // Both membership views hide, so neither the activation entry nor
                                // an old expiry shows while logged out.
                                mianInfoBinding.activationCode.setVisibility(View.GONE);
                                mianInfoBinding.activationCode1.setVisibility(View.GONE);
                                // Counts go back to "0", set as strings like the server values.
                                mianInfoBinding.countLook.setText("0");
                                mianInfoBinding.countCollection.setText("0");
                                mianInfoBinding.countComment.setText("0");
                            }

                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    }else {
                        T.show(getActivity(), "登录成功才能退出应用哟", 0);
                    }
                    break;
            }
    }
    }
}
