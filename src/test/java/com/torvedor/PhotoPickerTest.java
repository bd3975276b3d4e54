/*
 * Before each test, seeds MediaProvider with twelve small JPEGs in two buckets. The tests open
 * SelectPhotoActivity, first on its album list and then on an album's photo grid. They cover the
 * album counts, the cap of nine picks kept in the static SelectPhotoActivity.selectedPhotos, and
 * the pausing of ImageLoader while the grid flings. They also cover the confirm and back buttons,
 * and the round trip from the second-hand publish screen's photo grid through the picker and back.
 */
package com.torvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvedor.activity.SecondhandPublishActivity;
import com.torvedor.fcwd.R;
import com.torvedor.localphoto.SelectPhotoActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The photo picker: albums from the MediaStore, then a grid of at most nine picks. */
public class PhotoPickerTest extends AppTestBase {

    @Before
    public void seedMediaStore() throws Exception {
        // Both lists are static and would otherwise carry rows and cursors over from earlier
        // tests.
        MediaProvider.IMAGES.clear();
        MediaProvider.CURSORS.clear();
        for (int i = 0; i < 12; i++) {
            // i % 4 == 3 puts i = 3, 7 and 11 in Screenshots and the other nine in Camera.
            String bucket = i % 4 == 3 ? "Screenshots" : "Camera";
            // Ids run from 1 to 12, and each path is a real 32 by 32 JPEG in the cache folder.
            MediaProvider.IMAGES.add(new Object[] {i + 1, jpeg("p" + i + ".jpg", 32, 32).getPath(), bucket});
        }
        // "media" is the MediaStore authority, so the app's MediaStore queries reach
        // MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    private SelectPhotoActivity openPicker(Intent intent) throws Exception {
        SelectPhotoActivity activity = Robolectric.buildActivity(SelectPhotoActivity.class, intent).setup().get();
        // The list gets its adapter only after the albums have loaded, so the test waits for it.
        waitFor(() -> ((ListView) activity.findViewById(R.id.listView)).getAdapter() != null);
        return activity;
    }

    private static GridView openAlbum(SelectPhotoActivity activity, int index) throws Exception {
        ((ListView) activity.findViewById(R.id.listView)).performItemClick(null, index, index);
        // Opening an album shows the grid only after the looper runs, hence the wait.
        waitFor(() -> activity.findViewById(R.id.gridview) != null);
        return (GridView) activity.findViewById(R.id.gridview);
    }

