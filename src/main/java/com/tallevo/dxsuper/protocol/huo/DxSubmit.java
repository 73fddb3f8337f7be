/*
 * Reports a game role to the SDK: onSubmit copies id, name, zone and the parsed level and VIP from
 * DXReportRoleInfo into a RoleInfo tagged with the OFFLINE event and passes it to
 * PunkSdkManager.setRole.
 */
package com.tallevo.dxsuper.protocol.huo;

import android.app.Activity;

import com.tallevo.dxsuper.protocol.model.icallback.IDxSubmit;
import com.tallevo.dxsuper.protocol.request.DXReportRoleInfo;
import com.evnetix.gamesdk.PunkSdkManager;
import com.evnetix.gamesdk.listener.SubmitRoleInfoCallBack;
import com.evnetix.gamesdk.model.RoleInfo;
import com.evnetix.gamesdk.model.RoleType;

/**
 * 火狗 SDK 角色信息上报信息接口， 是 IDxSubmit 的接口实现类
 * 此类示例 不需求 修改。
 */
public class DxSubmit implements IDxSubmit {
    private Activity mActivity;

    public DxSubmit(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 角色信息上报功能
     * roleInfo 定义 参照 /request/DXReportRoleInfo.class 接收传入参数：
     */
    @Override
    public void onSubmit(DXReportRoleInfo roleInfo) {
        RoleInfo role = new RoleInfo();
        role.setRole_id(roleInfo.getRole_id());
        // Level and VIP must be decimal integer strings, or Integer.parseInt throws before setRole
        // is called.
        role.setRole_level(Integer.parseInt(roleInfo.getRole_level()));
        role.setRole_name(roleInfo.getRole_name());
        role.setRole_vip(Integer.parseInt(roleInfo.getVip()));
        role.setServer_id(roleInfo.getZone_id());
        role.setServer_name(roleInfo.getZone_name());
        role.setEvent(RoleType.OFFLINE);
        PunkSdkManager.getInstance().setRole(role, new SubmitRoleInfoCallBack() {
            @Override
            public void submitSuccess() {

            }

            @Override
            public void submitFail(String msg) {

            }
        });
    }
}
