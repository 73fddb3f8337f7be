package com.selrivik.channel;

import android.app.Activity;

import com.tallevo.dxsuper.protocol.request.DXReportRoleInfo;
import com.tallevo.dxsuper.protocol.sdk.DXGameSDK;
import com.selrivik.pksuper.protocol.model.icallback.IPkSubmit;
import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;

public class PkSubmit implements IPkSubmit {

    private Activity mActivity;

    public PkSubmit(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onSubmit(PKReportRoleInfo reportRoleInfo) {
        DXReportRoleInfo reportRoleInfo1 = new DXReportRoleInfo();
        reportRoleInfo1.setRole_id(reportRoleInfo.getRole_id());
        reportRoleInfo1.setRole_name(reportRoleInfo.getRole_name());
        reportRoleInfo1.setRole_level(reportRoleInfo.getRole_level());
        reportRoleInfo1.setZone_id(reportRoleInfo.getZone_id());
        reportRoleInfo1.setZone_name(reportRoleInfo.getZone_name());
        reportRoleInfo1.setBalance(reportRoleInfo.getBalance());
        reportRoleInfo1.setVip(reportRoleInfo.getVip());
        reportRoleInfo1.setParty_name(reportRoleInfo.getParty_name());
        reportRoleInfo1.setAttach("");
        DXGameSDK.getInstance().submitRoleInfo(mActivity, reportRoleInfo1);
    }
}
