package com.selmetix.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.ListView;

import com.lidong.photopicker.PhotoPickerActivity;
import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.mine.MineFragment;
import com.selmetix.activity.userhome.UserPhotoActivity;
import com.selmetix.utils.AppUMS;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 49: change my avatar: pick a picture, crop it, upload it, and see it on Mine. uCrop's
 * crop needs real bitmaps and matrices, hence native graphics.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarTest {

    /** Hands a finished screen's result back to the screen that started it. */
    static void handBack(Activity from, ActivityController<?> c) {
        Activity screen = c.get();
        shadowOf(from).receiveResult(c.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Picks the file on the photo picker (started by from) and hands the choice back. */
    static void pickPhoto(Activity from, File photo) throws Exception {
        ActivityController<PhotoPickerActivity> c = AppRunner.follow(from, PhotoPickerActivity.class);
        PhotoPickerActivity picker = c.get();
        ListView list = MineSteps.find(picker.getWindow().getDecorView(), ListView.class);
        int at = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (photo.getAbsolutePath().equals(list.getAdapter().getItem(i))) {
                at = i;
            }
        }
        assertTrue("the photo is listed", at >= 0);
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        assertTrue(picker.isFinishing());
        handBack(from, c);
    }

    /** A picture in the device's Pictures folder. */
    static File photo(String name, int color) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void grantStorageAndCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void changeAvatar() throws Exception {
        String me = MineSteps.newUser("face");
        final String id = AppUMS.getUserId();
        File picture = photo("face.png", Color.BLUE);
        MainActivity main = AppRunner.main();
        MineFragment mine = MineSteps.mine(main, me);

        mine.getView().findViewById(R.id.iv_photo).performClick();
        ActivityController<UserPhotoActivity> pc = AppRunner.follow(main, UserPhotoActivity.class);
        UserPhotoActivity photo = pc.get();
        assertEquals("", pc.getIntent().getStringExtra("strUrl"));
        // Without storage and camera permissions, the album does not open.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        photo.findViewById(R.id.tv_choose_picture).performClick();
        MineSteps.toast(MineSteps.string(R.string.app_permission_disable));

        grantStorageAndCamera();
        photo.findViewById(R.id.tv_choose_picture).performClick();
        pickPhoto(photo, picture);

        // The served uCrop crops it to a square.
        ActivityController<UCropActivity> cc = AppRunner.follow(photo, UCropActivity.class);
        final UCropActivity crop = cc.get();
        final UCropView view = crop.findViewById(com.yalantis.ucrop.R.id.ucrop);
        AppRunner.idleUntil("uCrop to load the picture", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getCropImageView().getViewBitmap() != null;
            }
        });
        crop.onOptionsItemSelected(new RoboMenuItem(com.yalantis.ucrop.R.id.menu_crop));
        AppRunner.idleUntil("uCrop to crop", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return crop.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        handBack(photo, cc);
        assertTrue(photo.isFinishing());
        handBack(main, pc);

        AppRunner.idleUntil("the new avatar on the server", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return AppRunner.server().store().user(id).get("HEADPIC_URL").getAsString().length() > 0;
            }
        });
        final String url = AppRunner.server().store().user(id).get("HEADPIC_URL").getAsString();
        // Mine reloads the user after the upload: the photo screen then opens with the new picture.
        final MineFragment tab = mine;
        final MainActivity home = main;
        final String[] shown = new String[1];
        AppRunner.idleUntil("Mine to show the new avatar", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                tab.getView().findViewById(R.id.iv_photo).performClick();
                Intent next = shadowOf(home).getNextStartedActivity();
                shown[0] = next.getStringExtra("strUrl");
                return !shown[0].isEmpty();
            }
        });
        assertTrue(shown[0], shown[0].endsWith(url.substring(url.lastIndexOf('/'))));
    }
}
