package com.torvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvedor.activity.ChangePasswordActivity;
import com.torvedor.activity.CropImageActivity;
import com.torvedor.activity.MineActivity;
import com.torvedor.activity.QrCodeSaveActivty;
import com.torvedor.fcwd.R;
import com.torvedor.image.CameraHelper;
import com.torvedor.server.ApiServer;
import com.torvedor.util.Md5Util;
import com.torvedor.view.CropImageView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile screen and the screens it opens: crop, QR code, change password, log out. */
public class ProfileTest extends AppTestBase {
    private ApiServer.Account account;

    @Before
    public void seedAccount() {
        account = server.account(driverId);
        account.realname = "李明";
        account.mobileno = "13900000000";
        account.storeName = null;
        account.address = "体育西路8号";
        account.password = "123456";
    }

    private MineActivity openProfile() throws Exception {
        MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.mine_load).getVisibility() == View.GONE);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void profileLoadsIntoTheForm() throws Exception {
        MineActivity activity = openProfile();
        assertEquals("李明", text(activity, R.id.mine_et_name));
        assertEquals("13900000000", text(activity, R.id.mine_et_phone));
        assertEquals("", text(activity, R.id.mine_et_shopName));
        assertEquals("体育西路8号", text(activity, R.id.mine_et_address));
        assertTrue(text(activity, R.id.mine_tv_userurl).endsWith("driver_id=" + driverId));
    }

    @Test
    public void saveNeedsNameThenPhone() throws Exception {
        MineActivity activity = openProfile();
        type(activity, R.id.mine_et_name, "");
        type(activity, R.id.mine_et_phone, "");
        activity.findViewById(R.id.common_tv_right).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.mine_et_name, "李四");
        activity.findViewById(R.id.common_tv_right).performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertEquals("李明", account.realname);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void saveStoresTheProfileAndCloses() throws Exception {
        MineActivity activity = openProfile();
        type(activity, R.id.mine_et_name, "李四");
        type(activity, R.id.mine_et_shopName, "四海地产");
        activity.findViewById(R.id.common_tv_right).performClick();
        waitFor(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", account.realname);
        assertEquals("四海地产", account.storeName);
        assertNull(account.headerImage);
    }

    @Test
    public void aFailedRequestClosesTheProgressDialog() throws Exception {
        MineActivity profile = openProfile();
        Md5Util.ApiUrls.apiBase = "http://127.0.0.1:9/api.php/";
        profile.findViewById(R.id.common_tv_right).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络不给力，请稍后再试", ShadowToast.getTextOfLatestToast());

        ChangePasswordActivity password = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        for (int id : new int[] {R.id.changePwd_et_old, R.id.changePwd_et_new, R.id.changePwd_et_confirm}) {
            type(password, id, "abc");
        }
        password.findViewById(R.id.changePwd_btn_submit).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void headPhotoFromTheAlbumIsCroppedAndUploaded() throws Exception {
        File picture = jpeg("head.jpg", 600, 400);
        MediaProvider.IMAGES.clear();
        MediaProvider.IMAGES.add(new Object[] {5, picture.getPath(), "Camera"});
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        MineActivity activity = openProfile();

        activity.findViewById(R.id.mine_iv_head).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/5")));

        Intent cropIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("file://" + picture.getPath(), cropIntent.getStringExtra("PATH"));
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        CropImageView cropView = (CropImageView) crop.findViewById(R.id.cropImg_cropView);
        waitFor(() -> cropView.image != null);
        draw(crop);
        crop.findViewById(R.id.cropImg_tv_save).performClick();
        assertTrue(crop.isFinishing());
        Intent cropped = shadowOf(crop).getResultIntent();
        assertNotNull(cropped.getByteArrayExtra("bitmap_param"));

        shadowOf(activity).receiveResult(cropIntent, Activity.RESULT_OK, cropped);
        activity.findViewById(R.id.common_tv_right).performClick();
        draw(activity);
        waitFor(activity::isFinishing);
        byte[] uploaded = server.image(account.headerImage);
        assertEquals((byte) 0xD8, uploaded[1]);
    }

    @Test
    public void cropRotatesFitsAndSavesToAFile() throws Exception {
        File picture = jpeg("wide.jpg", 300, 200);
        Intent intent = new Intent(app, CropImageActivity.class).putExtra("PATH", "file://" + picture.getPath())
                .putExtra("isUseSD", true);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        CropImageView cropView = (CropImageView) crop.findViewById(R.id.cropImg_cropView);
        waitFor(() -> cropView.image != null);
        crop.findViewById(R.id.cropImg_tv_rotating).performClick();
        Bitmap rotated = ((BitmapDrawable) cropView.image).getBitmap();
        assertEquals(200, rotated.getWidth());
        assertEquals(300, rotated.getHeight());
        waitFor(() -> true);

        draw(crop);
        crop.findViewById(R.id.cropImg_tv_fit).performClick();
        crop.findViewById(R.id.cropImg_tv_fit).performClick();
        int before = new File(CameraHelper.rootPath).list() == null ? 0 : new File(CameraHelper.rootPath).list().length;
        crop.findViewById(R.id.cropImg_tv_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(shadowOf(crop).getResultIntent().getBooleanExtra("isUseSD", false));
        assertEquals(before + 1, new File(CameraHelper.rootPath).list().length);
    }

    @Test
    public void cropRefitsToTheFrameWhenThePinchEndsOnTheSecondFinger() throws Exception {
        Intent intent = new Intent(app, CropImageActivity.class).putExtra("PATH", "file://" + jpeg("tall.jpg", 150, 450).getPath());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        CropImageView cropView = (CropImageView) crop.findViewById(R.id.cropImg_cropView);
        waitFor(() -> cropView.image != null);
        draw(crop);
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(cropView, MotionEvent.ACTION_DOWN, 100, 100);
        touch(cropView, MotionEvent.ACTION_POINTER_DOWN | second, 100, 100, 200, 200);
        touch(cropView, MotionEvent.ACTION_MOVE, 100, 100, 175, 175);
        touch(cropView, MotionEvent.ACTION_POINTER_UP | second, 100, 100, 175, 175);
        touch(cropView, MotionEvent.ACTION_UP, 100, 100);
        draw(crop);
        assertEquals(240, cropView.image.getBounds().width());
    }

    private static void touch(View view, int action, float... xy) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void qrCodeIsSavedAsAJpeg() throws Exception {
        Intent intent = new Intent(app, QrCodeSaveActivty.class)
                .putExtra("path", server.apiBase().replace("/api.php/", "/qrcode/") + driverId + ".png");
        QrCodeSaveActivty activity = Robolectric.buildActivity(QrCodeSaveActivty.class, intent).setup().get();
        long start = System.currentTimeMillis();
        activity.findViewById(R.id.qrcode_btn_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File saved = null;
        for (File file : new File(CameraHelper.rootPath).listFiles()) {
            if (saved == null || file.lastModified() > saved.lastModified()) {
                saved = file;
            }
        }
        byte[] bytes = Files.readAllBytes(saved.toPath());
        assertEquals((byte) 0xD8, bytes[1]);
        assertTrue(saved.lastModified() >= start - 2000);
    }

    @Test
    public void changePasswordOnTheServerAndLocally() throws Exception {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(activity, R.id.changePwd_et_old, "123456");
        type(activity, R.id.changePwd_et_new, "abc");
        type(activity, R.id.changePwd_et_confirm, "abd");
        activity.findViewById(R.id.changePwd_btn_submit).performClick();
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.changePwd_et_old, "000000");
        type(activity, R.id.changePwd_et_confirm, "abc");
        activity.findViewById(R.id.changePwd_btn_submit).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", account.password);
        assertEquals("abc", text(activity, R.id.changePwd_et_new));

        MineActivity.needRefreshProfile = false;
        type(activity, R.id.changePwd_et_old, "123456");
        activity.findViewById(R.id.changePwd_btn_submit).performClick();
        waitFor(() -> "abc".equals(account.password) && text(activity, R.id.changePwd_et_new).isEmpty());
        assertTrue(MineActivity.needRefreshProfile);
    }

    @Test
    public void logOutClosesTheProfile() throws Exception {
        MineActivity.needRefreshHome = false;
        MineActivity activity = openProfile();
        activity.findViewById(R.id.mine_btn_quit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertTrue(MineActivity.needRefreshHome);
        assertFalse(account.loggedIn);
    }
}
