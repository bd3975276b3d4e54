/*
 * Runs a form that publishes a new second-hand sale or rental listing, or edits one that was
 * already published. onCreate must call initData before initViews, because initViews reads the
 * publish type, the edit flag and the context that initData sets. In edit mode, HouseInfoTask
 * loads the listing and fills the form; otherwise PublishApi.fetchPosition reports to the shared
 * handler. The picker dialogs also report to that handler. On submit, validateAndSubmit checks
 * every required field, and submitHouse builds the params map and sends it with photoList through
 * PublishApi. AreaListTask parses a province/city/district tree into a flat list and stores it
 * through DistrictDao.
 */
package com.torvedor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torvedor.adapter.PhotoAdapter;
import com.torvedor.db.DistrictDao;
import com.torvedor.db.EstateDatabase;
import com.torvedor.domain.House;
import com.torvedor.domain.TextRecord;
import com.torvedor.estate.MyApplication;
import com.torvedor.estate.api.PublishApi;
import com.torvedor.fcwd.R;
import com.torvedor.image.CameraHelper;
import com.torvedor.localphoto.SelectPhotoActivity;
import com.torvedor.localphoto.bean.Photo;
import com.torvedor.net.HttpUtil;
import com.torvedor.ui.AutoLineLayout;
import com.torvedor.ui.GridViewScrollView;
import com.torvedor.util.Md5Util;
import com.torvedor.util.Md5Util.ApiUrls;
import com.torvedor.view.CheckBoxSelect;
import com.torvedor.view.PickerDialogs;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手房、出租房发布
 */
public class SecondhandPublishActivity extends Activity implements View.OnClickListener{
	private static final String TAG = "SecondhandPublishActivity";
	Context context;
	/**
	 * Only the value 2 means a second-hand sale; every other value, including the default 0 when
	 * the "type" extra is missing, takes the rental path in every branch below.
	 */
	private int publishType; //发布房源类型（二手房或者出租）
	/**
	 * When true, the form is filled from the server using houseId, and submitHouse posts to the
	 * edit endpoints with av_id.
	 */
	boolean isModify; //判断是发布房源还是修改已发布的房源

