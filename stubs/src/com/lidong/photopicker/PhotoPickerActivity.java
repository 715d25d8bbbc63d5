/*
 * Stand-in for the photo picker's PhotoPickerActivity (com.lidong.photopicker, not served by any
 * registry): lists the device's image files (MediaStore, else the DCIM and Pictures folders) in
 * a plain list with a tick box per photo, lets the user tick up to the maximum (or take a photo
 * with the camera app) and returns the chosen paths as a String ArrayList under EXTRA_RESULT.
 * Started through PhotoPickerIntent. Its views are built in code.
 */
package com.lidong.photopicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class PhotoPickerActivity extends Activity {

    /** SelectModel: SINGLE returns at the first tap, MULTI lets the user tick several. */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    /** int: the most photos that may be ticked (MULTI). */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    /** boolean: show a "take photo" entry at the top of the list. */
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    /** boolean: open the camera at once. */
    public static final String EXTRA_OPEN_CAMERA = "open_camera";
    /** String ArrayList: paths ticked from the start. */
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    /** String ArrayList in the result: the chosen paths. */
    public static final String EXTRA_RESULT = "select_result";

    private static final int DEFAULT_MAX = 9;
    private static final int REQUEST_CAMERA = 1;
    private static final String STATE_SELECTED = "picker_selected";
    private static final String STATE_CAPTURE_URI = "picker_capture_uri";
    private static final List<String> IMAGE_SUFFIXES =
            Arrays.asList(".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp");

    private SelectModel mModel;
    private int mMax;
    private boolean mShowCamera;
    private final ArrayList<String> mPhotos = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private Uri mCaptureUri;

    private TextView mTitle;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Object model = intent.getSerializableExtra(EXTRA_SELECT_MODE);
        mModel = model instanceof SelectModel ? (SelectModel) model : SelectModel.MULTI;
        mMax = mModel == SelectModel.SINGLE ? 1 : Math.max(1, intent.getIntExtra(EXTRA_SELECT_COUNT, DEFAULT_MAX));
        mShowCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false);

        List<String> selected = savedInstanceState != null
                ? savedInstanceState.getStringArrayList(STATE_SELECTED)
                : intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (selected != null) {
            for (String path : selected) {
                // A caller may hand over its current picture, which can be empty, a web address or
                // its own "no picture" mark. Only a file that the list can show (and the user can
                // untick) starts ticked; anything else would fill the limit unseen.
                if (path != null && !path.isEmpty() && new File(path).isFile() && !mSelected.contains(path)) {
                    mSelected.add(path);
                }
            }
        }
        if (savedInstanceState != null) {
            mCaptureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
        }

        buildViews();
        loadPhotos();
        updateTitle();

        if (savedInstanceState == null && intent.getBooleanExtra(EXTRA_OPEN_CAMERA, false)) {
            openCamera();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(STATE_SELECTED, new ArrayList<>(mSelected));
        outState.putParcelable(STATE_CAPTURE_URI, mCaptureUri);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void buildViews() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(16), dp(8), dp(8), dp(8));
        mTitle = new TextView(this);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setTextColor(Color.BLACK);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        bar.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(this);
        mAdapter = new PhotoAdapter();
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mShowCamera && position == 0) {
                    openCamera();
                } else {
                    toggle(mPhotos.get(mShowCamera ? position - 1 : position));
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    /**
     * Newest first from MediaStore; when it gives nothing (no provider, no permission), the image
     * files under DCIM and Pictures. Ticked files missing from both are put first.
     */
    private void loadPhotos() {
        LinkedHashSet<String> paths = new LinkedHashSet<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No media provider or no read permission: fall back to the folders below.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (paths.isEmpty()) {
            List<File> files = new ArrayList<>();
            collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files, 0);
            collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files, 0);
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        mPhotos.clear();
        for (String path : mSelected) {
            if (!paths.contains(path)) {
                mPhotos.add(path);
            }
        }
        mPhotos.addAll(paths);
        mAdapter.notifyDataSetChanged();
    }

    private static void collectImages(File dir, List<File> out, int depth) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null || depth > 3) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (!child.getName().startsWith(".")) {
                    collectImages(child, out, depth + 1);
                }
            } else {
                String name = child.getName().toLowerCase(Locale.ROOT);
                for (String suffix : IMAGE_SUFFIXES) {
                    if (name.endsWith(suffix)) {
                        out.add(child);
                        break;
                    }
                }
            }
        }
    }

    private void toggle(String path) {
        if (mModel == SelectModel.SINGLE) {
            mSelected.clear();
            mSelected.add(path);
            finishWithResult();
            return;
        }
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMax) {
            Toast.makeText(this, "You can select at most " + mMax + " photos", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(path);
        }
        updateTitle();
        mAdapter.notifyDataSetChanged();
    }

    private void updateTitle() {
        mTitle.setText("Photos (" + mSelected.size() + "/" + mMax + ")");
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(mSelected));
        setResult(RESULT_OK, data);
        finish();
    }

    // ---- camera --------------------------------------------------------------------------

    /**
     * Starts the camera app. The photo goes to a new MediaStore entry when one can be made;
     * otherwise the camera's small preview bitmap is saved by onActivityResult.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "No camera app found", Toast.LENGTH_SHORT).show();
            return;
        }
        mCaptureUri = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            mCaptureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            mCaptureUri = null;
        }
        if (mCaptureUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        Uri captureUri = mCaptureUri;
        mCaptureUri = null;
        String path = null;
        if (resultCode == RESULT_OK) {
            if (captureUri != null) {
                path = pathOf(captureUri);
            }
            if (path == null && data != null && data.getExtras() != null) {
                Object preview = data.getExtras().get("data");
                if (preview instanceof Bitmap) {
                    path = save((Bitmap) preview);
                }
            }
        }
        if (path == null) {
            if (captureUri != null) {
                deleteQuietly(captureUri);
            }
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "The photo could not be saved", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (mModel == SelectModel.SINGLE) {
            mSelected.clear();
        }
        if (!mSelected.contains(path) && mSelected.size() < mMax) {
            mSelected.add(path);
        }
        finishWithResult();
    }

    /** File path of a MediaStore entry, or null when it has no non-empty file. */
    private String pathOf(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).length() > 0) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private void deleteQuietly(Uri uri) {
        try {
            getContentResolver().delete(uri, null, null);
        } catch (RuntimeException e) {
            // Nothing more to clean up.
        }
    }

    /** Saves a bitmap as JPEG in the app's pictures folder; returns its path, or null. */
    private String save(Bitmap bitmap) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), "photos");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // The data is already written or the save has failed.
                }
            }
        }
    }

    // ---- list ----------------------------------------------------------------------------

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPhotos.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            if (mShowCamera) {
                return position == 0 ? null : mPhotos.get(position - 1);
            }
            return mPhotos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return mShowCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                TextView camera = convertView instanceof TextView ? (TextView) convertView
                        : new TextView(PhotoPickerActivity.this);
                camera.setText("Take photo");
                camera.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                camera.setTextColor(Color.BLACK);
                camera.setGravity(Gravity.CENTER_VERTICAL);
                camera.setPadding(dp(16), 0, dp(16), 0);
                camera.setMinHeight(dp(64));
                return camera;
            }
            Row row = convertView instanceof Row ? (Row) convertView : new Row();
            row.bind((String) getItem(position));
            return row;
        }
    }

    /** One photo: thumbnail, file name with folder, and the tick box. */
    private class Row extends LinearLayout {

        private final ImageView mThumb;
        private final TextView mName;
        private final CheckBox mCheck;

        Row() {
            super(PhotoPickerActivity.this);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setPadding(dp(8), dp(4), dp(8), dp(4));
            setMinimumHeight(dp(64));
            mThumb = new ImageView(getContext());
            mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(mThumb, new LayoutParams(dp(56), dp(56)));
            mName = new TextView(getContext());
            mName.setTextColor(Color.BLACK);
            mName.setPadding(dp(12), 0, dp(8), 0);
            addView(mName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            mCheck = new CheckBox(getContext());
            mCheck.setClickable(false);
            mCheck.setFocusable(false);
            addView(mCheck, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        void bind(String path) {
            File file = new File(path);
            File parent = file.getParentFile();
            mName.setText(parent == null ? file.getName() : file.getName() + "\n" + parent.getName());
            mCheck.setChecked(mSelected.contains(path));
            Glide.with(PhotoPickerActivity.this).load(path).into(mThumb);
        }
    }
}
