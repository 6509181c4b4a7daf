// Stand-in for the AndroidPicker library's colour picker (cn.qqtheme.framework.picker), not served by
// any registry: written from this project's calls. The colour is entered as RRGGBB with a preview swatch.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.qqtheme.framework.util.ConvertUtils;

public class ColorPicker {
    private final Activity activity;
    private int initColor = Color.WHITE;
    private OnColorPickListener onColorPickListener;

    public ColorPicker(Activity activity) {
        this.activity = activity;
    }

    public void setInitColor(int initColor) {
        this.initColor = initColor;
    }

    public void setOnColorPickListener(OnColorPickListener listener) {
        onColorPickListener = listener;
    }

    public void show() {
        final View preview = new View(activity);
        preview.setBackgroundColor(initColor);
        final EditText input = new EditText(activity);
        input.setSingleLine();
        input.setText(ConvertUtils.toColorString(initColor));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Integer color = parse(s.toString());
                if (color != null) {
                    preview.setBackgroundColor(color);
                }
            }
        });
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int height = (int) (48 * activity.getResources().getDisplayMetrics().density);
        layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, height);
        layout.addView(input);

        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Integer color = parse(input.getText().toString());
                        if (color != null && onColorPickListener != null) {
                            onColorPickListener.onColorPicked(color);
                        }
                    }
                })
                .show();
    }

    private static Integer parse(String rgb) {
        if (!rgb.matches("[0-9a-fA-F]{6}")) {
            return null;
        }
        return Color.parseColor("#" + rgb);
    }

    public interface OnColorPickListener {
        void onColorPicked(int pickedColor);
    }
}
