/*
 * Province-wheel scroll listener for the area dialog; it works entirely on the fields of the
 * PickerDialogs it holds.
 */
package com.torvedor.view;

import com.torvedor.db.EstateDatabase;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class ProvinceListener implements OnWheelScrollListener {
	final PickerDialogs dialogs;

	ProvinceListener(PickerDialogs dialogs) {
		super();
		this.dialogs = dialogs;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// A new province rebuilds the city list, resets it to the first city and rebuilds that
		// city's districts.
		int num = wheel.getCurrentItem();
		String id = dialogs.provinces.get(num).getId();
		dialogs.cities = EstateDatabase.getInstance(dialogs.activity)
				.queryByParentId(id);
		String[] strCity = new String[dialogs.cities.size()];
		for (int i = 0; i < strCity.length; i++) {
			strCity[i] = dialogs.cities.get(i).getName();
		}

		dialogs.cityAdapter = dialogs.new StringWheelAdapter(dialogs.activity,
				strCity);
		dialogs.cityWheel.setViewAdapter(dialogs.cityAdapter);
		// The city wheel must be reset before cityListener runs, because that listener reads the
		// wheel's current item to pick from the new list; an empty city list would make that
		// lookup fail.
		dialogs.cityWheel.setCurrentItem(0);
		dialogs.cityListener.onScrollingFinished(dialogs.cityWheel);
	}
}
