/*
 * Wraps one ChongQingImageBean record as a bindable row for the pest-monitor list. The constructor
 * fills the observable image URL, count and marker label, plus the plain date, name and
 * AI-visibility fields. A click command reports the row's index back to the owning
 * PestMonitorViewModel through its mItemClickEvent. The count and marker can be refreshed later
 * through setNumber and setMarker, which is how the parent updates a row after editing.
 */
package com.galrerel.foursituation.module.system.chong.pest.vm;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galrerel.android.base.lib.utils.DateUtil;
import com.galrerel.foursituation.lib.model.bean.ChongQingImageBean;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.chong.vm.ChongQingViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class PestMonitorItemViewModel extends ItemViewModel<PestMonitorViewModel> {
    public ObservableField<String> imgUrl = new ObservableField<>();
    /**
     * Placeholder image resource, set from the start so the row has something to show before
     * imgUrl loads.
     */
    public ObservableField<Integer> loading = new ObservableField<>(R.mipmap.sq_img_loading_gray);

    public ObservableField<String> number = new ObservableField<>();
    public ObservableField<String> marker = new ObservableField<>();
    public String date;
    public String name;
    public boolean isVisibleAi = false;

    private int index;
    private ChongQingImageBean data;

    public PestMonitorItemViewModel(@NonNull PestMonitorViewModel viewModel) {
        super(viewModel);
    }

    /**
     * The index is the row's position in the parent's items list and is what a click reports. With
     * null data every field keeps its default: imgUrl null, isVisibleAi false.
     */
    public PestMonitorItemViewModel(@NonNull PestMonitorViewModel viewModel, int index, ChongQingImageBean data) {
        super(viewModel);
        this.index = index;
        this.data = data;
        if (data != null) {
            imgUrl.set(getImgUrl(data));
            setNumber(data.getNumber());
            setMarker(data.getNumber());
            // The pattern contains a CRLF, so the date and the time show on two lines.
            date = DateUtil.stampToDate("yyyy-MM-dd\r\nHH:mm:ss", data.getDate());
            name = data.getName();
            isVisibleAi = ChongQingViewModel.isSupportAi(data);
        }
    }

    /**
     * Prefers an AI image: AIMin, then AIMax, then MinImg. For example, an empty AIMin with an
     * AIMax of "b.jpg" returns "b.jpg" even when MinImg is set.
     */
    private String getImgUrl(ChongQingImageBean data) {
        if (data != null) {
            String img = data.getMinImg();

            String ai = data.getAIMin();
            if (TextUtils.isEmpty(ai)) {
                ai = data.getAIMax();
            }
            if (!TextUtils.isEmpty(ai)) {
                img = ai;
            }
            return img;
        }
        return null;
    }

    public ChongQingImageBean getData() {
        return data;
    }

    public void setData(ChongQingImageBean data) {
        this.data = data;
    }

    public void setNumber(int size) {
        this.number.set(String.valueOf(size));
    }

    /**
     * Any count above zero gives the marked label; zero or a negative count gives the unmarked
     * label.
     */
    public void setMarker(int size) {
        String marker;
        if (size > 0) {
            marker = "已标记(只)";
        } else {
            marker = "未标记";
        }
        this.marker.set(marker);
    }


    public BindingCommand itemOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (viewModel != null) {
                viewModel.uiObservable.mItemClickEvent.setValue(index);
            }
        }
    });
}
