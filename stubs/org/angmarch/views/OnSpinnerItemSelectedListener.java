// Stand-in for the NiceSpinner library (org.angmarch.views), not served by any registry: written from
// this project's calls.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
