package com.torvedor.view;

import com.torvedor.db.EstateDatabase;

import kankan.wheel.widget.WheelView;

class ProvinceListener implements kankan.wheel.widget.d {
	final PickerDialogs dialogs;

	ProvinceListener(PickerDialogs dialogs) {
		super();
		this.dialogs = dialogs;
	}

	@Override
	public void a(WheelView wheel) {
	}

	@Override
	public void b(WheelView wheel) {
		// A new province rebuilds the city list, resets it to the first city and rebuilds that
		// city's districts.
		int num = wheel.e();
		String id = dialogs.provinces.get(num).getText1();
		dialogs.cities = EstateDatabase.getInstance(dialogs.activity)
				.queryByParentId(id);
		String[] strCity = new String[dialogs.cities.size()];
		for (int i = 0; i < strCity.length; i++) {
			strCity[i] = dialogs.cities.get(i).getText4();
		}

		dialogs.cityAdapter = dialogs.new StringWheelAdapter(dialogs.activity,
				strCity);
		dialogs.cityWheel.a(dialogs.cityAdapter);
		dialogs.cityWheel.c(0);
		dialogs.cityListener.b(dialogs.cityWheel);
	}
}
