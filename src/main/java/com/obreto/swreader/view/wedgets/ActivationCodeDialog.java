/*
 * A centered dialog for typing an activation code and a batch code, sized to four fifths of the
 * screen width and closed by a touch outside it. onCreate inflates the layout, binds every view
 * and makes the batch-code field switch the host activity's soft-input mode as it gains or loses
 * focus. The views are looked up only in onCreate, so setTime, setOnClick and the getters need the
 * dialog to have been shown or created first. Callers read the typed codes as strings and handle
 * cancel, confirm and the member-benefits link with one listener.
 */
package com.obreto.swreader.view.wedgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obreto.swreader.R;

public class ActivationCodeDialog extends Dialog {  
	
	private Context mContext;  //上下文内容
    private TextView accode_txt; 	// 激活码标签
    private TextView batchcode_txt;		// 批次码标签
    private EditText accode_edit;	// 激活码输入框
    private EditText batchcode_edit;	// 批次码输入框
    private TextView txt_time;	// 有效时间
    private TextView btn_confirm;		// 确定按钮
    private TextView btn_cancel;	// 取消按钮
    
    private TextView member_benefits;	// 续费会员权益
    private RelativeLayout relativeLayout1;
    private RelativeLayout relativeLayout2;
  
    public ActivationCodeDialog(@NonNull Context context) {  
    	super(context, R.style.ActivationDialog);  
    	// The context is kept because onCreate casts it to Activity twice, so a non-Activity
    	// context makes onCreate throw ClassCastException.
    	this.mContext = context;
    }  
  
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
		setContentView(R.layout.dialog_activation);          
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: on a 1080-pixel-wide display,
        // 1080*4 is 4320 and 4320/5 gives a width of 864.
        p.width = d.getWidth()*4/5;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);

		accode_txt = findViewById(R.id.edit_accode1);		
		accode_edit =  findViewById(R.id.edit_accode);
		batchcode_edit =  findViewById(R.id.edit_batchcode);
		batchcode_txt = findViewById(R.id.edit_batchcode1);
		member_benefits = findViewById(R.id.member_benefits);
		txt_time = findViewById(R.id.txt_time);
		btn_confirm = findViewById(R.id.btn_confirm);
		btn_cancel =  findViewById(R.id.btn_cancel);

		relativeLayout1 = findViewById(R.id.rl_1);
		relativeLayout2 = findViewById(R.id.rl_2);

		//监听是否进入编辑模式
		batchcode_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// This changes the activity's window, not the dialog's: panning while the
				// batch-code field has focus keeps it visible above the keyboard, and resize mode
				// is set back once the field loses focus.
				if (hasFocus) {

					((Activity) mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
				}else {

					((Activity) mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				}
			}
		});

    }

	public TextView getAccode_txt() {
		return accode_txt;
	}

	/**
	 * These setters only swap the stored reference; setOnClick and the text getters then act on
	 * the replacement, not on the view inflated from the layout.
	 */
	public void setAccode_txt(TextView accode_txt) {
		this.accode_txt = accode_txt;
	}

	public TextView getBatchcode_txt() {
		return batchcode_txt;
	}

	public void setBatchcode_txt(TextView batchcode_txt) {
		this.batchcode_txt = batchcode_txt;
	}


	public TextView getBtn_cancel() {
		return btn_cancel;
	}

	public void setBtn_cancel(TextView btn_cancel) {
		this.btn_cancel = btn_cancel;
	}

	public TextView getBtn_yes() {
		return btn_confirm;
	}

	public void setBtn_yes(TextView btn_yes) {
		this.btn_confirm = btn_yes;
	}

	/**
	 * Reads the field's current text at call time; an empty field yields an empty string.
	 */
	public String getAccode_edit() {
		return accode_edit.getText().toString();
	}

	public void setAccode_edit(EditText accode_edit) {
		this.accode_edit = accode_edit;
	}

	public String getBatchcode_edit() {
		return batchcode_edit.getText().toString();
	}

	public void setBatchcode_edit(EditText batchcode_edit) {
		this.batchcode_edit = batchcode_edit;
	}

	//为控件设置有效时间 并更改UI
	public void setTime(String time){
		// Shows the rl_2 block, hides rl_1 and writes the given text into it, so calling this
		// switches the dialog to its valid-time display.
		relativeLayout2.setVisibility(View.VISIBLE);
		relativeLayout1.setVisibility(View.GONE);
		txt_time.setText(time);
	}

	/**
	 * The one listener receives clicks from all three views and must tell them apart by the view
	 * passed in.
	 */
	public void setOnClick(View.OnClickListener onClick){
		btn_cancel.setOnClickListener(onClick);
		btn_confirm.setOnClickListener(onClick);
		member_benefits.setOnClickListener(onClick);
	}

}
