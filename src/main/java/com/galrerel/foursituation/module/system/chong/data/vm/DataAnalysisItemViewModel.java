/*
 * Holds one row of the pest-count table as bindable fields. The one-argument constructor keeps the
 * default label texts and accent color, while the three-argument one fills the fields from a curve
 * entry and switches the color to gray.
 */
package com.galrerel.foursituation.module.system.chong.data.vm;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.galrerel.foursituation.lib.model.bean.CurveBean;
import com.galrerel.foursituation.main.R;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class DataAnalysisItemViewModel extends ItemViewModel<DataAnalysisViewModel> {

    public ObservableField<String> index = new ObservableField<>("序");
    public ObservableField<String> type = new ObservableField<>("类型");
    public ObservableField<String> number = new ObservableField<>("虫子数量");
    public ObservableField<String> date = new ObservableField<>("日期");
    public ObservableField<Integer> textColor = new ObservableField<>(R.color.sq_colorAccent);

    public DataAnalysisItemViewModel(@NonNull DataAnalysisViewModel viewModel) {
        super(viewModel);
    }

    public DataAnalysisItemViewModel(@NonNull DataAnalysisViewModel viewModel, int curIndex, CurveBean.CurveListBean bean) {
        this(viewModel);

        // A null entry leaves the default labels and accent color in place.
        if (bean == null) {
            return;
        }

        // The shown index is one-based, so curIndex 0 displays as 1.
        index.set(String.valueOf(curIndex + 1));
        type.set(bean.getPestName());
        number.set(String.valueOf(bean.getNumber()));
        date.set(bean.getDay());
        textColor.set(R.color.sq_colorGray);
    }
}
