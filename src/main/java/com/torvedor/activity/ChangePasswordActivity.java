/*
 * Lets the driver change the account password. onCreate wires the back icon and the submit button
 * to onClick, which either finishes the screen or calls submit. submit checks the three fields in
 * order, and only when all pass it shows a progress dialog and passes the driver id, old password
 * and new password to UserApi. The confirmation field is only compared here and is never sent.
 */
package com.torvedor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torvedor.estate.api.UserApi;
import com.torvedor.fcwd.R;
import com.torvedor.util.Md5Util.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the account's password; the reply reaches ChangePasswordHandler.
 */
public class ChangePasswordActivity extends Activity implements View.OnClickListener {

	Context context;
	ProgressDialog progressDialog;
	String message;
	EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		context = this;
		findViewById(R.id.common_iv_left).setOnClickListener(this);
		((TextView) findViewById(R.id.common_tv_title)).setText(R.string.change_password);
		oldPasswordEdit = (EditText) findViewById(R.id.changePwd_et_old);
		newPasswordEdit = (EditText) findViewById(R.id.changePwd_et_new);
		confirmPasswordEdit = (EditText) findViewById(R.id.changePwd_et_confirm);
		findViewById(R.id.changePwd_btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any view other than the back icon counts as submit; the submit button is the only other
		// view given this listener.
		if (v.getId() == R.id.common_iv_left) {
			finish();
		} else {
			submit();
		}
	}

	/**
	 * An empty field, checked in screen order, or a confirmation that differs is told in a toast
	 * and nothing is sent.
	 */
	private void submit() {
		if (TextUtils.isEmpty(oldPasswordEdit.getText())) {
			showToast(getString(R.string.old_password) + getString(R.string.can_not_empty));
		} else if (TextUtils.isEmpty(newPasswordEdit.getText())) {
			showToast(getString(R.string.new_password) + getString(R.string.can_not_empty));
		} else if (TextUtils.isEmpty(confirmPasswordEdit.getText())) {
			showToast(getString(R.string.confirm_password) + getString(R.string.can_not_empty));
		} else if (!newPasswordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
			showToast(getString(R.string.password_not_same));
		} else {
			// The last two arguments make the dialog indeterminate and cancelable, so the user can
			// close it before the reply arrives.
			progressDialog = ProgressDialog.show(context, "",
					getString(R.string.please_wait_submit), true, true);
			Map<String, String> params = new HashMap<String, String>();
			params.put("driver_id", ApiUrls.getDriverId(context));
			params.put("old_password", oldPasswordEdit.getText().toString());
			params.put("new_password", newPasswordEdit.getText().toString());
			UserApi.getInstance(context).changePassword(params, new ChangePasswordHandler(this));
		}
	}

	private void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
