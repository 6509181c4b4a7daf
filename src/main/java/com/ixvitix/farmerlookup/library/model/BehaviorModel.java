/*
 * Records user-behavior events and forwards them to a separate behavior component through CC
 * component calls. Callers use the addUserBehavior overloads with a behavior type and a page given
 * as an enum or a key. Each call queues a UserBehaviorRunnable on a cached thread pool; the task
 * resolves the key back to a PageNameEnum, builds a BehaviorBean from app version, device and
 * session details in getBehaviorBean, and passes it to the component asynchronously.
 * initBehaviorListener walks a view tree and attaches mBehaviorListener, so clicks are recorded as
 * U_C events. Two other calls fetch the stored list for printing or ask the component to upload it
 * for a user.
 */
package com.ixvitix.farmerlookup.library.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.google.gson.annotations.SerializedName;
import com.ixvitix.farmerlookup.library.base.BaseModel;
import com.ixvitix.farmerlookup.library.enums.BehaviorTypeEnum;
import com.ixvitix.farmerlookup.library.enums.PageNameEnum;
import com.ixvitix.farmerlookup.library.model.bean.BehaviorBean;
import com.ixvitix.farmerlookup.library.model.storage.Session;
import com.ixvitix.farmerlookup.library.util.JsonUtil;
import com.ixvitix.farmerlookup.library.util.SystemUtil;
import com.galrerel.android.base.lib.base.BasicApplication;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.android.base.ui.agent.AgentClick;
import com.galrerel.android.sdk.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用户行为数据Model
 *
 */

public class BehaviorModel extends BaseModel {

    /**
     * Created in the constructor. A cached pool may run tasks on several threads at once, so
     * recorded events can reach the component out of call order.
     */
    private ExecutorService service;
    /**
     * Carries one event's arguments, so that getBehaviorBean's session and device lookups run off
     * the caller's thread.
     */
    private class UserBehaviorRunnable implements Runnable{
        private BehaviorTypeEnum behavior;
        private String key;
        private String api;

        @Override
        public void run() {
            // The string key is turned back into an enum here. The PageNameEnum overload first
            // converts its enum to a key, so both overloads pass through this lookup.
            PageNameEnum pageName = EnumHelper.getEnumInfo(PageNameEnum.class, key);
            // Builds the bean on the worker thread and hands it to the overload that sends a
            // BehaviorBean to the component.
            addUserBehavior(BehaviorModel.getInstance().getBehaviorBean(behavior, pageName, api));
        }

        public BehaviorTypeEnum getBehavior() {
            return behavior;
        }

        public void setBehavior(BehaviorTypeEnum behavior) {
            this.behavior = behavior;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getApi() {
            return api;
        }

        public void setApi(String api) {
            this.api = api;
        }
    }

    /**
     * Gson writes the fields under the short names k and v, so a remark entry serialises like
     * {"k":"ver_code","v":12}.
     */
    public class KeyValueBean<T> {
        /** 名称 */
        @SerializedName("k")
        private String key;
        /** 值 */
        @SerializedName("v")
        private T value;

        public KeyValueBean() {

        }

        public KeyValueBean(String key, T value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
        }
    }

    /**
     * 单例模式获取对象
     *
     * @return BehaviorModel
     */
    public static BehaviorModel getInstance() {
        // Delegates to the inherited getInstance, with this class as the key.
        return getInstance(BehaviorModel.class);
    }

    public BehaviorModel() {
        service = Executors.newCachedThreadPool();
    }

    public void addUserBehavior(BehaviorTypeEnum behavior, PageNameEnum pageName) {
        // Passes an empty string as api, which getBehaviorBean copies into the bean unchanged.
        addUserBehavior(behavior, pageName, "");
    }

    public void addUserBehavior(BehaviorTypeEnum behavior, PageNameEnum pageName, String api) {
        EnumItem enumItem = EnumHelper.getEnumItem(pageName);
        // A page with no EnumItem passes a null key on to the worker's lookup.
        addUserBehavior(behavior, enumItem != null ? enumItem.getItemKey() : null, api);
    }

