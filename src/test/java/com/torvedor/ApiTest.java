/*
 * Drives UserApi and PublishApi against the test server set up in AppTestBase and reads each
 * answer off a main-looper Handler. The Message's what carries a status code, and obj carries a
 * server text, a Person or a JSON string. Assertions then check the server's stored accounts and
 * listings to see what the calls changed. The district tests query the bundled district database
 * through EstateDatabase and write rows through DistrictDao. The last test checks the MD5 helper
 * and the query string added to site URLs.
 */
package com.torvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torvedor.db.DistrictDao;
import com.torvedor.db.EstateDatabase;
import com.torvedor.db.EstateDbHelper;
import com.torvedor.domain.Person;
import com.torvedor.domain.TextRecord;
import com.torvedor.estate.api.PublishApi;
import com.torvedor.estate.api.UserApi;
import com.torvedor.localphoto.bean.Photo;
import com.torvedor.util.Md5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

/** UserApi, PublishApi, the district database and Md5Util, through the app's own calls. */
public class ApiTest extends AppTestBase {
    /**
     * Holds answers in arrival order. Only the main looper adds to it, and reply() removes from
     * the front.
     */
    private final List<Message> replies = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // The Looper recycles a Message once handleMessage returns, so a copy is kept. The
            // original's fields could be reset before the test reads them.
            replies.add(Message.obtain(message));
        }
    };

    /**
     * Runs the main looper until at least one answer has arrived, failing after waitFor's ten
     * seconds, then returns the oldest one. Calls made one after another are therefore matched to
     * their answers in the same order.
     */
    private Message reply() throws Exception {
        waitFor(() -> !replies.isEmpty());
        return replies.remove(0);
    }

    /**
     * Arguments are read as key, then value: form("a", "1", "b", "2") gives {a=1, b=2}. A repeated
     * key keeps its last value, and an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> form(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void userApiEditsFetchesAndLogsOut() throws Exception {
        UserApi api = UserApi.getInstance(app);
        api.editUser(form("driver_id", driverId, "realname", "王芳", "mobileno", "13800000000",
                "store_name", "芳芳地产", "address", "天河路1号"), handler);
        // Each API call answers once, so every reply() here belongs to the call just above it.
        Message edited = reply();
        assertEquals(PublishApi.CODE_OK, edited.what);
        assertEquals("保存成功", edited.obj);

        api.fetchUserInfo(handler);
        Message info = reply();
        // The user-info answer carries 205 in what and a parsed Person in obj.
        assertEquals(205, info.what);
        Person person = (Person) info.obj;
        assertEquals("王芳", person.getRealname());
        assertEquals("芳芳地产", person.getStore_name());

        api.logout(handler);
        assertEquals(203, reply().what);
        // Logout is also checked on the server side: the account's loggedIn flag has been cleared.
        assertFalse(server.account(driverId).loggedIn);
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        server.account(driverId).password = "old-pass";
        UserApi api = UserApi.getInstance(app);
        api.changePassword(form("driver_id", driverId, "old_password", "wrong", "new_password", "n"), handler);
        Message refused = reply();
        // A wrong old password comes back as CODE_NOT_FOUND with the server's text, and the stored
        // password stays as it was.
        assertEquals(PublishApi.CODE_NOT_FOUND, refused.what);
        assertEquals("原密码错误", refused.obj);
        assertEquals("old-pass", server.account(driverId).password);

        api.changePassword(form("driver_id", driverId, "old_password", "old-pass", "new_password", "n"), handler);
        assertEquals(PublishApi.CODE_OK, reply().what);
        assertEquals("n", server.account(driverId).password);
    }

    @Test
    public void unreachableServerIsBadRequest() throws Exception {
        // apiBase is static, but startApp points it back at the test server before each test, so
        // this change does not reach other tests.
        Md5Util.ApiUrls.apiBase = "http://127.0.0.1:9/api.php/";
        UserApi.getInstance(app).fetchUserInfo(handler);
        assertEquals(PublishApi.CODE_BAD_REQUEST, reply().what);
        PublishApi.getInstance(app).fetchPosition(handler);
        assertEquals(PublishApi.CODE_BAD_REQUEST, reply().what);
    }

    @Test
    public void aReplyThatIsNotJsonIsBadRequest() throws Exception {
        // Called for its effect, so the server has an account for driverId before that account's
        // image is requested.
        server.account(driverId);
        Md5Util.ApiUrls.apiBase = server.apiBase().replace("/api.php/", "/qrcode/") + driverId + ".png?";
        UserApi api = UserApi.getInstance(app);
        api.editUser(form("driver_id", driverId), handler);
        assertEquals(PublishApi.CODE_BAD_REQUEST, reply().what);
        api.changePassword(form("driver_id", driverId), handler);
        assertEquals(PublishApi.CODE_BAD_REQUEST, reply().what);
        api.logout(handler);
        assertEquals(PublishApi.CODE_BAD_REQUEST, reply().what);
        api.fetchUserInfo(handler);
        assertEquals(PublishApi.CODE_BAD_REQUEST, reply().what);
    }

    @Test
    public void publishStoresImagesAndPositionComesFromTheDistricts() throws Exception {
        // One photo is a real file on disk and the other is only a URL, so both kinds of image go
        // up in one publish.
        File file = jpeg("room.jpg", 40, 30);
        Photo local = new Photo();
        local.setPath(file.getPath());
        Photo remote = new Photo();
        remote.setPath("http://img.example/a.jpg");
        PublishApi api = PublishApi.getInstance(app);
        api.publish(Md5Util.ApiUrls.apiBase + "AdminRenting/create_new", handler,
                form("driver_id", driverId, "av_name", "两居"), Arrays.asList(local, remote));
        assertEquals(PublishApi.CODE_OK, reply().what);
        Map<String, String> stored = server.listing("AdminRenting", server.lastListingId());
        // The server keeps the images as one "|"-separated string in the order given. Index 0 is
        // the uploaded file, and index 1 is the URL passed through unchanged.
        String[] urls = stored.get("av_image_list").split("\\|");
        assertEquals("http://img.example/a.jpg", urls[1]);
        byte[] jpeg = server.image(urls[0]);
        // 0xFF 0xD8 is the JPEG start-of-image marker, which shows the server stored real JPEG
        // bytes for the local file.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        api.fetchPosition(handler);
        Message position = reply();
        assertEquals(204, position.what);
        // The position answer is 204 with a JSON string whose province and city come from the
        // district data.
        JSONObject json = new JSONObject((String) position.obj);
        assertEquals("广东", json.getString("province_name"));
        assertEquals("广州", json.getString("city_name"));
    }

    @Test
    public void publishReportsARefusalAndAPhotoThatCannotBeRead() throws Exception {
        Photo unreadable = new Photo();
        // Nothing is ever written at this path, so the photo cannot be read.
        unreadable.setPath(new File(app.getCacheDir(), "missing.jpg").getPath());
        PublishApi api = PublishApi.getInstance(app);
        // Taken before publishing, so the end of this block can show that neither failed call
        // created a listing.
        String lastId = server.lastListingId();
        api.publish(Md5Util.ApiUrls.apiBase + "AdminRenting/create_new", handler, form("driver_id", driverId),
                Arrays.asList(unreadable));
        assertEquals(PublishApi.CODE_BAD_REQUEST, reply().what);
        api.publishTimed(Md5Util.ApiUrls.apiBase + "AdminSecondary/create_new", handler, form("driver_id", driverId),
                Arrays.asList(unreadable));
        assertEquals(PublishApi.CODE_BAD_REQUEST, reply().what);
        assertEquals(lastId, server.lastListingId());

        // Editing an id the server does not hold comes back as CODE_NOT_FOUND with the server's
        // text, for both publish and publishTimed.
        api.publish(Md5Util.ApiUrls.apiBase + "AdminRenting/edit", handler,
                form("driver_id", driverId, "av_id", "999"), new ArrayList<Photo>());
        Message refused = reply();
        assertEquals(PublishApi.CODE_NOT_FOUND, refused.what);
        assertEquals("房源不存在", refused.obj);
        api.publishTimed(Md5Util.ApiUrls.apiBase + "AdminSecondary/edit", handler,
                form("driver_id", driverId, "av_id", "999"), new ArrayList<Photo>());
        assertEquals(PublishApi.CODE_NOT_FOUND, reply().what);
    }

    @Test
    public void encodeImagesKeepsUrlsAndStopsAtNine() throws Exception {
        List<Photo> photos = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            Photo photo = new Photo();
            photo.setPath("http://img.example/" + i + ".jpg");
            photos.add(photo);
        }
        // Twelve URL photos go in and nine strings come out, with the ninth still the ninth URL.
        // The list is cut after nine in order, and URL paths are returned as given.
        String[] images = PublishApi.getInstance(app).encodeImages(photos);
        assertEquals(9, images.length);
        assertEquals("http://img.example/8.jpg", images[8]);
    }

    @Test
    public void districtsAreCopiedFromAssetsAndQueried() throws Exception {
        EstateDatabase db = EstateDatabase.getInstance(app);
        // Parent id "1" lists the provinces, in the order the database returns them.
        List<TextRecord> provinces = db.queryByParentId("1");
        assertEquals(Arrays.asList("广东", "浙江", "江苏"),
                Arrays.asList(provinces.get(0).getName(), provinces.get(1).getName(), provinces.get(2).getName()));
        assertEquals(23, db.queryAll().size());
        TextRecord city = db.queryById("330200");
        assertEquals("宁波", city.getName());
        assertEquals("330000", city.getParentId());
        // A district with no children gives null, not an empty list. An unknown id gives a record
        // whose name is null, rather than null itself.
        assertNull(db.queryByParentId("330205"));
        assertNull(db.queryById("999").getName());
    }

    @Test
    public void districtDaoInsertsRows() {
        TextRecord row = new TextRecord();
        row.setId("440307");
        row.setParentId("440300");
        row.setName("龙岗");
        new DistrictDao(app).insertDistricts(Arrays.asList(row));
        // Read back through a new helper with plain SQL, so the check does not go through
        // DistrictDao.
        android.database.Cursor cursor = new EstateDbHelper(app).getReadableDatabase()
                .rawQuery("select ar_name from districts where ar_parent_id = ?", new String[] {"440300"});
        assertTrue(cursor.moveToFirst());
        assertEquals("龙岗", cursor.getString(0));
        cursor.close();
    }

    @Test
    public void md5AndTheSiteUrls() throws Exception {
        // This is the known MD5 of "abc" in lower-case hex, and a null input gives null.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc", "UTF-8"));
        assertNull(Md5Util.md5(null, "UTF-8"));
        // The query string holds app, version and driver_id in that order. getWapUrl appends it to
        // wap.php, and both checks agree because the version here is 1.
        assertEquals("?app=android&version=" + app.getVersionCode() + "&driver_id=" + driverId,
                Md5Util.ApiUrls.buildQueryParams(app));
        assertTrue(Md5Util.ApiUrls.getWapUrl(app).endsWith("wap.php?app=android&version=1&driver_id=" + driverId));
    }
}
