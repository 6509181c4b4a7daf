// Stand-in for the NiceSpinner library (org.angmarch.views), not served by any registry: written from
// this project's calls. Items come from the layout's android:entries; a tap opens the list.
package org.angmarch.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A text view showing the selected item.
 */
public class NiceSpinner extends TextView {
    private final List<CharSequence> items = new ArrayList<>();
    private int selectedIndex;
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries != null) {
            items.addAll(Arrays.asList(entries));
        }
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
        select(0);
    }

    /**
     * Selects the item with this text; an unknown or null text keeps the selection.
     */
    public void setInitSelected(String text) {
        int index = items.indexOf(text);
        if (index >= 0) {
            select(index);
        }
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        onSpinnerItemSelectedListener = listener;
    }

    public Object getItemAtPosition(int position) {
        return items.get(position);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private void select(int index) {
        if (index < items.size()) {
            selectedIndex = index;
            setText(items.get(index));
        }
    }

    private void showDropDown() {
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        // This list shows every item, the selected one included; NiceSpinner's own drop-down
        // leaves the selected item out.
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
                popup.dismiss();
                if (onSpinnerItemSelectedListener != null) {
                    onSpinnerItemSelectedListener.onItemSelected(NiceSpinner.this, view, position, id);
                }
            }
        });
        popup.show();
    }
}
