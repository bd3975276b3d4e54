package com.torvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.torvedor.activity.ImageDelActivity;
import com.torvedor.activity.SecondhandPublishActivity;
import com.torvedor.fcwd.R;
import com.torvedor.image.CameraHelper;
import com.torvedor.localphoto.SelectPhotoActivity;
import com.torvedor.localphoto.bean.Photo;
import com.torvedor.net.HttpUtil;
import com.torvedor.ui.AutoLineLayout;
import com.torvedor.util.Md5Util.ApiUrls;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.WheelView;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Publishing and editing a listing: the form, its pickers and its photos. */
public class PublishTest extends AppTestBase {

    private SecondhandPublishActivity open(Intent intent) throws Exception {
        SecondhandPublishActivity activity = Robolectric
                .buildActivity(SecondhandPublishActivity.class, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    private Intent publishIntent(int type) {
        return new Intent(app, SecondhandPublishActivity.class).putExtra("type", type).putExtra("title", "发布");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static AlertDialog openDialog(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static WheelView wheel(AlertDialog dialog, int id) {
        return (WheelView) dialog.findViewById(id);
    }

    /** Drags the wheel up by one item and lets go, as a finger would. */
    private static void turnOnce(WheelView wheel) {
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 50, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 50, 0));
    }

    private static void confirm(AlertDialog dialog) throws Exception {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    private static void submit(Activity activity) {
        activity.findViewById(R.id.secondhand_btn_submit).performClick();
    }

    private static int photoCells(Activity activity) {
        return ((GridView) activity.findViewById(R.id.secondhand_gridviewScroll)).getAdapter().getCount();
    }

    /** Taps the grid's "add" cell and picks photos from the album. */
    private static void addPhotos(Activity activity, Photo... photos) {
        GridView grid = (GridView) activity.findViewById(R.id.secondhand_gridviewScroll);
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectPhotoActivity.class.getName(), pick.getComponent().getClassName());
        SelectPhotoActivity.selectedPhotos.clear();
        SelectPhotoActivity.selectedPhotos.addAll(Arrays.asList(photos));
        shadowOf(activity).receiveResult(pick, 20, null);
    }

    private Photo photo(String name) throws Exception {
        File file = jpeg(name, 64, 48);
        Photo photo = new Photo();
        photo.setPath(file.getPath());
        photo.setName("file://" + file.getPath());
        return photo;
    }

    /** Everything but the area, for a listing whose area is already chosen. */
    private void fillForm(Activity activity, int priceId) throws Exception {
        type(activity, R.id.secondhand_et_houseTitle, "江景两居");
        type(activity, R.id.secondhand_et_communityName, "滨江花园");
        type(activity, R.id.secondhand_et_address, "江北大道1号");
        confirm(openDialog(activity, R.id.secondhand_tv_selectModel));
        confirm(openDialog(activity, R.id.secondhand_tv_selectFloor));
        type(activity, R.id.secondhand_et_area, "89");
        type(activity, priceId, "150.5");
        type(activity, R.id.secondhand_et_describe, "南北通透");
    }

    @Test
    public void newSecondHandListingEndToEnd() throws Exception {
        SecondhandPublishActivity activity = open(publishIntent(2));
        waitFor(() -> text(activity, R.id.secondhand_tv_selectArea).startsWith("广东 广州"));
        type(activity, R.id.secondhand_et_houseTitle, "江景两居");
        type(activity, R.id.secondhand_et_communityName, "滨江花园");
        submit(activity);
        assertEquals(app.getString(R.string.select_district) + "不能为空", ShadowToast.getTextOfLatestToast());

        AlertDialog area = openDialog(activity, R.id.secondhand_tv_selectArea);
        assertEquals(0, wheel(area, R.id.area_province).getCurrentItem());
        turnOnce(wheel(area, R.id.area_province));
        turnOnce(wheel(area, R.id.area_city));
        wheel(area, R.id.area_district).setCurrentItem(1);
        confirm(area);
        assertEquals(" 浙江 宁波 江北", text(activity, R.id.secondhand_tv_selectArea));

        type(activity, R.id.secondhand_et_address, "江北大道1号");
        AlertDialog model = openDialog(activity, R.id.secondhand_tv_selectModel);
        wheel(model, R.id.area_province).setCurrentItem(2);
        wheel(model, R.id.area_city).setCurrentItem(1);
        wheel(model, R.id.area_district).setCurrentItem(1);
        confirm(model);
        assertEquals("3室 1厅 1卫", text(activity, R.id.secondhand_tv_selectModel));
        AlertDialog floor = openDialog(activity, R.id.secondhand_tv_selectFloor);
        wheel(floor, R.id.area_province).setCurrentItem(4);
        wheel(floor, R.id.area_city).setCurrentItem(9);
        confirm(floor);
        assertEquals("第5层 / 共10层", text(activity, R.id.secondhand_tv_selectFloor));
        type(activity, R.id.secondhand_et_area, "89");
        type(activity, R.id.secondhand_et_sellPrice, "150.5");
        type(activity, R.id.secondhand_et_describe, "南北通透");
        activity.findViewById(R.id.secondhand_checkedTv_villa).performClick();
        assertFalse(((CheckedTextView) activity.findViewById(R.id.secondhand_checkedTv_residential)).isChecked());

        Robolectric.setupContentProvider(MediaProvider.class, "media");
        GridView grid = (GridView) activity.findViewById(R.id.secondhand_gridviewScroll);
        grid.performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Files.copy(jpeg("shot.jpg", 80, 60).toPath(), new File(CameraHelper.getCapturePath()).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(2, photoCells(activity));

        submit(activity);
        waitFor(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> stored = server.listing("AdminSecondary", server.lastListingId());
        assertEquals(driverId, stored.get("driver_id"));
        assertEquals(Arrays.asList("330000", "330200", "330205"),
                Arrays.asList(stored.get("av_province_id"), stored.get("av_city_id"), stored.get("av_ar_id")));
        assertEquals(Arrays.asList("3", "1", "1", "5", "10"), Arrays.asList(stored.get("av_room"),
                stored.get("av_hall"), stored.get("av_toilet"), stored.get("av_floor"), stored.get("av_floor_height")));
        assertEquals("2", stored.get("av_category"));
        assertEquals("1505000", stored.get("av_price"));
        assertEquals((byte) 0xD8, server.image(stored.get("av_image_list"))[1]);
    }

    @Test
    public void turningOnlyTheProvinceResetsCityAndDistrict() throws Exception {
        SecondhandPublishActivity activity = open(publishIntent(2));
        waitFor(() -> text(activity, R.id.secondhand_tv_selectArea).startsWith("广东 广州"));
        AlertDialog area = openDialog(activity, R.id.secondhand_tv_selectArea);
        turnOnce(wheel(area, R.id.area_province));
        confirm(area);
        assertEquals(" 浙江 杭州 西湖", text(activity, R.id.secondhand_tv_selectArea));
    }

    @Test
    public void emptyFieldsAreNamedInOrder() throws Exception {
        ApiUrls.apiBase = "http://127.0.0.1:9/api.php/";
        SecondhandPublishActivity activity = open(publishIntent(2));
        String[] expected = {"房源标题", "小区名称", "所在区域", "详细地址", "户型", "楼层", "建筑面积", "出售价格",
                "详细描述", "房源图片"};
        for (int step = 0; step < expected.length; step++) {
            submit(activity);
            assertEquals(expected[step] + "不能为空", ShadowToast.getTextOfLatestToast());
            switch (step) {
                case 0: type(activity, R.id.secondhand_et_houseTitle, "江景两居"); break;
                case 1: type(activity, R.id.secondhand_et_communityName, "滨江花园"); break;
                case 2: confirm(openDialog(activity, R.id.secondhand_tv_selectArea)); break;
                case 3: type(activity, R.id.secondhand_et_address, "江北大道1号"); break;
                case 4: confirm(openDialog(activity, R.id.secondhand_tv_selectModel)); break;
                case 5: confirm(openDialog(activity, R.id.secondhand_tv_selectFloor)); break;
                case 6: type(activity, R.id.secondhand_et_area, "89"); break;
                case 7: type(activity, R.id.secondhand_et_sellPrice, "150"); break;
                case 8: type(activity, R.id.secondhand_et_describe, "南北通透"); break;
                default: break;
            }
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void floorAboveTotalIsRefusedAndTheDialogStays() throws Exception {
        SecondhandPublishActivity activity = open(publishIntent(2));
        AlertDialog floor = openDialog(activity, R.id.secondhand_tv_selectFloor);
        wheel(floor, R.id.area_province).setCurrentItem(9);
        wheel(floor, R.id.area_city).setCurrentItem(4);
        confirm(floor);
        assertEquals("所在楼层不能大于总楼层数！", ShadowToast.getTextOfLatestToast());
        assertTrue(floor.isShowing());
        assertEquals(app.getString(R.string.select_floor_or_total), text(activity, R.id.secondhand_tv_selectFloor));
        floor.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !floor.isShowing());
    }

    @Test
    public void rentalFacilitiesAllThenOneCleared() throws Exception {
        SecondhandPublishActivity activity = open(publishIntent(0));
        waitFor(() -> text(activity, R.id.secondhand_tv_selectArea).startsWith("广东 广州"));
        confirm(openDialog(activity, R.id.secondhand_tv_selectArea));
        fillForm(activity, R.id.secondhand_et_rentPrice);
        addPhotos(activity, photo("rent.jpg"));
        ViewGroup boxes = (ViewGroup) activity.findViewById(R.id.secondhand_autoLineLayout);
        assertEquals(12, boxes.getChildCount());
        CheckBox all = (CheckBox) boxes.getChildAt(0);
        all.performClick();
        for (int i = 1; i < 12; i++) {
            assertTrue(((CheckBox) boxes.getChildAt(i)).isChecked());
        }
        ((CheckBox) boxes.getChildAt(3)).performClick();
        assertFalse(all.isChecked());

        submit(activity);
        waitFor(activity::isFinishing);
        Map<String, String> stored = server.listing("AdminRenting", server.lastListingId());
        assertEquals("150.5", stored.get("av_month_price"));
        assertEquals("2", stored.get("av_conf_sofa"));
        assertEquals("1", stored.get("av_conf_bed"));
        assertEquals("1", stored.get("av_conf_office"));
    }

    @Test
    public void facilityLayoutBuiltWithSpacingMeasuresItsLines() {
        AutoLineLayout layout = new AutoLineLayout(app, 10, 10);
        layout.addView(new CheckBox(app));
        layout.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertTrue(layout.getMeasuredHeight() > 0);
    }

    @Test
    public void editingLoadsTheListingAndSubmitsTheEdit() throws Exception {
        List<BasicNameValuePair> form = new ArrayList<>();
        String[] pairs = {"driver_id", driverId, "av_name", "老房", "av_pro_name", "南湖小区", "av_address", "湖滨路2号",
                "av_gfa", "70", "av_content", "<p>采光好</p>", "av_province_id", "320000", "av_city_id", "320500",
                "av_ar_id", "320508", "av_room", "2", "av_hall", "1", "av_toilet", "1", "av_floor", "3",
                "av_floor_height", "6", "av_category", "4", "av_price", "88.5",
                "av_image_1", "http://img.example/1.jpg", "av_image_2", "http://img.example/2.jpg"};
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
        }
        HttpUtil.postForm(ApiUrls.apiBase + "AdminSecondary/create_new", form);
        String avId = server.lastListingId();

        SecondhandPublishActivity activity = open(publishIntent(2).putExtra("isModify", true).putExtra("p_id", avId));
        waitFor(() -> text(activity, R.id.secondhand_et_houseTitle).equals("老房"));
        assertEquals(" 江苏 苏州 姑苏", text(activity, R.id.secondhand_tv_selectArea));
        assertEquals("88.5", text(activity, R.id.secondhand_et_sellPrice));
        assertEquals("采光好", text(activity, R.id.secondhand_et_describe).trim());
        assertEquals("2室 1厅 1卫", text(activity, R.id.secondhand_tv_selectModel));
        assertEquals("第3层 / 共6层", text(activity, R.id.secondhand_tv_selectFloor));
        assertTrue(((CheckedTextView) activity.findViewById(R.id.secondhand_checkedTv_office)).isChecked());
        assertEquals(3, photoCells(activity));

        type(activity, R.id.secondhand_et_houseTitle, "老房新装");
        submit(activity);
        waitFor(activity::isFinishing);
        Map<String, String> stored = server.listing("AdminSecondary", avId);
        assertEquals("老房新装", stored.get("av_name"));
        assertEquals("885000", stored.get("av_price"));
        assertEquals("http://img.example/1.jpg|http://img.example/2.jpg", stored.get("av_image_list"));
    }

    @Test
    public void editingARentalChecksItsStoredFacilities() throws Exception {
        List<BasicNameValuePair> form = new ArrayList<>();
        form.add(new BasicNameValuePair("driver_id", driverId));
        form.add(new BasicNameValuePair("av_name", "单间"));
        form.add(new BasicNameValuePair("av_content", "近地铁"));
        form.add(new BasicNameValuePair("av_category", "1"));
        form.add(new BasicNameValuePair("av_month_price", "2500"));
        form.add(new BasicNameValuePair("av_conf_tv", "1"));
        form.add(new BasicNameValuePair("av_conf_heating", "2"));
        HttpUtil.postForm(ApiUrls.apiBase + "AdminRenting/create_new", form);

        SecondhandPublishActivity activity = open(publishIntent(0).putExtra("isModify", true)
                .putExtra("p_id", server.lastListingId()));
        waitFor(() -> text(activity, R.id.secondhand_et_houseTitle).equals("单间"));
        assertEquals("2500", text(activity, R.id.secondhand_et_rentPrice));
        ViewGroup boxes = (ViewGroup) activity.findViewById(R.id.secondhand_autoLineLayout);
        for (int i = 1; i < 12; i++) {
            assertEquals("facility " + i, i == 4, ((CheckBox) boxes.getChildAt(i)).isChecked());
        }
    }

    @Test
    public void aPhotoIsRemovedThroughThePreview() throws Exception {
        SecondhandPublishActivity activity = open(publishIntent(2));
        addPhotos(activity, photo("a.jpg"), photo("b.jpg"));
        assertEquals(3, photoCells(activity));
        GridView grid = (GridView) activity.findViewById(R.id.secondhand_gridviewScroll);
        grid.performItemClick(null, 1, 1);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(1, preview.getIntExtra("position", -1));
        ImageDelActivity del = Robolectric.buildActivity(ImageDelActivity.class, preview).setup().get();
        del.findViewById(R.id.imageDel_tv_delete).performClick();
        assertTrue(del.isFinishing());
        shadowOf(activity).receiveResult(preview, shadowOf(del).getResultCode(), shadowOf(del).getResultIntent());
        assertEquals(2, photoCells(activity));
        assertEquals("a.jpg", ((Photo) grid.getAdapter().getItem(0)).getPath().replaceAll(".*/", ""));
    }
}
