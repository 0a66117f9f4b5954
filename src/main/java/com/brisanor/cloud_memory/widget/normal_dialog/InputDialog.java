/*
 * Single-field input dialog with a commit button. initView inflates the layout and wires the
 * button to this class's onClick. commit trims the text and rejects empty, a lone dot and zero
 * values with a toast. Otherwise it hands the text to the OnInputListener registered through
 * setOnInputListener, clears the field and dismisses the dialog.
 */
package com.brisanor.cloud_memory.widget.normal_dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.maning.mndialoglibrary.base.BaseFragmentDialog;
import com.brisanor.cloud_memory.R;

/**
 * <p>
 * 类说明：输入框
 */
public class InputDialog extends BaseFragmentDialog implements View.OnClickListener {
    private EditText etSmsCode;
    private TextView tvCommit;
    private OnInputListener listener;

    @Override
    protected View initView(LayoutInflater inflater) {
        //填充各控件的数据
        View view = inflater.inflate(R.layout.dialog_sms, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        etSmsCode = view.findViewById(R.id.et_sms_code);
        tvCommit = view.findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void initDialog() {
        // Uses getDialog, so it relies on the dialog already existing when the base class calls
        // it.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        String count = etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(count)) {
            ToastUtils.showShort("输入内容不能为空");
            return;
        } else if (".".equals(count)) {
            ToastUtils.showShort("请输入正确数量");
            return;
        } else if (Double.parseDouble(count) == 0) {
            ToastUtils.showShort("请输入正确数量");
            return;
        }
        // Without a listener the input is still validated, cleared and dismissed, but the value is
        // dropped.
        if (listener != null) {
            listener.onResult(count);
        }
        // Clearing before dismiss means a reused instance reopens with an empty field.
        etSmsCode.setText("");
        dismiss();
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected int initAnimations() {
        return R.style.animate_dialog;
    }

    @Override
    public float initBackgroundAlpha() {
        return 0.6f;
    }
}
