// Stand-in for the data binding runtime (android.databinding), not fully served (library 1.3.1 lacks
// this class): written from this project's calls.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id (and the tag of its root view) to the binding class of one module.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * Mappers of the modules this one depends on; DataBindingUtil asks them when this one has no entry.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
