/*
 * Builds three picker dialogs on the same area_select layout of three wheels. The first is a
 * cascading province, city and district picker backed by EstateDatabase, the second a door-model
 * picker fed from string arrays, and the third a two-wheel floor picker. The package-private
 * fields are the state shared with the listener classes: showAreaDialog fills the lists, wheels
 * and adapters, and ProvinceListener and CityListener replace them as the user scrolls. Each show
 * call overwrites that state, so the listeners act on the most recently built dialog. The floor
 * result goes out through the constructor's Handler as MSG_FLOOR.
 */
package com.torvedor.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.torvedor.db.EstateDatabase;
import com.torvedor.domain.TextRecord;
import com.torvedor.fcwd.R;
import com.torvedor.image.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class PickerDialogs {
	public static final int MSG_AREA = 201;
	public static final int MSG_MODEL = 202;
	public static final int MSG_FLOOR = 203;
	Handler handler;
	Activity activity;
	
	/**
	 * Each list must stay in step with its wheel's adapter, because the listeners index it with
	 * the wheel's current item.
	 */
	List<TextRecord> provinces, cities, districts;
	WheelView provinceWheel, cityWheel, districtWheel;
	StringWheelAdapter cityAdapter, districtAdapter;
	List<TextRecord> areaList;
	/**
	 * Replaced with a new array by the door-model dialog (three slots) and the floor dialog (two
	 * slots).
	 */
	int[] result;

	public PickerDialogs(Activity activity, Handler handler) {
		super();
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * Field initialisers run before the constructor body, so these listeners are built once per
	 * PickerDialogs and reused by every area dialog it shows; ProvinceListener calls cityListener
	 * directly.
	 */
	OnWheelScrollListener provinceListener = new ProvinceListener( this);

	OnWheelScrollListener cityListener = new CityListener( this);

	OnWheelScrollListener districtListener = new DistrictListener( this);

	/**
	 * The dialog is built with this activity parameter, while the cascading listeners query the
	 * database with the activity given to the constructor.
	 */
	public void showAreaDialog(Activity activity, String chooseProv,
			String chooseCity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.select_area);
		View areaSelectView = View.inflate(activity, R.layout.area_select,
				null);
		provinceWheel = (WheelView) areaSelectView
				.findViewById(R.id.area_province);
		cityWheel = (WheelView) areaSelectView.findViewById(R.id.area_city);
		districtWheel = (WheelView) areaSelectView
				.findViewById(R.id.area_district);
		areaList = new ArrayList<TextRecord>();
		provinces = EstateDatabase.getInstance(activity).queryByParentId("1");
		String[] strProv = new String[provinces.size()];
		int provIndex = 0;
		// The last province whose name equals chooseProv is preselected; if none matches, index 0
		// is used.
		for (int i = 0; i < provinces.size(); i++) {
			strProv[i] = provinces.get(i).getName();
			if (provinces.get(i).getName().equals(chooseProv)) {
				provIndex = i;
			}
		}
		StringWheelAdapter provAdapter = new StringWheelAdapter(activity,
				strProv);
		provinceWheel.setViewAdapter(provAdapter);
		provinceWheel.setCurrentItem(provIndex);
		provinceWheel.addScrollingListener(provinceListener);

		// provinces.get(provIndex) runs even when nothing matched, so the database must return at
		// least one province here, and likewise at least one city below.
		cities = EstateDatabase.getInstance(activity).queryByParentId(
				provinces.get(provIndex).getId());
		String[] strCity = new String[cities.size()];
		int cityIndex = 0;
		for (int i = 0; i < cities.size(); i++) {
			strCity[i] = cities.get(i).getName();
			if (cities.get(i).getName().equals(chooseCity)) {
				cityIndex = i;
			}
		}
		cityAdapter = new StringWheelAdapter(activity, strCity);
		cityWheel.setViewAdapter(cityAdapter);
		cityWheel.setCurrentItem(cityIndex);
		cityWheel.addScrollingListener(cityListener);

		districts = EstateDatabase.getInstance(activity).queryByParentId(
				cities.get(cityIndex).getId());
		String[] strDistrict = new String[districts.size()];
		for (int i = 0; i < districts.size(); i++) {
			strDistrict[i] = districts.get(i).getName();
		}
		districtAdapter = new StringWheelAdapter(activity, strDistrict);
		districtWheel.setViewAdapter(districtAdapter);
		// Districts always start at the first entry; no preselection is offered for them.
		districtWheel.setCurrentItem(0);
		districtWheel.addScrollingListener(districtListener);

		builder.setView(areaSelectView);
		builder.setPositiveButton(R.string.confirm,
				new AreaConfirmListener( this));
		builder.setNegativeButton(R.string.cancel,
				new AreaCancelListener( this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	public void showDoorModelDialog(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.select_doorModel);
		View areaSelectView = View.inflate(activity, R.layout.area_select,
				null);
		WheelView wheelDoor = (WheelView) areaSelectView
				.findViewById(R.id.area_province);
		WheelView wheelHall = (WheelView) areaSelectView
				.findViewById(R.id.area_city);
		WheelView wheelToilet = (WheelView) areaSelectView
				.findViewById(R.id.area_district);
		// All three wheels get the same 80 dp minimum width.
		wheelDoor.setMinimumWidth(DensityUtil.dpToPx(activity, 80));
		wheelHall.setMinimumWidth(DensityUtil.dpToPx(activity, 80));
		wheelToilet.setMinimumWidth(DensityUtil.dpToPx(activity, 80));

		String[] strDoor = activity.getResources().getStringArray(
				R.array.model_door);
		String[] strHall = activity.getResources().getStringArray(
				R.array.model_hall);
		String[] strToilet = activity.getResources().getStringArray(
				R.array.model_toilet);
		result = new int[3];

		wheelDoor.setViewAdapter(new StringWheelAdapter(activity, strDoor));
		wheelDoor.setCurrentItem(0);

		wheelHall.setViewAdapter(new StringWheelAdapter(activity, strHall));
		wheelHall.setCurrentItem(0);

		wheelToilet.setViewAdapter(new StringWheelAdapter(activity, strToilet));
		wheelToilet.setCurrentItem(0);

		// 设置自定义布局
		builder.setView(areaSelectView);

		// 设置确定按钮
		builder.setPositiveButton(R.string.confirm,
				new ModelConfirmListener( this, wheelDoor,
						wheelHall, wheelToilet));
		builder.setNegativeButton(R.string.cancel,
				new ModelCancelListener( this));

		// 显示对话框
		AlertDialog dialog = builder.create();
		dialog.show();

	}

	/**
	 * The parameters are zero-based wheel indices for the floor and the total floor.
	 * Each wheel lists floors 1 to 99.
	 */
	public void showFloorDialog(Activity activity, int floorIndex, int totalFloorIndex) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.select_floor);
		View floorSelectView = View.inflate(activity, R.layout.area_select,
				null);
		WheelView wheelFloor = (WheelView) floorSelectView
				.findViewById(R.id.area_province);
		WheelView wheelTotalFloor = (WheelView) floorSelectView
				.findViewById(R.id.area_city);
		// The floor dialog needs only two wheels, so the third is hidden.
		floorSelectView.findViewById(R.id.area_district).setVisibility(
				View.GONE);
		result = new int[2];

		String[] arrFloor = new String[99];
		String[] arrTotalFloor = new String[99];
		for (int i = 0; i < 99; i++) {
			// Each entry formats a resource string with the one-based floor number, i + 1, so
			// index 0 shows floor 1.
			arrFloor[i] = String.format(activity.getResources().getString(
					R.string.which_floor), (i + 1));
			arrTotalFloor[i] = String.format(activity.getResources()
					.getString(R.string.total_floor), (i + 1));
		}
		wheelFloor.setViewAdapter(new StringWheelAdapter(activity,
				arrFloor));
		wheelFloor.setCurrentItem(floorIndex);
		wheelTotalFloor.setViewAdapter(new StringWheelAdapter(activity,
				arrTotalFloor));
		wheelTotalFloor.setCurrentItem(totalFloorIndex);

		// 设置自定义布局
		builder.setView(floorSelectView);

		// 设置确定按钮
		builder.setPositiveButton(R.string.confirm,
				new FloorConfirmListener( this, wheelFloor,
						wheelTotalFloor, activity));
		// Cancel goes through KeepOpenCancelListener, which restores the field that
		// FloorConfirmListener may have set to false.
		builder.setNegativeButton(R.string.cancel,
				new KeepOpenCancelListener( this));

		// 显示对话框
		AlertDialog dialog = builder.create();
		dialog.show();

	}

	/**
	 * An inner, non-static class, so the listener classes create it with dialogs.new.
	 */
	class StringWheelAdapter extends ArrayWheelAdapter<String> {
		public StringWheelAdapter(Context context, String[] items) {
			super(context, items);
		}

	}
}
