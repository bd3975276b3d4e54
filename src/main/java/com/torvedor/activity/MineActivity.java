/*
 * Personal-center screen that loads the user's profile into editable fields and saves edits. It
 * also lets the user pick and crop a new head image, opens the QR code and password screens, and
 * logs out. Loading runs in LoadUserInfoTask, while saving and logout go through UserApi with
 * MineHandler as the reply handler. Picking a photo is a chain of activity results: the camera or
 * album result goes to CropImageActivity, whose JPEG bytes become headBitmap for the next save to
 * encode and send. The public static needRefresh flags are set by MineHandler and
 * ChangePasswordHandler.
 */
package com.torvedor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvedor.util.Md5Util.ApiUrls;
import com.torvedor.estate.api.UserApi;
import com.torvedor.fcwd.R;
import com.torvedor.net.HttpUtil;
import com.torvedor.image.BitmapUtils;
import com.torvedor.image.CameraHelper;
import com.torvedor.localphoto.util.ImageLoaderHelper;
import com.umeng.analytics.MobclickAgent;
import com.torvedor.image.UriPathResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MineActivity extends Activity implements View.OnClickListener {

	Context context;
	/**
	 * Read once in onCreate, and PhotoSourceListener refuses the camera option while it is false.
	 */
	boolean sdCardAvailable;
	/**
	 * Request codes for onActivityResult. PhotoSourceListener starts the camera with
	 * REQUEST_CODE_CROP and the album with REQUEST_CODE_ALBUM.
	 */
	private final static int REQUEST_CODE_CAMERA = 100;
	final static int REQUEST_CODE_ALBUM = 101;
	final static int REQUEST_CODE_CROP = 102;
	private final static int REQUEST_CODE_CROP_RESULT = 103;
	private final int REQUEST_CODE_TAKE_PHOTO = 21;
	/**
	 * Holds a newly chosen head image until the next save. It is set from the crop result or a
	 * taken photo and cleared by submitProfile after encoding.
	 */
	Bitmap headBitmap;
	private LinearLayout loadingLayout;
	private ImageView headImageView, codeImageView;
	private EditText nameEdit, phoneEdit, shopNameEdit, addressEdit;
	private TextView userUrlView;
	/**
	 * Public static flags raised on logout and after a password change, which this class itself
	 * neither reads nor clears.
	 */
	public static boolean needRefreshProfile;
	public static boolean needRefreshOrders;
	public static boolean needRefreshHome;
	public static boolean needRefreshAccount;
	/**
	 * QR code image address from the profile reply, loaded into codeImageView and passed on as
	 * "path". It stays null until LoadUserInfoTask succeeds.
	 */
	private String userCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine);
		// initViews must run before the task starts, because it sets context for doInBackground
		// and looks up the views that onPostExecute fills.
		initViews();
		sdCardAvailable = CameraHelper.isSdCardAvailable();
		// The loading layout made visible by initViews is hidden only when the reply parses as
		// JSON with a status field.
		new LoadUserInfoTask().execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking is paired, with onResume here and onPause below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void initViews() {
		// Set first because LoadUserInfoTask, the dialogs and the listeners all read context.
		context = this;
		findViewById(R.id.common_iv_left).setOnClickListener(this);
		((TextView) findViewById(R.id.common_tv_title))
				.setText(R.string.personal_center);
		TextView rightText = (TextView) findViewById(R.id.common_tv_right);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(R.string.save);
		rightText.setOnClickListener(this);

		loadingLayout = (LinearLayout) findViewById(R.id.mine_load);
		loadingLayout.setVisibility(View.VISIBLE);
		headImageView = (ImageView) findViewById(R.id.mine_iv_head);
		headImageView.setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.mine_et_name);
		phoneEdit = (EditText) findViewById(R.id.mine_et_phone);
		shopNameEdit = (EditText) findViewById(R.id.mine_et_shopName);
		addressEdit = (EditText) findViewById(R.id.mine_et_address);
		codeImageView = (ImageView) findViewById(R.id.mine_iv_code);
		codeImageView.setOnClickListener(this);
		userUrlView = (TextView) findViewById(R.id.mine_tv_userurl);
		findViewById(R.id.mine_tv_changePwd).setOnClickListener(this);
		findViewById(R.id.mine_btn_quit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_iv_left:
			finish();
			break;
		// initViews relabels the title-bar right text as save, so a click on it submits the
		// profile.
		case R.id.common_tv_right:
			submitProfile();
			break;
		case R.id.mine_iv_head:
			showPhotoPicker();
			break;
		case R.id.mine_iv_code:
			// userCode, the QR image address, goes under "path" for QrCodeSaveActivty to load.
			Intent qrcodeIntent = new Intent(context, QrCodeSaveActivty.class);
			qrcodeIntent.putExtra("path", userCode);
			startActivity(qrcodeIntent);
			break;
		case R.id.mine_tv_changePwd:
			Intent changePwdIntent = new Intent(context,
					ChangePasswordActivity.class);
			startActivity(changePwdIntent);
			break;
		case R.id.mine_btn_quit:
			showQuitDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * Only the confirm button acts: QuitConfirmListener asks UserApi to log out, and MineHandler
	 * finishes the activity on code 203. The cancel listener does nothing, and the dialog closes
	 * on its own.
	 */
	private void showQuitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.quit_user);
		builder.setPositiveButton(R.string.confirm, new QuitConfirmListener(this));
		builder.setNegativeButton(R.string.cancel, new QuitCancelListener(this));
		builder.create().show();
	}

	/**
	 * PhotoSourceListener treats item index 0 as camera, 1 as album and 2 as cancel, so the
	 * select_photoes array must keep that order.
	 */
	private void showPhotoPicker() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setItems(
				context.getResources().getStringArray(R.array.select_photoes),
				new PhotoSourceListener(this));
		builder.show();
	}

	private void submitProfile() {
		// Name and phone are required and checked in that order, so only the first missing one is
		// reported; shop name and address may be empty.
		if (TextUtils.isEmpty(nameEdit.getText())) {
			showRequiredError(R.string.name);
		} else if (TextUtils.isEmpty(phoneEdit.getText())) {
			showRequiredError(R.string.mobile_phone);
		} else {
			// The progress dialog stays up until MineHandler dismisses it on 200, 400 or 404.
			progressDialog = ProgressDialog.show(
					context,
					"",
					this.getResources().getString(R.string.please_wait_submit),
					true, true);
			// The dialog was created cancelable by the back key, and this line blocks only
			// dismissal by touching outside.
			progressDialog.setCanceledOnTouchOutside(false);
			Map<String, String> params = new HashMap<String, String>();
			// driver_id is read from ApiUrls for this context, and the four text fields are sent
			// as typed.
			params.put("driver_id", ApiUrls.getDriverId(context));
			params.put("realname", nameEdit.getText().toString());
			params.put("mobileno", phoneEdit.getText().toString());
			params.put("store_name", shopNameEdit.getText().toString());
			params.put("address", addressEdit.getText().toString());
			// The head image is sent only when a new one was chosen in this session. After
			// encoding, the bitmap is cleared (the head view still shows it), so a second save
			// without a new pick sends no image.
			if (headBitmap != null) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// Quality 100 keeps the JPEG at full quality, and Base64.DEFAULT wraps the encoded
				// text with line breaks.
				headBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				params.put("header_image", Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));

				headBitmap = null;
			}
			// The reply arrives later through handler, and MineHandler dismisses progressDialog
			// for codes 200, 400 and 404.
			UserApi.getInstance(context).editUser(params, handler);
		}
	}

	/**
	 * Shown by submitProfile and dismissed by MineHandler; it stays null before the first save.
	 */
	ProgressDialog progressDialog;
	/**
	 * Last server text that MineHandler stored from a 200 or 404 reply.
	 */
	String statusMessage;
	/**
	 * Built together with the activity so that MineHandler can reach its fields.
	 * QuitConfirmListener passes this same handler to logout.
	 */
	Handler handler = new MineHandler(this);

	/**
	 * The toast text is the field label followed directly by the can_not_empty text, for example
	 * the name label plus that suffix.
	 */
	private void showRequiredError(int res) {
		Toast.makeText(
				this,
				getResources().getString(res)
						+ getResources().getString(R.string.can_not_empty),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled results are ignored, so the head image stays as it was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_CAMERA:
				Log.i("crop", "100 REQEST_CODE_CAMERA");
				String fileName = CameraHelper.getImagePath();
				File image = new File(fileName);
				if (image.exists()) {
					ImageLoaderHelper.displayImageMemoryCached("file://"
							+ fileName, headImageView, R.color.default_pic);
				}
				break;
			case REQUEST_CODE_ALBUM:
				Log.i("crop", "101 REQEST_CODE_ALBUM");
				// DocumentsContract first appears at API level 19, so document URIs are checked
				// only on 19 or later.
				boolean hasKitkat = Build.VERSION.SDK_INT >= 19;
				String imagePath = null;
				if (data != null) {
					Uri uri = data.getData();
					if (hasKitkat && DocumentsContract
							.isDocumentUri(this, uri)) {
						imagePath = UriPathResolver
								.getPath(
										context, uri);
					} else {
						Cursor cursor = getContentResolver().query(uri, null,
								null, null, null);
						if (cursor != null && cursor.moveToFirst()) {
							// When the cursor has several rows, the loop keeps the DATA value of
							// the last row.
							do {
								imagePath = cursor.getString(cursor
										.getColumnIndex(MediaStore.Images.Media.DATA));
							} while (cursor.moveToNext());
						}
						if (cursor != null) {
							cursor.close();
						}
					}
					// The album image goes to CropImageActivity without an isUseSD extra, and the
					// crop returns under REQUEST_CODE_CROP_RESULT.
					Intent intent = new Intent(this, CropImageActivity.class);
					intent.putExtra("PATH", "file://" + imagePath);
					startActivityForResult(intent, REQUEST_CODE_CROP_RESULT);
				}
				break;
			// PhotoSourceListener starts the camera with this code. The captured file at
			// CameraHelper.getImagePath() is therefore previewed here and then sent on to
			// cropping.
			case REQUEST_CODE_CROP:
				Log.i("crop", "102 REQEST_CODE_CROP");
				String cropFileName = CameraHelper.getImagePath();
				File cropFile = new File(cropFileName);
				if (cropFile.exists()) {
					ImageLoaderHelper.displayImageMemoryCached("file://"
							+ cropFileName, headImageView, R.color.default_pic);
					Intent intent = new Intent(this, CropImageActivity.class);
					// isUseSD is set to false for the crop screen, whose result comes back under
					// REQUEST_CODE_CROP_RESULT.
					intent.putExtra("isUseSD", false);
					intent.putExtra("PATH", "file://" + cropFileName);
					startActivityForResult(intent, REQUEST_CODE_CROP_RESULT);
				}
				break;
			case REQUEST_CODE_CROP_RESULT:
				Log.i("crop", "103 REQEST_CODE_CROP_RESULT");
				// Reads the bytes that CropSaveListener puts under bitmap_param, and the decoded
				// bitmap waits in headBitmap for the next save.
				byte[] bitmapBytes = data.getByteArrayExtra("bitmap_param");
				headBitmap = BitmapUtils.decodeBytes(bitmapBytes);
				headImageView.setImageBitmap(headBitmap);
				break;
			case REQUEST_CODE_TAKE_PHOTO:
				String photoFileName = CameraHelper.getImagePath();
				Log.i("fileName", photoFileName);
				File photoFile = new File(photoFileName);
				if (photoFile.exists()) {
					headBitmap = BitmapFactory.decodeFile(photoFileName);
					headImageView.setImageBitmap(headBitmap);
				}
				break;
			}
		}
	}

	/**
	 * Posts driver_id to the AdminUser/info endpoint off the main thread and fills the form on the
	 * main thread. A null reply changes nothing and leaves the loader visible, and a JSON error is
	 * only printed.
	 */
	private class LoadUserInfoTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			String url = ApiUrls.apiBase + "AdminUser/info";
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("driver_id",
					ApiUrls.getDriverId(context)));
			return HttpUtil.postForm(url, nameValuePairs);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null) {
				try {
					JSONObject json = new JSONObject(result);
					int status = json.getInt("status");
					// Only status 200 fills the form. Any other status hides the loader and toasts
					// the server's info text.
					if (status == 200) {
						loadingLayout.setVisibility(View.GONE);
						JSONObject dataJson = json.getJSONObject("data");
						nameEdit.setText(dataJson.getString("realname"));
						phoneEdit.setText(dataJson.getString("mobileno"));
						// Shop name and address pass through nullToEmpty so the text "null" shows
						// as blank; name and phone are shown as they arrive.
						shopNameEdit.setText(nullToEmpty(dataJson
								.getString("store_name")));
						addressEdit.setText(nullToEmpty(dataJson
								.getString("address")));
						userUrlView.setText(dataJson.getString("user_url"));
						userCode = dataJson.getString("user_code");
						// The head image and the QR code are both loaded by URL through the image
						// loader, with a default colour as placeholder.
						ImageLoaderHelper.displayImageFullyCached(
								dataJson.getString("header_image"),
								headImageView,
								R.color.default_pic);
						ImageLoaderHelper.displayImageFullyCached(userCode,
								codeImageView, R.color.default_pic);
					} else {
						loadingLayout.setVisibility(View.GONE);
						String info = json.getString("info");
						Toast.makeText(context, info + "",
								Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 当返回值为null时显示空白
	 */
	private String nullToEmpty(String org) {
		// Compares with the literal text "null", so "null" becomes "" while any other text, ""
		// included, comes back unchanged. A Java null argument throws NullPointerException here.
		if (org.equals("null"))
			return "";
		else
			return org;
	}
}
