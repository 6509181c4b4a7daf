/*
 * Represents one row in the warning-receiver list, turning a WarnInfoReceiveBean into bindable
 * text and four subsystem icons. Each icon shows its full-colour image when the bean's flag for
 * that subsystem equals 1, and its solid-colour image otherwise. An empty remark is shown as "无".
 * Clicks and long clicks do no work here; they post this item to events on the parent
 * WarnInfoReceiveViewModel, which decides what to do.
 */
package com.galrerel.foursituation.module.setting.vm;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galrerel.foursituation.lib.model.bean.WarnInfoReceiveBean;
import com.galrerel.foursituation.main.R;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class WarnInfoReceiveItemViewModel extends ItemViewModel<WarnInfoReceiveViewModel> {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();

    /**
     * Defaults to the solid-colour images, which a row built with the one-argument constructor
     * keeps.
     */
    public ObservableField<Integer> cqIcon = new ObservableField<>(SubsystemRoundIcon.CHONG_QING.getSolidColour());
    public ObservableField<Integer> sqIcon = new ObservableField<>(SubsystemRoundIcon.SHANG_QING.getSolidColour());
    public ObservableField<Integer> mqIcon = new ObservableField<>(SubsystemRoundIcon.MIAO_QING.getSolidColour());
    public ObservableField<Integer> zqIcon = new ObservableField<>(SubsystemRoundIcon.ZAI_QING.getSolidColour());

    /**
     * The same placeholder that init substitutes for a null or empty remark.
     */
    public ObservableField<String> remark = new ObservableField<>("无");

    public BindingCommand itemOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //交给WarnInfoReceiveViewModel处理item点击
            onItemClick(WarnInfoReceiveItemViewModel.this);
        }
    });

    /**
     * Unlike the click path, this writes straight to the parent's long-click event instead of
     * going through a helper method.
     */
    public BindingCommand itemOnLongClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //交给WarnInfoReceiveViewModel处理item长按
            viewModel.uiObservable.mItemLongClickEvent.setValue(WarnInfoReceiveItemViewModel.this);
        }
    });

    private WarnInfoReceiveBean data;

    public WarnInfoReceiveItemViewModel(@NonNull WarnInfoReceiveViewModel model) {
        super(model);
    }

    public WarnInfoReceiveItemViewModel(@NonNull WarnInfoReceiveViewModel model, WarnInfoReceiveBean data) {
        super(model);
        this.data = data;
        //init
        init(data);
    }

    /**
     * The parameter shadows the inherited viewModel field, hence this.viewModel for the parent
     * list view model; the argument is the row that was clicked.
     */
    public void onItemClick(WarnInfoReceiveItemViewModel viewModel) {
        this.viewModel.uiObservable.mItemClickEvent.setValue(viewModel);
    }

    public void init(WarnInfoReceiveBean data) {
        // A null bean leaves every field as constructed: unset name and phone, solid icons and
        // remark "无".
        if (data != null) {
            // Only the exact value 1 counts as enabled. For example, a getShangQing() of 1 selects
            // the full-colour sq image, while 0 or 2 both select the solid one.
            final boolean chongQing = (data.getChongQing() == 1);
            final boolean shangQing = (data.getShangQing() == 1);
            final boolean miaoQing = (data.getMiaoQing() == 1);
            final boolean zaiQing = (data.getZaiQing() == 1);

            name.set(data.getName());
            phone.set(data.getTelephone());
            cqIcon.set(getSubsystemRoundIcon(chongQing, SubsystemRoundIcon.CHONG_QING));
            sqIcon.set(getSubsystemRoundIcon(shangQing, SubsystemRoundIcon.SHANG_QING));
            mqIcon.set(getSubsystemRoundIcon(miaoQing, SubsystemRoundIcon.MIAO_QING));
            zqIcon.set(getSubsystemRoundIcon(zaiQing, SubsystemRoundIcon.ZAI_QING));
            // TextUtils.isEmpty treats null and "" alike, so either yields "无".
            remark.set(TextUtils.isEmpty(data.getRemark()) ? "无" : data.getRemark());
        }
    }

    private int getSubsystemRoundIcon(boolean isSubsystemFullState, SubsystemRoundIcon.IconColour iconColour) {
        // Stays 0 when no icon set is given, so the field is set to resource id 0.
        int roundIcon = 0;
        if (iconColour != null) {
            roundIcon = isSubsystemFullState ? iconColour.getFullColour() : iconColour.getSolidColour();
        }

        return roundIcon;
    }

    /**
     * Holds one shared instance per subsystem, each mapping to a solid and a full-colour mipmap
     * resource.
     */
    static class SubsystemRoundIcon {

        /**
         * Lets getSubsystemRoundIcon choose between the two images without knowing which subsystem
         * it serves.
         */
        public interface IconColour {
            int getSolidColour();

            int getFullColour();
        }

        static ChongQing CHONG_QING = new ChongQing();
        static ShangQing SHANG_QING = new ShangQing();
        static MiaoQing MIAO_QING = new MiaoQing();
        static ZaiQing ZAI_QING = new ZaiQing();

        static class ChongQing implements IconColour {
            @Override
            public int getSolidColour() {
                return R.mipmap.sq_ic_subsystem_round_solid_colour_cq;
            }

            @Override
            public int getFullColour() {
                return R.mipmap.sq_ic_subsystem_round_full_colour_cq;
            }
        }

        static class ShangQing implements IconColour {
            @Override
            public int getSolidColour() {
                return R.mipmap.sq_ic_subsystem_round_solid_colour_sq;
            }

            @Override
            public int getFullColour() {
                return R.mipmap.sq_ic_subsystem_round_full_colour_sq;
            }
        }

        static class MiaoQing implements IconColour {
            @Override
            public int getSolidColour() {
                return R.mipmap.sq_ic_subsystem_round_solid_colour_mq;
            }

            @Override
            public int getFullColour() {
                return R.mipmap.sq_ic_subsystem_round_full_colour_mq;
            }
        }

        static class ZaiQing implements IconColour {
            @Override
            public int getSolidColour() {
                return R.mipmap.sq_ic_subsystem_round_solid_colour_zq;
            }

            @Override
            public int getFullColour() {
                return R.mipmap.sq_ic_subsystem_round_full_colour_zq;
            }
        }

    }
}
