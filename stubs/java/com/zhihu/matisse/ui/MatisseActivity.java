/*
 * Stand-in for the Matisse photo picker library (com.zhihu.android:matisse), which no registry
 * serves. It lists the device's images (MediaStore) of the types in SelectionSpec, drawn by the
 * spec's image engine, lets the user tick up to maxSelectable of them (numbered, as countable asks)
 * and returns their content Uris under "extra_result_selection". The real picker's albums,
 * preview, camera capture and original-size option are not there.
 */
package com.zhihu.matisse.ui;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;

public class MatisseActivity extends AppCompatActivity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    public final ArrayList<Uri> images = new ArrayList<>();
    public final ArrayList<Uri> selected = new ArrayList<>();
    public SelectionSpec spec;
    public GridView gridView;
    public Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionSpec.InstanceHolder.INSTANCE;
        // Unlike Matisse's activity, this one does not finish with RESULT_CANCELED when hasInited
        // is false, and it never applies spec.orientation.
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        loadImages();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        gridView = new GridView(this);
        gridView.setNumColumns(columns());
        gridView.setAdapter(new ImageAdapter());
        gridView.setOnItemClickListener((parent, view, position, id) -> toggle(position));
        TextView emptyView = new TextView(this);
        emptyView.setText("没有图片");
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        gridView.setEmptyView(emptyView);
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        confirmButton = new Button(this);
        confirmButton.setOnClickListener(v -> confirm());
        root.addView(confirmButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(root);
        updateConfirmButton();
    }

    private int columns() {
        // gridExpectedSize is ignored here, while Matisse derives the column count from it when it
        // is positive and uses spanCount only otherwise.
        return spec.spanCount > 0 ? spec.spanCount : 3;
    }

    /** The device's images of the chosen types, newest first. */
    private void loadImages() {
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContentResolver().query(collection,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                if (accepts(cursor.getString(1))) {
                    images.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private boolean accepts(String mimeType) {
        if (spec.mimeTypeSet == null) {
            return true;
        }
        for (MimeType type : spec.mimeTypeSet) {
            if (type.mimeTypeName.equals(mimeType)) {
                return true;
            }
        }
        return false;
    }

    /** Ticks or unticks the image at this position; no more than maxSelectable are ticked. */
    public void toggle(int position) {
        Uri uri = images.get(position);
        if (selected.contains(uri)) {
            selected.remove(uri);
        } else if (selected.size() >= spec.maxSelectable) {
            Toast.makeText(this, "最多只能选择" + spec.maxSelectable + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(uri);
        }
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        confirmButton.setText("确定(" + selected.size() + "/" + spec.maxSelectable + ")");
        confirmButton.setEnabled(!selected.isEmpty());
    }

    private void confirm() {
        Intent result = new Intent();
        // Only the Uris are returned, while Matisse also puts the selected file paths under
        // extra_result_selection_path.
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selected);
        setResult(RESULT_OK, result);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = getResources().getDisplayMetrics().widthPixels / columns();
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(MatisseActivity.this);
                cell.setLayoutParams(new GridView.LayoutParams(size, size));
                ImageView imageView = new ImageView(MatisseActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(imageView, size, size);
                TextView badge = new TextView(MatisseActivity.this);
                badge.setTextColor(Color.WHITE);
                badge.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
                badge.setPadding(12, 4, 12, 4);
                cell.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            Uri uri = images.get(position);
            spec.imageEngine.loadThumbnail(MatisseActivity.this, (int) (size * spec.thumbnailScale),
                    new ColorDrawable(Color.LTGRAY), (ImageView) cell.getChildAt(0), uri);
            TextView badge = (TextView) cell.getChildAt(1);
            int index = selected.indexOf(uri);
            badge.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            badge.setText(spec.countable ? String.valueOf(index + 1) : "✓");
            return cell;
        }
    }
}
