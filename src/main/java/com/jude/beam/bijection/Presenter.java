/*
 * Base presenter bound to a view of type ViewType, with empty lifecycle hooks for subclasses to
 * override.
 */
package com.jude.beam.bijection;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public class Presenter<ViewType> {
    ViewType view;
    String id;

    /**
     * The view is stored before onCreate runs, so getView already returns it inside that hook.
     */
    void create(ViewType view, Bundle saveInstance) {
        this.view = view;
        this.onCreate(view, saveInstance);
    }

    protected void onSave(Bundle outBundle) {
    }

    protected void onCreate(@NonNull ViewType view, Bundle savedInstanceState) {
    }

    /**
     * Re-binds the presenter to a new view instance, so getView returns the most recent view.
     */
    protected void onCreateView(@NonNull ViewType view) {
        this.view = view;
    }

    @NonNull
    final public ViewType getView() {
        // Returns the view last set by create or onCreateView.
        return view;
    }

    protected void onDestroyView() {
    }

    protected void onDestroy() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onResult(int requestCode, int resultCode, Intent data) {
    }
}