    private static void tap(GridView grid, int position) {
        // The child at that position is passed as the clicked view, and the position also serves
        // as the id.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void albumsAreGroupedByBucketWithCounts() throws Exception {
        SelectPhotoActivity activity = openPicker(null);
        ListView albums = (ListView) activity.findViewById(R.id.listView);
        // There are two albums: Camera first with nine, then Screenshots with three, shown as (9张)
        // and (3张).
        assertEquals(2, albums.getAdapter().getCount());
        View camera = albums.getAdapter().getView(0, null, albums);
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.info)).getText().toString());
        assertEquals("(9张)", ((TextView) camera.findViewById(R.id.num)).getText().toString());
        View shots = albums.getAdapter().getView(1, null, albums);
        assertEquals("(3张)", ((TextView) shots.findViewById(R.id.num)).getText().toString());
        // Loading the albums made exactly two queries, and each of their cursors has been closed.
        assertEquals(2, MediaProvider.CURSORS.size());
        for (Cursor cursor : MediaProvider.CURSORS) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void atMostNinePhotosAndATapClearsOne() throws Exception {
        // Moves every image into Camera so one album holds all twelve.
        MediaProvider.IMAGES.replaceAll(row -> new Object[] {row[0], row[1], "Camera"});
        SelectPhotoActivity activity = openPicker(null);
        GridView grid = openAlbum(activity, 0);
        assertEquals(12, grid.getAdapter().getCount());
        // Each cell is at least a quarter of the grid's width.
        assertTrue(grid.getChildAt(0).getWidth() >= grid.getWidth() / 4);
        // Ten taps for nine slots: the tenth is refused with a toast, and the selection stays at
        // nine.
        for (int i = 0; i < 10; i++) {
            tap(grid, i);
        }
        assertEquals("最多选择9张图片！", ShadowToast.getTextOfLatestToast());
        assertEquals(9, SelectPhotoActivity.selectedPhotos.size());
        // Tapping a photo that is already picked removes it, taking the count to eight.
        tap(grid, 4);
        assertEquals(8, SelectPhotoActivity.selectedPhotos.size());
        assertFalse(SelectPhotoActivity.selectedPhotos.contains(grid.getAdapter().getItem(4)));
    }

    @Test
    public void thumbnailsLoadOnlyWhileTheGridIsStill() throws Exception {
        GridView grid = openAlbum(openPicker(null), 0);
        // Reflection reads the grid's scroll listener and the paused flag inside ImageLoader's
        // engine.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(grid, "mOnScrollListener");
        AtomicBoolean paused = ReflectionHelpers.getField(
                ReflectionHelpers.getField(ImageLoader.getInstance(), "engine"), "paused");
        // A fling pauses image loading, and going idle resumes it.
        scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        assertTrue(paused.get());
        scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertFalse(paused.get());
    }

    @Test
    public void confirmNeedsAPhoto() throws Exception {
        SelectPhotoActivity activity = openPicker(null);
        // With nothing picked, confirm shows a toast and the picker stays open.
        activity.findViewById(R.id.selectPhoto_tv_confirm).performClick();
        assertEquals("至少选择一张图片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void confirmedPhotosJoinThePublishGrid() throws Exception {
        SecondhandPublishActivity publish = Robolectric.buildActivity(SecondhandPublishActivity.class,
                new Intent(app, SecondhandPublishActivity.class).putExtra("type", 2)).setup().get();
        GridView photos = (GridView) publish.findViewById(R.id.secondhand_gridviewScroll);
        // Tapping cell 0 of the publish grid opens a choice dialog. Its second item starts the
        // picker for a result, and that Intent is then used to open the picker.
        photos.performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;

        SelectPhotoActivity picker = openPicker(pick);
        // Album 1 is Screenshots, holding the images at i = 3, 7 and 11, and two of them are
        // picked.
        GridView grid = openAlbum(picker, 1);
        tap(grid, 0);
        tap(grid, 2);
        picker.findViewById(R.id.selectPhoto_tv_confirm).performClick();
        assertTrue(picker.isFinishing());
        // The picker finishes with result code 20, which is then fed back to the publish screen.
        assertEquals(20, shadowOf(picker).getResultCode());
        shadowOf(publish).receiveResult(pick, 20, null);
        // After the result, the publish grid holds three items, and item 1 is the image at IMAGES
        // index 11.
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals(MediaProvider.IMAGES.get(11)[1], ((com.torvedor.localphoto.bean.Photo) photos.getAdapter()
                .getItem(1)).getPath());
    }

    @Test
    public void backFromTheGridShowsTheAlbumsAndClearsTheChoice() throws Exception {
        SelectPhotoActivity activity = openPicker(null);
        GridView grid = openAlbum(activity, 0);
        assertEquals(activity.getString(R.string.select_photo),
                ((TextView) activity.findViewById(R.id.selectPhoto_tv_title)).getText().toString());
        tap(grid, 0);
        // Back from the grid clears the picks, removes the grid and shows the album list again
        // with its title. A second back finishes the picker.
        activity.findViewById(R.id.selectPhoto_tv_back).performClick();
        waitFor(() -> true);
        assertTrue(SelectPhotoActivity.selectedPhotos.isEmpty());
        assertNull(activity.findViewById(R.id.gridview));
        Fragment albums = activity.getSupportFragmentManager().findFragmentById(R.id.selectPhoto_container);
        assertTrue(albums.isVisible());
        assertEquals("请选择相册", ((TextView) activity.findViewById(R.id.selectPhoto_tv_title)).getText().toString());
        activity.findViewById(R.id.selectPhoto_tv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