    public void addUserBehavior(BehaviorTypeEnum behavior, String key) {
        addUserBehavior(behavior, key, "");
    }

    public void addUserBehavior(BehaviorTypeEnum behavior, String key, String api) {
        // Each call fills and submits its own runnable, so queued tasks keep their own values.
        UserBehaviorRunnable runnable = new UserBehaviorRunnable();
        runnable.setBehavior(behavior);
        runnable.setKey(key);
        runnable.setApi(api);
        // Returns at once. The Future is discarded, so an exception thrown inside the task does
        // not reach the caller.
        service.submit(runnable);
    }

    /**
     * 组件模式添加用户行为
     * 调用方法：CC.obtainBuilder("component_name")
     * .setActionName("galrerel_behavior:add_user_behavior")
     * .addParam("user_behavior", bean)
     * .build()
     * .callAsync();
     *
     * @param behavior BehaviorBean
     */
    public void addUserBehavior(BehaviorBean behavior) {
        // Fire-and-forget: callAsync has no callback, and the bean travels under the parameter
        // name user_behavior.
        CC.obtainBuilder("component_name:galrerel_behavior")
                .setActionName("galrerel_behavior:add_user_behavior")
                .addParam("user_behavior", behavior)
                .build()
                .callAsync();
    }

    /**
     * 组件模式获取用户行为列表并打印
     */
    public void getUserBehaviorList() {
        CC.obtainBuilder("component_name:galrerel_behavior")
                .setActionName("galrerel_behavior:get_user_behavior_list")
                .build()
                .callAsync(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        // The cast assumes the component puts a BehaviorBean list under the key
                        // result. Each entry is printed as JSON on standard output rather than
                        // through LogUtil.
                        List<BehaviorBean> list = (List<BehaviorBean>) result.getDataItem("result");
                        for (BehaviorBean item : list) {
                            System.out.println("UserBehavior:" + JsonUtil.toJson(item));
                        }
                    }
                });
    }

    /**
     * 组件模式添加用户行为列表到服务器
     *
     * @param username 用户名
     */
    public void addUserBehaviorListToServer(String username) {
        CC.obtainBuilder("component_name:galrerel_behavior")
                .setActionName("galrerel_behavior:add_user_behavior_list_to_server")
                .addParam("username", username)
                .build()
                .callAsync(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        // The upload outcome is only logged; the caller of
                        // addUserBehaviorListToServer gets nothing back.
                        Boolean res = (Boolean) result.getDataItem("result");
                        LogUtil.d("addUserBehaviorListToServer, result:" + res);
                    }
                });
    }

    @NonNull
    public BehaviorBean getBehaviorBean(BehaviorTypeEnum behavior, PageNameEnum moduleName, String api){
        // Reads every value fresh from the application context, session and system utilities on
        // each call, on whichever thread calls it; from the runnable, that is a pool thread.
        int versionCode = SystemUtil.getVersionCode(BasicApplication.getContext());
        String versionName = SystemUtil.getVersionName(BasicApplication.getContext());

        String nickname = Session.getInstance().getNickname();
        String deviceUUID = DeviceModel.getDeviceUUID();
        String deviceModel = SystemUtil.getSystemModel();
        String deviceBrand = SystemUtil.getDeviceBrand();
        String androidVersion = SystemUtil.getSystemVersion();
        String cpuAbi = SystemUtil.getCPU_ABI();

        String companyID = Session.getInstance().getCompanyID();
        // 用户行为 备注信息
        List<KeyValueBean<Object>> remarkList = getPhoneInfo(versionCode, versionName, deviceUUID,
                deviceBrand, deviceModel, androidVersion, cpuAbi);

        BehaviorBean behaviorBean = new BehaviorBean();
        behaviorBean.setVersionCode(versionCode);
        behaviorBean.setVersionName(versionName);
        behaviorBean.setDeviceUUID(deviceUUID);
        behaviorBean.setDeviceBrand(deviceBrand);
        behaviorBean.setDeviceModel(deviceModel);
        behaviorBean.setAndroidVersion(androidVersion);
        behaviorBean.setCpuAbi(cpuAbi);
        // A null company ID becomes an empty string; nickname and user name are passed on as the
        // session returns them.
        behaviorBean.setCompanyID(companyID == null ? "" : companyID);
        behaviorBean.setUsername(nickname);
        behaviorBean.setAddUser(Session.getInstance().getUsername());
        behaviorBean.setEditUser(Session.getInstance().getUsername());
        // A fixed system name and the device label "APP|Android" are set on every event.
        behaviorBean.setSystemName("绿野物联网平台");
        behaviorBean.setModule(moduleName);
        behaviorBean.setApi(api);
        behaviorBean.setBehavior(behavior);
        behaviorBean.setDevice("APP|Android");
        behaviorBean.setRemark(JsonUtil.toJson(remarkList));
        return behaviorBean;
    }

    public List<KeyValueBean<Object>> getPhoneInfo(int versionCode, String versionName, String deviceUUID,
                                                   String deviceBrand, String deviceModel, String androidVersion, String cpuAbi) {
        List<KeyValueBean<Object>> remarkList = new ArrayList<>();

        // The entries go in a fixed order: versions, then device, then CPU ABI. versionCode stays
        // an int, so it serialises as a JSON number.
        remarkList.add(new KeyValueBean<>("ver_code", versionCode));
        remarkList.add(new KeyValueBean<>("ver_name", versionName));
        remarkList.add(new KeyValueBean<>("ver_android", androidVersion));
        remarkList.add(new KeyValueBean<>("dev_uuid", deviceUUID));
        remarkList.add(new KeyValueBean<>("dev_brand", deviceBrand));
        remarkList.add(new KeyValueBean<>("dev_model", deviceModel));
        remarkList.add(new KeyValueBean<>("cpu_abi", cpuAbi));

        return remarkList;
    }

    /**
     * Shared by every view that initBehaviorListener wires up. extra carries the page key, and
     * behavior carries the click text.
     */
    public AgentClick.OnClickBehaviorListener mBehaviorListener = new AgentClick.OnClickBehaviorListener() {
        @Override
        public void onClickBehavior(View view, String extra, String behavior) {

            LogUtil.d("library BehaviorModel, addUserBehavior extra:" + extra + " text:" + behavior);
            // Clicks that lack either a page key or click text are logged but not recorded.
            if (!TextUtils.isEmpty(extra) && !TextUtils.isEmpty(behavior)) {
                PageNameEnum pageName = EnumHelper.getEnumInfo(PageNameEnum.class, extra);
                // Converts the key to an enum here; addUserBehavior converts it back to a key
                // before queuing the task.
                addUserBehavior(BehaviorTypeEnum.U_C, pageName, behavior);
            }

        }
    };

    public void initBehaviorListener(View view) {
        // With no extra, wired views keep whatever extra name their AgentClick already has.
        initBehaviorListener(view, null);
    }

    public void initBehaviorListener(View view, String extra) {
        // An IAgentClick view is wired and its children are not visited, even if it is also a
        // ViewGroup.
        if (view instanceof AgentClick.IAgentClick) {
            // 设置click behavior 监听
            AgentClick.IAgentClick agent = (AgentClick.IAgentClick) view;
            AgentClick helper = agent.getAgentClick();
            helper.setOnClickBehaviorListener(mBehaviorListener);
            if (!TextUtils.isEmpty(extra)) {
                helper.setExtraName(extra);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            // Recurses depth-first into every child with the same extra, so one call on a root
            // covers the whole subtree. Views that are neither type are skipped.
            for (int i = 0; i < count; i++) {
                initBehaviorListener(group.getChildAt(i), extra);
            }
        }
    }
}