	/**
	 * Receives the handler, so the results of its area, door-model and floor pickers come back
	 * through that handler rather than through return values.
	 */
	private PickerDialogs selectionDialog; //存放一些选择项的对话框
	/**
	 * Holds province, city and district at indexes 0, 1 and 2; submitHouse sends their ids only
	 * when exactly three entries are present.
	 */
	List<TextRecord> areas; //区域——地址选择
	TextView areaView; //选择地址
	private EditText houseTitleEdit; //房源标题
	private EditText communityNameEdit; //小区名称
	private EditText addressEdit; //详细地址
	private EditText areaEdit; //建筑面积
	private EditText sellPriceEdit; //出售价格（二手房）
	TextView selectModelView; //选择户型（几室、几厅、几卫）
	/**
	 * Room, hall and toilet counts at indexes 0 to 2; submitHouse reads all three, so the array
	 * must be set before a submit.
	 */
	int[] roomCounts; //几室、几厅、几卫
	TextView selectFloorView; //选择楼层
	/**
	 * Index 0 is the current floor and index 1 the total; the floor picker receives each value
	 * minus one as a start position.
	 */
	int[] floorCounts; //所在楼层、总楼层
	CheckedTextView residentialView, villaView, officeView, shopsView; //选择房源类别
	CheckedTextView selectedCategoryView; //已经选择的类别
	/**
	 * Used only during a click, to hand the tapped view over to selectedCategoryView.
	 */
	CheckedTextView clickedCategoryView; //最近点击的类别
	private EditText rentPriceEdit; //出租价格（出租房）
	GridViewScrollView photoGrid;
	List<Photo> photoList;
	PhotoAdapter photoAdapter;
	AutoLineLayout facilityLayout; //设施选择布局
	/**
	 * Child 0 of facilityLayout; the loops below start at 1 to skip it.
	 */
	CheckBoxSelect facilityBox; //表示全选的框
	/**
	 * Request codes that onActivityResult compares against; the photo picker is recognised by
	 * resultCode 20 instead.
	 */
	final int REQUEST_CAPTURE=21;
	final int REQUEST_PICK=22;
	final int REQUEST_PREVIEW=30;
	boolean hasPermission; //是否拥有拍照权限
	private String houseId; //房源ID
	/**
	 * Sent MD5-hashed as driver_id on submit.
	 */
	private String driverId; //设备标志符
	/**
	 * Rebuilt on each submitHouse call; collectFacilityParams writes into it, so it must run after
	 * the new map is created.
	 */
	Map<String, String> params; //参数表
	private EditText describeEdit; //详细描述
	/**
	 * Shared by the edit-mode load and the submit; showHouseInfo dismisses the loading one.
	 */
	ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second_hand_publish);
		// initData runs first because initViews reads context, publishType and isModify.
		initData();
		initViews();	
				
	}
	
	@Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking is paired with onPause.
        MobclickAgent.onResume(this);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
	
	private void initViews() {
        //后退按钮
        findViewById(R.id.common_iv_left).setOnClickListener(new PublishCloseListener(this));
        //标题
        TextView titleText = (TextView) findViewById(R.id.common_tv_title);
        Intent intent = getIntent();
        // The screen title comes from the "title" extra.
        titleText.setText(intent.getStringExtra("title"));
        
        //选择地区模块
        areaView = (TextView) findViewById(R.id.secondhand_tv_selectArea);
        areaView.setOnClickListener(this);
        //选择户型模块
        selectModelView = (TextView) findViewById(R.id.secondhand_tv_selectModel);
        selectModelView.setOnClickListener(this);
        //选择楼层模块
        selectFloorView = (TextView) findViewById(R.id.secondhand_tv_selectFloor);
        selectFloorView.setOnClickListener(this);
        //填写资料（标题、小区、地址、面积）模块
        houseTitleEdit = (EditText) findViewById(R.id.secondhand_et_houseTitle);
        communityNameEdit = (EditText) findViewById(R.id.secondhand_et_communityName);
        addressEdit = (EditText) findViewById(R.id.secondhand_et_address);
        areaEdit = (EditText) findViewById(R.id.secondhand_et_area);
        sellPriceEdit = (EditText) findViewById(R.id.secondhand_et_sellPrice); //出售价格模块
        rentPriceEdit = (EditText) findViewById(R.id.secondhand_et_rentPrice); //出租价格模块
        describeEdit = (EditText) findViewById(R.id.secondhand_et_describe); //详细信息模块
        //提交按钮
        findViewById(R.id.secondhand_btn_submit).setOnClickListener(this);
        
        //根据二手房、出租房，显示相应的“出售价格模块”、“出租价格模块”、“设施模块”
        if (publishType == 2)
        	findViewById(R.id.secondhand_relative_sell).setVisibility(View.VISIBLE);
        else {
        	// Rental only: the rent price, the facility divider and the facility block are shown,
        	// and facilityLayout is assigned only through this branch, so every code path that
        	// touches it must stay on the rental side.
        	findViewById(R.id.secondhand_relative_rent).setVisibility(View.VISIBLE);
        	findViewById(R.id.secondhand_line_device).setVisibility(View.VISIBLE);
        	findViewById(R.id.secondhand_linear_device).setVisibility(View.VISIBLE);
        	initFacilities();
        }
        
        //照片选择模块
        photoGrid = (GridViewScrollView) findViewById(R.id.secondhand_gridviewScroll);
        photoList = new ArrayList<Photo>();
        // The adapter receives the same list that onActivityResult and showHouseInfo later append
        // to.
        photoAdapter = new PhotoAdapter(context, photoList);
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setOnItemClickListener(new ImageItemClickListener(this));
        
        //选择房源类别模块
        residentialView = (CheckedTextView) findViewById(R.id.secondhand_checkedTv_residential);
        // A new listing defaults to residential; in edit mode the box stays unchecked until
        // showHouseInfo checks the server's category.
        if (!isModify)
        	residentialView.setChecked(true);
        // Set in both modes so that the first category click always has a previous view to
        // uncheck.
        selectedCategoryView = residentialView;
        residentialView.setOnClickListener(this);
        villaView = (CheckedTextView) findViewById(R.id.secondhand_checkedTv_villa);
        villaView.setOnClickListener(this);
        officeView = (CheckedTextView) findViewById(R.id.secondhand_checkedTv_office);
        officeView.setOnClickListener(this);
        shopsView = (CheckedTextView) findViewById(R.id.secondhand_checkedTv_shops);
        shopsView.setOnClickListener(this);
        
        //更新房源时，获取房源的详细信息
        if (isModify) {
        	String url;
        	// The info endpoint follows the listing type, with the same 2 versus other split as
        	// submitHouse.
        	if (publishType == 2)
        		url = ApiUrls.apiBase + "AdminSecondary/info";
        	else
        		url = ApiUrls.apiBase + "AdminRenting/info";
        	// The dialog can be closed with back but not by touching outside. It is dismissed once
        	// the request ends, or at once without a network.
        	progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.please_load), true, true);
        	progressDialog.setCanceledOnTouchOutside(false);
        	// Without a network the task never starts, so the dialog is closed here instead of in
        	// showHouseInfo.
        	if (HttpUtil.isNetworkAvailable(context))
        		new HouseInfoTask().execute(url, houseId);
        	else {
        		progressDialog.dismiss();
        		HttpUtil.showConnectFailedToast(context);
        	}
        }
        else 
        	PublishApi.getInstance(context).fetchPosition(handler);
	}
	
    //设施对应的参数名，与可选设施的顺序一致
    String[] facilityKeys = new String[] {"av_conf_bed","av_conf_wardrobe","av_conf_sofa","av_conf_tv","av_conf_refrigerator","av_conf_washer","av_conf_air_condition","av_conf_calorifier","av_conf_net","av_conf_heating","av_conf_office"};
    //初始化可选设施
    private void initFacilities() {
        //展示可选的设备
    	facilityLayout = (AutoLineLayout) findViewById(R.id.secondhand_autoLineLayout);
        // Entry 0 of the array is the select-all label; entries 1 and up are the individual
        // facilities.
        String[] strs = getResources().getStringArray(R.array.supporting_facilities);
        facilityBox = new CheckBoxSelect(this);
        facilityBox.setChecked(false);
        facilityBox.setText(strs[0]);
        // The select-all box takes a click listener, while the others take checked-change
        // listeners, so that setting a box's state from code does not pass through the click path.
        facilityBox.setOnClickListener(new CheckTextClickListener(this));
        facilityLayout.addView(facilityBox);
        for (int i=1; i < strs.length; i++) {
            CheckBoxSelect box = new CheckBoxSelect(this);
            box.setChecked(false);
            box.setText(strs[i]);
            box.setOnCheckedChangeListener(new CheckedChangeListener(this));
            facilityLayout.addView(box);
        }
    }
	
    //数据初始化
	private void initData() {
		context = SecondhandPublishActivity.this;
		// The camera permission is checked once, at start-up.
		hasPermission = CameraHelper.hasCameraPermission();

		Intent intent = getIntent();
		// A missing extra gives 0, which the rest of the class treats as a rental.
		publishType = intent.getIntExtra("type", 0);
		isModify = intent.getBooleanExtra("isModify", false);
		if (isModify) {
			houseId = intent.getStringExtra("p_id");
			Log.i(TAG, houseId+"");
		}
		driverId = ((MyApplication) getApplication()).getImei();
		areas = new ArrayList<TextRecord>();
		floorCounts = new int[2]; //所在楼层、总楼层
		// handler is already set here, because field initializers run during construction, before
		// onCreate.
		selectionDialog = new PickerDialogs(SecondhandPublishActivity.this, handler);	
	}
	
    //接收发布请求和选择对话框返回的结果
    private Handler handler = new PublishHandler(this);

	//弹出对话框，选择图片来源
	final void showPhotoSourceDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The item order comes from the select_photoes array; PhotoSourceDialogListener decides
		// what each position does.
		builder.setItems(getResources().getStringArray(R.array.select_photoes), new PhotoSourceDialogListener(this));
		builder.show();
	}

	//设置所有设备的状态
	void setAllFacilities(boolean checked) {
		int count = facilityLayout.getChildCount();
		for (int i=1; i < count; i++) {
			CheckBoxSelect box = (CheckBoxSelect) facilityLayout.getChildAt(i);
			box.setChecked(checked);
		}
	}
	
	//返回是否所有设备都被选中
	final boolean allFacilitiesChecked() {
		int count = facilityLayout.getChildCount();
		int checkedCount = 0;
		for (int i=1; i < count; i++) {
			CheckBoxSelect box = (CheckBoxSelect) facilityLayout.getChildAt(i);
			if (box.isChecked())
				checkedCount++;
		}
		return checkedCount == count-1;
	}
	
	//搜集设备状态信息，放入参数表params
	private void collectFacilityParams() {
		int count = facilityLayout.getChildCount();
		for (int i=1; i < count; i++) {
			CheckBoxSelect box = (CheckBoxSelect)facilityLayout.getChildAt(i);
			if (box.isChecked())
				params.put(facilityKeys[i-1], "1");
			else 
				params.put(facilityKeys[i-1], "2");
		}
	}
	
	/**
	 * 检查必填的数据，并提交到服务器
	 */
	private void validateAndSubmit() {
    	// The checks run in form order and stop at the first failure, which shows "<field> +
    	// can_not_empty"; only a fully valid form opens the dialog and submits.
    	String toastText = getResources().getString(R.string.can_not_empty);
		if (TextUtils.isEmpty(houseTitleEdit.getText())) 
			Toast.makeText(SecondhandPublishActivity.this,getResources().getString(R.string.house_titile)+toastText, Toast.LENGTH_SHORT).show();
		else if (TextUtils.isEmpty(communityNameEdit.getText())) 
			Toast.makeText(SecondhandPublishActivity.this, getResources().getString(R.string.community_name) + toastText, Toast.LENGTH_SHORT).show();
		else if (areaView.getText().toString().equals(getResources().getString(R.string.select_area))) 
			Toast.makeText(SecondhandPublishActivity.this, getResources().getString(R.string.area_life) + toastText, Toast.LENGTH_SHORT).show();
		else if (areas.size() < 3)
			Toast.makeText(SecondhandPublishActivity.this, getResources().getString(R.string.select_district) + toastText, Toast.LENGTH_SHORT).show();
		else if (TextUtils.isEmpty(addressEdit.getText())) 
			Toast.makeText(SecondhandPublishActivity.this, getResources().getString(R.string.address) + toastText, Toast.LENGTH_SHORT).show();
		else if (selectModelView.getText().toString().equals(getResources().getString(R.string.select_doorModel))) 
			Toast.makeText(SecondhandPublishActivity.this, getResources().getString(R.string.door_model) + toastText, Toast.LENGTH_SHORT).show();
		else if (selectFloorView.getText().toString().equals(getResources().getString(R.string.select_floor_or_total))) 
			Toast.makeText(SecondhandPublishActivity.this, getResources().getString(R.string.floor) + toastText, Toast.LENGTH_SHORT).show();
		else if (TextUtils.isEmpty(areaEdit.getText())) 
			Toast.makeText(SecondhandPublishActivity.this, getResources().getString(R.string.construction_area) + toastText, Toast.LENGTH_SHORT).show();
		else if (TextUtils.isEmpty(sellPriceEdit.getText())&&publishType == 2) 
			Toast.makeText(SecondhandPublishActivity.this, getResources().getString(R.string.sell_price) + toastText, Toast.LENGTH_SHORT).show();
		else if (TextUtils.isEmpty(rentPriceEdit.getText())&&publishType != 2) 
			Toast.makeText(SecondhandPublishActivity.this, getResources().getString(R.string.rent) + toastText, Toast.LENGTH_SHORT).show();
		else if (TextUtils.isEmpty(describeEdit.getText())) 
			Toast.makeText(SecondhandPublishActivity.this, getResources().getString(R.string.describe) + toastText, Toast.LENGTH_SHORT).show();
		else if (photoList.size() == 0) 
			Toast.makeText(SecondhandPublishActivity.this, getResources().getString(R.string.choose_a_picture_at_least) + toastText, Toast.LENGTH_SHORT).show();
		else {
        	progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.please_wait_submit), true, true);
        	progressDialog.setCanceledOnTouchOutside(false);
        	submitHouse();
		}	
	}
	
	@Override
	public void onClick(View v) {
		// The category cases fall through to one shared handler, and the picker cases open dialogs
		// whose results arrive through handler.
		switch (v.getId()) {
			//选择区域地址按钮
			case R.id.secondhand_tv_selectArea:
				// The province and city names are prefilled only after showHouseInfo has loaded an
				// existing area.
				if (areaSelected && areas.size() >= 2) {
					String provinceName = areas.get(0).getName();
					String cityName = areas.get(1).getName();
					selectionDialog.showAreaDialog(SecondhandPublishActivity.this, provinceName, cityName);
				} else {
					selectionDialog.showAreaDialog(SecondhandPublishActivity.this, "", "");
				}
				break;
			//选择户型按钮
			case R.id.secondhand_tv_selectModel:
				selectionDialog.showDoorModelDialog(SecondhandPublishActivity.this);
				break;
			//选择楼层按钮
			case R.id.secondhand_tv_selectFloor:
				if (floorCounts.length >= 2)
					selectionDialog.showFloorDialog(SecondhandPublishActivity.this, floorCounts[0]-1, floorCounts[1]-1);
				else 
					selectionDialog.showFloorDialog(SecondhandPublishActivity.this, 0, 0);
				break;
			//选择房源类别按钮
			case R.id.secondhand_checkedTv_residential:
			case R.id.secondhand_checkedTv_villa:
			case R.id.secondhand_checkedTv_office:
			case R.id.secondhand_checkedTv_shops:
				// Acts as single choice: the previous view is unchecked and then the clicked one
				// is checked, so tapping the current category leaves it checked.
				selectedCategoryView.setChecked(false);
				clickedCategoryView = (CheckedTextView)v;
				clickedCategoryView.setChecked(true);
				selectedCategoryView = clickedCategoryView;
				break;
			//提交房源信息按钮
			case R.id.secondhand_btn_submit:
				validateAndSubmit();
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);

		// resultCode 20 comes from the photo picker whatever the request code; its static
		// selectedPhotos are appended, and the grid gets a new adapter.
		if (resultCode==20) {
			photoList.addAll(SelectPhotoActivity.selectedPhotos);
			// 重新设置图片列表
			photoAdapter = new PhotoAdapter(context, photoList);
			photoGrid.setAdapter(photoAdapter);
		} else if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CAPTURE) {
				String path = CameraHelper.getCapturePath();
				if (new File(path).exists()) {
					Photo photo = new Photo();
					photo.setName("file://" + path);
					photo.setPath(path);
					photoList.add(photo);
					photoAdapter = new PhotoAdapter(context, photoList);
					photoGrid.setAdapter(photoAdapter);
				} 
			} else if (requestCode == REQUEST_PREVIEW){
				// The preview returns the position to delete, and -1 means nothing was removed.
				int delPosition = result.getIntExtra("position", -1);
				if (delPosition != -1) {
					photoList.remove(delPosition);
					photoAdapter = new PhotoAdapter(context, photoList);
					photoGrid.setAdapter(photoAdapter);
				} 
			}
		} 
	}
   
	/**
	 * 提交房源的数据（信息和图片）到服务器中
	 */
	private void submitHouse() {
		String houseTitle = houseTitleEdit.getText().toString(); //房源标题
		String communityName = communityNameEdit.getText().toString(); //小区名称
		String address = addressEdit.getText().toString(); //详细地址
		String area = areaEdit.getText().toString(); //建筑面积
		String sellPrice = sellPriceEdit.getText().toString(); //出售价格
		String rentPrice = rentPriceEdit.getText().toString(); //出租价格
		String describe = describeEdit.getText().toString();

		//设置查询参数
		params = new HashMap<String, String>();
		try {
			// If hashing throws, driver_id is left out and the submit goes on.
			params.put("driver_id", Md5Util.md5(driverId, "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("av_name", houseTitle);
		params.put("av_pro_name", communityName);
		// Index order must stay province, city, district to match the three id keys; with two
		// entries, a toast is shown and nothing is sent.
		if (areas.size() == 3) {
			params.put("av_province_id", areas.get(0).getId());
			params.put("av_city_id", areas.get(1).getId());
			params.put("av_ar_id", areas.get(2).getId());
		} else if (areas.size() == 2) {
			Toast.makeText(context, "请选择区域:县市", Toast.LENGTH_SHORT).show();
			return ;
		}
		params.put("av_address", address);
		params.put("av_room", String.valueOf(roomCounts[0]));
		params.put("av_hall", String.valueOf(roomCounts[1]));
		params.put("av_toilet", String.valueOf(roomCounts[2]));
		params.put("av_floor", String.valueOf(floorCounts[0]));
		params.put("av_floor_height", String.valueOf(floorCounts[1]));
		params.put("av_gfa", area);
		// Category codes are chosen by label text: residential 1, villa 2, office 4, shops 8, the
		// same codes that showHouseInfo maps back to views.
		if (selectedCategoryView.getText().toString().
				equals(getResources().getString(R.string.residential)))
			params.put("av_category", "1");
		else if (selectedCategoryView.getText().toString().
				equals(getResources().getString(R.string.villa)))
			params.put("av_category", "2");
		else if (selectedCategoryView.getText().toString().
				equals(getResources().getString(R.string.office)))
			params.put("av_category", "4");
		else if (selectedCategoryView.getText().toString().
				equals(getResources().getString(R.string.shops)))
			params.put("av_category", "8");
		params.put("av_content", describe);

		//新发布房源
		if (!isModify) {
			//判断房源类型
			if (publishType == 2) {
				//二手房
				params.put("av_price", sellPrice); //二手房的特色信息
				String url = ApiUrls.apiBase + "AdminSecondary/create_new";
				PublishApi.getInstance(this).publishTimed(url, handler, params, photoList);

			} else {
				//出租房
				params.put("av_month_price", rentPrice); //出租房的特色信息
				collectFacilityParams(); //收集设施信息，放入params中
				String url = ApiUrls.apiBase + "AdminRenting/create_new";
				PublishApi.getInstance(this).publish(url, handler, params, photoList);
			}
		} else {
			//修改原有房源信息
			params.put("av_id", houseId);
			//判断房源类型
			if (publishType == 2) {
				//二手房
				params.put("av_price", sellPrice); //二手房的特色信息
				String url = ApiUrls.apiBase + "AdminSecondary/edit";
				PublishApi.getInstance(this).publishTimed(url, handler, params, photoList);
			} else {
				//出租房
				params.put("av_month_price", rentPrice); //出租房的特色信息
				collectFacilityParams(); //收集设施信息，放入params中
				String url = ApiUrls.apiBase + "AdminRenting/edit";
				PublishApi.getInstance(this).publish(url, handler, params, photoList);
			}
		}
		
	}

	/**
	 * Set to true only after showHouseInfo has filled areas from the server.
	 */
	boolean areaSelected = false;
	/**
	 * Only the exact string "1" counts as on; null or any other value counts as off, matching the
	 * "1"/"2" that collectFacilityParams writes.
	 */
	private boolean isFlagOn(String flag) {
		return flag != null && flag.equals("1");
	}
	
	
	/**
	 * 
	 * 类:修改房源时，获取房源的详细信息异步任务
	 *
	 */
	private class HouseInfoTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			return fetchHouseInfo(params);
		}
		@Override
		protected void onPostExecute(String result) {
			showHouseInfo(result);
		}
		protected String fetchHouseInfo(String... params) {
			List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
			pairs.add(new BasicNameValuePair("driver_id", ApiUrls.getDriverId(context)));
			pairs.add(new BasicNameValuePair("av_id", params[1])); //房源ID
			// A null result reaches showHouseInfo, where it is treated as a weak network.
			return HttpUtil.postForm(params[0], pairs);
		}
		protected void showHouseInfo(String result) {
			super.onPostExecute(result);
			if (result != null) {
				try {
					// The dialog is dismissed when a response body arrives; a null result
					// dismisses it and shows the weak-network toast.
					if (progressDialog != null)
						progressDialog.dismiss();
					// The reply carries status, info and data; a JSONException is logged and
					// leaves the form as it was.
					JSONObject json = new JSONObject(result);
					int status = json.getInt("status");
					String info = json.getString("info");
					if (status == 200) {
						String data = json.getString("data");
						// Gson maps the data object onto House, which supplies every form value
						// below.
						House house = new com.google.gson.GsonBuilder().serializeNulls().create().fromJson(data, House.class);
						houseTitleEdit.setText(house.getAv_name());
						communityNameEdit.setText(house.getAv_pro_name());
						addressEdit.setText(house.getAv_address());
						areaEdit.setText(house.getAv_gfa());
						// The stored description is HTML, so it is parsed before being shown.
						describeEdit.setText(Html.fromHtml(house.getAv_content()));
						// Ids are looked up in the local area database and appended in province,
						// city, district order, the order submitHouse and onClick rely on.
						areas.add(EstateDatabase.getInstance(context).queryById(house.getAv_province_id())); 
						areas.add(EstateDatabase.getInstance(context).queryById(house.getAv_city_id()));
						areas.add(EstateDatabase.getInstance(context).queryById(house.getAv_ar_id()));
						areaSelected = true;
						String areaStr = "";
						int size = areas.size();
						// Each name is added with a leading space, so the label reads " province
						// city district".
						for (int i=0; i < size; i++) 
							areaStr = areaStr + " " + areas.get(i).getName();
						areaView.setText(areaStr);
						// roomCounts is created here in edit mode, so submitHouse can read all
						// three counts.
						roomCounts = new int[3];
						roomCounts[0] = house.getAv_room();
						roomCounts[1] = house.getAv_hall();
						roomCounts[2] = house.getAv_toilet();
						selectModelView.setText(""+roomCounts[0]+"室 "+roomCounts[1]+"厅 "+roomCounts[2]+"卫");
						floorCounts[0] = house.getAv_floor();
						floorCounts[1] = house.getAv_floor_height();
						// which_floor and total_floor are format strings that take the floor
						// numbers.
						String floor = String.format(context.getResources().getString(R.string.which_floor), floorCounts[0]);
						String floorTotal = String.format(context.getResources().getString(R.string.total_floor), floorCounts[1]);
						selectFloorView.setText(floor + " / " + floorTotal);
						if (house.getAv_category().equals("1")) {
							residentialView.setChecked(true);
							selectedCategoryView = residentialView;
						} else if (house.getAv_category().equals("2")) {
							villaView.setChecked(true);
							selectedCategoryView = villaView;
						} else if (house.getAv_category().equals("4")) {
							officeView.setChecked(true);
							selectedCategoryView = officeView;
						} else if (house.getAv_category().equals("8")) {
							shopsView.setChecked(true);
							selectedCategoryView = shopsView;
						} else {
							residentialView.setChecked(true);
							selectedCategoryView = residentialView;
						}
						// The image list is one string joined by '|'. The bar is escaped because
						// split takes a regex. An empty string gives one empty entry, so it adds no photo.
						String[] images = house.getAv_image_list().split("\\|");
						int length = house.getAv_image_list().isEmpty() ? 0 : images.length;
						for (int i=0; i < length; i++) {
							Photo photo = new Photo();
							photo.setPath(images[i]);
							photo.setName(images[i]);
							photoList.add(photo);
						}
						// Refreshes the grid after the server images are appended.
						photoAdapter.notifyDataSetChanged();
						if (publishType == 2) //二手房
							sellPriceEdit.setText(String.valueOf(house.getAv_price()/10000.0));
						else {
							rentPriceEdit.setText(house.getAv_month_price());
							// Keys 1 to 11 are the facility child positions, in the same order as
							// facilityKeys.
							Map<Integer, Boolean> facilityMap = new HashMap<Integer, Boolean>(); //设备状态与position对应表
							facilityMap.put(1, isFlagOn(house.getAv_conf_bed()));
							facilityMap.put(2, isFlagOn(house.getAv_conf_wardrobe()));
							facilityMap.put(3, isFlagOn(house.getAv_conf_sofa()));
							facilityMap.put(4, isFlagOn(house.getAv_conf_tv()));
							facilityMap.put(5, isFlagOn(house.getAv_conf_refrigerator()));
							facilityMap.put(6, isFlagOn(house.getAv_conf_washer()));
							facilityMap.put(7, isFlagOn(house.getAv_conf_air_condition()));
							facilityMap.put(8, isFlagOn(house.getAv_conf_calorifier()));
							facilityMap.put(9, isFlagOn(house.getAv_conf_net()));
							facilityMap.put(10, isFlagOn(house.getAv_conf_heating()));
							facilityMap.put(11, isFlagOn(house.getAv_conf_office()));
							int childCount = facilityLayout.getChildCount();
							for (int i=1; i < childCount; i++) {
								CheckBoxSelect checkBox = (CheckBoxSelect)facilityLayout.getChildAt(i);
								checkBox.setChecked(facilityMap.get(i));
							}
						}
					} else {
						// A non-200 status shows the server's info message.
						Toast.makeText(context, ""+info, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				if (progressDialog != null)
					progressDialog.dismiss();
				HttpUtil.showNetworkWeakToast(context);
			}
		}	
	}
	
	/**
	 * 
	 * 类：从服务器上获取区域列表信息的异步任务
	 *
	 */
	private class AreaListTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			return fetchAreaList(params);
		}
		@Override
		protected void onPostExecute(String result) {
			handleAreaList(result);
		}
		protected String fetchAreaList(String... params) {
			List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
			pairs.add(new BasicNameValuePair("driver_id", "testdriver"));
			String url = ApiUrls.apiBase + "Client/area_list";
			return HttpUtil.postForm(url, pairs);
		}
		protected void handleAreaList(String result) {
			super.onPostExecute(result);
			try {
				if (result != null) {
					Log.i("result", System.currentTimeMillis()+"");
					JSONObject json = new JSONObject(result);
					int status = json.getInt("status");
					if (status == 200) {
						JSONObject data;
						try {
							data = json.getJSONObject("data");
							JSONArray array = data.getJSONArray("list");
							List<TextRecord> areas = new ArrayList<TextRecord>();
							com.google.gson.Gson parser = new com.google.gson.Gson();
							// Provinces are mapped field by field from their ar_* keys, while
							// cities and districts are parsed by Gson straight into TextRecord.
							for (int i=0; i < array.length(); i++) {
								JSONObject province = array.getJSONObject(i);
								TextRecord provinceText = new TextRecord();
								provinceText.setId(province.getString("ar_id"));
								provinceText.setParentId(province.getString("ar_parent_id"));
								provinceText.setFirstPinyin(province.getString("ar_first_py"));
								provinceText.setName(province.getString("ar_name"));
								provinceText.setType(province.getString("ar_type"));
								provinceText.setLongitude(province.getString("ar_longitude"));
								provinceText.setLatitude(province.getString("ar_latitude"));
								provinceText.setZoomLevel(province.getString("ar_zoomlv"));
								provinceText.setStatus(province.getString("ar_status"));
								// The flat order is each province, then each of its cities, each
								// city followed directly by its districts.
								areas.add(provinceText);
								
								JSONArray cities = province.getJSONArray("_child");
								for (int j=0; j < cities.length(); j++) {
									JSONObject cityObject = cities.getJSONObject(j);
									TextRecord city = parser.fromJson(cityObject.toString(), TextRecord.class);
									areas.add(city);
									
									// A city whose _child reads as the string "null" has no
									// district array, so it is skipped.
									if (cityObject.getString("_child").equals("null") == false) {
										JSONArray areaArray = cityObject.getJSONArray("_child");
										for (int k=0; k < areaArray.length(); k++) {
											JSONObject areaObject = areaArray.getJSONObject(k);
											TextRecord area = parser.fromJson(areaObject.toString(), TextRecord.class);
											areas.add(area);
										}
									}
								}
							}
							Log.i("m", System.currentTimeMillis()+"");
							// The whole flattened list is written in one call.
							new DistrictDao(context).insertDistricts(areas);
							Log.i("end", System.currentTimeMillis()+"");
							Log.i("size", areas.size()+"");
						}catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} 
		}
	}
}
