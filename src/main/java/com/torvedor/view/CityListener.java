/*
 * When the city wheel stops scrolling, loads the selected city's districts from EstateDatabase
 * into the shared PickerDialogs fields. It then puts a new adapter on the district wheel and
 * resets that wheel to its first item.
 */
package com.torvedor.view;

import com.torvedor.db.EstateDatabase;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class CityListener implements OnWheelScrollListener {
	final PickerDialogs dialogs;

	CityListener( PickerDialogs dialogs) {
		super();
		this.dialogs = dialogs;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		int num = wheel.getCurrentItem();
		// The wheel index is used directly on dialogs.cities, so that list must match the city
		// wheel's adapter; ProvinceListener replaces both together.
		String id = dialogs.cities.get(num).getId();
		dialogs.districts = EstateDatabase.getInstance(dialogs.activity)
				.queryByParentId(id);
		String[] strDistrict = new String[dialogs.districts.size()];
		for (int i = 0; i < strDistrict.length; i++) {
			strDistrict[i] = dialogs.districts.get(i).getName();
		}

		dialogs.districtAdapter = dialogs.new StringWheelAdapter(dialogs.activity,
				strDistrict);
		dialogs.districtWheel.setViewAdapter(dialogs.districtAdapter);
		dialogs.districtWheel.setCurrentItem(0);
	}

}
