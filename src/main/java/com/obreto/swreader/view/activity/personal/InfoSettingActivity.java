/*
 * Shows the user's profile and lets each field be changed. onResume fetches PersonInfo for
 * Constants.MEMBER_ID_VALUE and fills avatar, sex, phone, email and name. Email and phone open
 * ReviseInfoActivity with a "flag" extra, the password row opens RevisePassActivity, and gender
 * goes through setGender and then reviseGender. An avatar change takes several steps: initDialog
 * offers camera or album, onActivityResult passes the picked image to cutImage, which starts a
 * 150×150 crop, and setImageToView uploads the result as a Base64 JPEG. tempUri and mCameraDialog
 * carry state between these steps.
 */
package com.obreto.swreader.view.activity.personal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.databinding.ActivitySettingBinding;
import com.obreto.swreader.utils.Base64Coder;
import com.obreto.swreader.utils.LoadImageUtil;
import com.obreto.swreader.utils.SharePrefrenceTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yysd.common.base.Constants;
import yysd.common.bean.myself.PersonInfo;
import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;
import yysd.common.utils.FileUtil;
import yysd.common.utils.L;
import yysd.common.utils.T;
import yysd.common.utils.TextUtil;

/**
 * 个人设置
 */
public class InfoSettingActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySettingBinding settingBinding;
    /**
     * Built anew by each initDialog call. It is dismissed by the cancel button and in
     * onActivityResult.
     */
    private Dialog mCameraDialog;
    /**
     * The three request codes are distinct, so onActivityResult can tell whether the album, camera
     * or crop step returned.
     */
    private static final int IMAGE = 0;
    private static final int PHOTO = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Holds the camera output file first. cutImage then overwrites it with whichever image uri it
     * crops.
     */
    private Uri tempUri;
    /**
     * Set to the cropped bitmap, which is shown, uploaded and cached locally.
     */
    private Bitmap mBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initVariable() {
        settingBinding = (ActivitySettingBinding) getDataBinding();
        settingBinding.inId.layoutTopLeft.setVisibility(View.VISIBLE);
        settingBinding.inId.setTitle("个人设置");
    }

    @Override
    protected void onResume() {
        // Runs on first display and on every return from another screen, so the profile is fetched
        // again each time.
        super.onResume();

        loadData();
    }

    private void loadData() {

        BaseModel.apiService.personnal(Constants.MEMBER_ID_VALUE).compose(new ScheduleTransformer<>()).subscribe(new CustomObserver<PersonInfo>() {
            @Override
            public void onSuccess(PersonInfo personInfo) {
                // An empty avatar value shows head_default instead of loading an image.
                if (!TextUtil.isEmpty(personInfo.getAvatar())) {
                    LoadImageUtil.getInstancee().displayHeaderImage(personInfo.getAvatar(), settingBinding.headId);
                }else {
                    settingBinding.headId.setImageResource(R.mipmap.head_default);
                }


                // An empty sex shows 男, "1" shows 男 and "2" shows 女. Any other value leaves the
                // text as it was.
                if (TextUtil.isEmpty(personInfo.getSex())) {
                    settingBinding.xbId.setText("男");
                } else {
                    if (personInfo.getSex().equals("1")) {
                        settingBinding.xbId.setText("男");
                    } else if (personInfo.getSex().equals("2")) {
                        settingBinding.xbId.setText("女");
                    }
                }

                settingBinding.sjId.setText(personInfo.getPhone());
                settingBinding.yxId.setText(personInfo.getEmail());
                settingBinding.nameId.setText(personInfo.getName());

            }
        });
    }

    @Override
    public void initListener() {

        settingBinding.settingHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDialog();
            }
        });

        settingBinding.settingGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setGender();
            }
        });

        settingBinding.settingEmail.setOnClickListener(this);

        settingBinding.settingPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InfoSettingActivity.this, RevisePassActivity.class));
            }
        });

        settingBinding.inId.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        settingBinding.settingTel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The intent is built before the switch, and only the row's "flag" extra differs. Only the
        // email and phone rows are registered with this listener.
        Intent intent = new Intent(InfoSettingActivity.this, ReviseInfoActivity.class);
        switch (v.getId()) {
            case R.id.setting_email:
                intent.putExtra("flag", "修改邮箱");
                break;

            case R.id.setting_tel:
                intent.putExtra("flag", "修改手机号");
                break;
        }
        startActivity(intent);
    }

    public void initDialog() {
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_camera_control, null);
        root.findViewById(R.id.btn_open_camera).setOnClickListener(btnlistener);
        root.findViewById(R.id.btn_choose_img).setOnClickListener(btnlistener);
        root.findViewById(R.id.btn_cancel).setOnClickListener(btnlistener);
        mCameraDialog.setContentView(root);

        Window dialogWindow = mCameraDialog.getWindow();
        // The dialog sits at the screen bottom, 20 px further than its default y.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        // The width is set to the full display width in pixels.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes UNSPECIFIED specs in both directions, so the measured height is the
        // layout's natural height. That height becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();

    }

    private View.OnClickListener btnlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_open_camera:
                    // 打开系统相机
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The file name includes the current millisecond time, so each capture gets a
                    // new file under yy/photo/. checkDir is called first on that folder.
                    String tempr = FileUtil.getSDCardPath() + "yy/photo/";
                    FileUtil.checkDir(tempr);
                    String name = tempr + "img" + System.currentTimeMillis() + ".jpg";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tempUri = FileProvider.getUriForFile(InfoSettingActivity.this, "com.obreto.swreader.provider", new File(name));
                    } else {
                        tempUri = Uri.fromFile(new File(name));
                    }
                    // The uri travels in EXTRA_OUTPUT, not as intent data, so read/write access is
                    // granted explicitly to every activity that can handle the capture intent.
                    List<ResolveInfo> resInfoList = getPackageManager()
                            .queryIntentActivities(intent,
                                    PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, tempUri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                    startActivityForResult(intent, PHOTO);
                    break;

                case R.id.btn_choose_img:
                    Intent openAlbumIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    } else {
                        openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
                    }
                    openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(openAlbumIntent, IMAGE);
                    break;

                case R.id.btn_cancel:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser dialog is closed on every result, whether the request succeeded or not.
        mCameraDialog.dismiss();
        switch (requestCode) {
            case IMAGE:// 相册
                // The album result is used whenever data is non-null; resultCode is not checked
                // here.
                if (data != null) {
                    cutImage(data.getData());
                }
                break;

            case PHOTO:// 打开系统相机
                // The captured image is already at tempUri, so only RESULT_OK is checked and the
                // result intent is not read.
                if (resultCode == RESULT_OK) {
                    cutImage(tempUri);
                }
                break;
            case CROP_SMALL_PICTURE:// 裁剪完成
                if (data != null) {
                    setImageToView(data);

                }
                break;
        }

    }

    /**
     * A null uri is only logged, so no crop starts. Otherwise the crop request asks for a 1:1
     * aspect and a 150×150 output returned inline ("return-data"), which setImageToView later
     * reads from the "data" extra.
     */
    protected void cutImage(Uri uri) {
        if (uri == null) {
            Log.i("--main--", "The uri is not exist.");
            return;
        }
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        List<ResolveInfo> resInfoList = getPackageManager()
                .queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        // Each activity able to handle the crop intent is granted read/write access to the source
        // uri.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, tempUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    protected void setImageToView(Intent data) {
        // Nothing happens unless the result extras carry a non-null "data" parcelable.
        Bundle extras = data.getExtras();
        if (extras != null && extras.getParcelable("data") != null) {
            mBitmap = extras.getParcelable("data");

            settingBinding.headId.setImageBitmap(mBitmap);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The bitmap is compressed to JPEG at quality 60 and the bytes are encoded with
            // Base64Coder.encodeLines. The resulting string is sent as the upload body.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            byte[] b = stream.toByteArray();
            // 将图片流以字符串形式存储下来
            String userimg = new String(Base64Coder.encodeLines(b));

            Map<String, String> map = new HashMap<>();
            map.put("user_id", Constants.MEMBER_ID_VALUE);
            map.put("ext", "jpg");
            map.put("body", userimg);
            L.e("-------------"+userimg);

            BaseModel.apiService.reviseAvater(Constants.MEMBER_ID_VALUE, "jpg", userimg).compose(new ScheduleTransformer<>()).subscribe(new CustomObserver<String>() {
                @Override
                public void onSuccess(String s) {
                    showToast("修改成功");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    showToast("修改失败");
                }
            });

            // The local Base64 copy is saved right after the upload is subscribed, not in
            // onSuccess, so it is stored whatever the upload outcome.
            String base64 = SharePrefrenceTools.getBase64(mBitmap);
            SharePrefrenceTools.putBase64(this, base64);
        }
    }

    private void setGender() {
        // Item index 0 maps to 男 and any other index to 女.
        final String[] arrays = {"男", "女"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(arrays, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String sex;
                if (i == 0) {
                    sex = "男";
                } else {
                    sex = "女";
                }
                reviseGender(sex);
                // The label changes right away, independent of the request's outcome. A failure
                // only shows a toast.
                settingBinding.xbId.setText(sex);
            }
        });
        builder.show();
    }

    private void reviseGender(String sex) {
        String gender;
        // 男 is sent as "1" and anything else as "2", the same codes loadData decodes.
        if (sex.equals("男")) {
            gender = "1";
        } else {
            gender = "2";
        }

        BaseModel.apiService.reviseGender(Constants.MEMBER_ID_VALUE, gender).compose(new ScheduleTransformer<>()).subscribe(new CustomObserver<String>() {
            @Override
            public void onSuccess(String s) {
                T.showShort(InfoSettingActivity.this, "修改成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                T.showShort(InfoSettingActivity.this, "修改失败");
            }
        });
    }
    final Handler handlerzhuce = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;

            if (result != null) {
                L.e("完善信息结果" + result);
                Toast.makeText(InfoSettingActivity.this, "完善信息成功！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(InfoSettingActivity.this, "信息完善失败！！", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
