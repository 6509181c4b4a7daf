/*
 * Ties each fragment to a Presenter whose life can outlast the fragment instance. onCreate either
 * fetches the presenter by the id saved in the Bundle or builds one from the class annotation and
 * registers it in Beam; lifecycle callbacks are then forwarded, onSaveInstanceState records the
 * id, and onDestroy unregisters it unless the activity is changing configuration.
 */
package com.jude.beam.bijection;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jude.beam.Beam;

/**
 * 按 RequiresPresenter 创建 Presenter 并把生命周期转给它的 Fragment。
 * Presenter 登记在 Beam 中，Fragment 因配置变化重建后取回原来的 Presenter。
 */
@SuppressWarnings("unchecked")
public abstract class BeamFragment<T extends Presenter> extends Fragment {

    private static final String KEY_PRESENTER_ID = "beam_presenter_id";

    private T presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If an id was saved but Beam no longer holds it, the lookup yields null and the null
        // check below builds a fresh presenter.
        String id = savedInstanceState != null ? savedInstanceState.getString(KEY_PRESENTER_ID) : null;
        if (id != null) {
            presenter = (T) Beam.getPresenter(id);
        }
        if (presenter == null) {
            presenter = PresenterBuilder.fromViewClass(getClass());
            if (presenter != null) {
                // The id is set before create so the presenter already has it during create.
                presenter.id = Beam.putPresenter(presenter);
                // Only a newly built presenter gets create; a restored one keeps its state and
                // skips it.
                presenter.create(this, savedInstanceState);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            // Passes the current fragment, so a restored presenter receives the new instance here.
            presenter.onCreateView(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            // This saved id is what onCreate reads back to find the same presenter.
            outState.putString(KEY_PRESENTER_ID, presenter.id);
            presenter.onSave(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 配置变化引起的销毁保留 Presenter，等重建后取回
        if (presenter != null && !getActivity().isChangingConfigurations()) {
            Beam.removePresenter(presenter.id);
            presenter.onDestroy();
        }
    }
}
