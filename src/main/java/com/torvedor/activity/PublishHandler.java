/*
 * Applies network replies and picker results to SecondhandPublishActivity on the main thread.
 * Network replies dismiss the progress dialog before toasting, and a publish success also finishes
 * the screen. Picker results store their raw values on the activity in areas, roomCounts and
 * floorCounts, and each writes a readable summary into its text view. A region reply replaces
 * areas with a province and a city and sets areaSelected.
 */
package com.torvedor.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torvedor.domain.TextRecord;
import com.torvedor.estate.api.PublishApi;
import com.torvedor.fcwd.R;
import com.torvedor.net.HttpUtil;
import com.torvedor.view.PickerDialogs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Codes: 200 means published, 201 is a chosen area list, 202 is room counts, 203 is floor counts,
 * 204 is region JSON, 400 is a network failure or an unreadable reply or photo, 404 is a server
 * error message.
 */
class PublishHandler extends Handler {
	final SecondhandPublishActivity activity;

	PublishHandler(SecondhandPublishActivity publishActivity) {
		this.activity = publishActivity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case PublishApi.CODE_OK:
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.dismiss();
			}

			Toast.makeText(this.activity.context,
					this.activity.context.getResources().getString(R.string.publish_success_tip), Toast.LENGTH_SHORT).show();
			this.activity.finish();
			break;
		case PickerDialogs.MSG_AREA:
			// The picker's list object itself becomes the activity's areas, so the clear in
			// applyRegionFromJson acts on that same list.
			this.activity.areas = (List<TextRecord>) message.obj;
			String areaText = "";
			int i = 0;

			// Joins the getName values, each preceded by a space, so for example [A, B] gives " A
			// B".
			for (int size = this.activity.areas.size(); i < size; ++i) {
				areaText = areaText + " " + this.activity.areas.get(i).getName();
			}

			this.activity.areaView.setText(areaText);
			break;
		case PickerDialogs.MSG_MODEL:
			// roomCounts holds three counts, and each is shown followed by its own fixed unit
			// suffix. For example {3, 2, 1} shows 3, 2 and 1 in that order, separated by spaces.
			this.activity.roomCounts = (int[]) message.obj;
			this.activity
					.selectModelView
					.setText(this.activity.roomCounts[0]
							+ "\u5ba4 "
							+ this.activity.roomCounts[1]
							+ "\u5385 "
							+ this.activity.roomCounts[2]
							+ "\u536b");
			break;
		case PickerDialogs.MSG_FLOOR:
			this.activity.floorCounts = (int[]) message.obj;
			// floorCounts[0] fills the which_floor format and floorCounts[1] fills total_floor,
			// and the two texts are joined with " / ".
			String whichFloor = String.format(this.activity.context.getResources()
					.getString(R.string.which_floor), this.activity.floorCounts[0]);
			String totalFloor = String.format(this.activity.context.getResources()
					.getString(R.string.total_floor), this.activity.floorCounts[1]);
			this.activity.selectFloorView.setText(whichFloor + " / " + totalFloor);
			break;
		// areaSelected is set even when parsing fails, because applyRegionFromJson catches the
		// JSONException itself.
		case 204:
			this.applyRegionFromJson(message);
			this.activity.areaSelected = true;
			break;
		case PublishApi.CODE_BAD_REQUEST:
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.dismiss();
			}

			HttpUtil.showNetworkWeakToast(this.activity.context);
			break;
		// The server text is shown as is, so a null obj shows as "null". This last case has no
		// break.
		case PublishApi.CODE_NOT_FOUND:
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.dismiss();
			}

			Toast.makeText(this.activity.context, message.obj + "", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Every getString runs before either record is added, so a missing key throws first and leaves
	 * areas empty and areaView unchanged.
	 */
	private void applyRegionFromJson(Message message) {
		// Replaces any earlier selection with exactly two entries, province then city. The ids go
		// in setId and the names in setName.
		this.activity.areas.clear();
		String json = (String) message.obj;

		try {
			JSONObject region = new JSONObject(json);
			TextRecord province = new TextRecord();
			province.setId(region.getString("province_id"));
			province.setName(region.getString("province_name"));
			TextRecord city = new TextRecord();
			city.setId(region.getString("city_id"));
			city.setName(region.getString("city_name"));
			this.activity.areas.add(province);
			this.activity.areas.add(city);
			this.activity
					.areaView
					.setText(region.getString("province_name")
							+ " "
							+ region.getString("city_name")
							+ this.activity.getResources().getString(
									R.string.select_district));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
