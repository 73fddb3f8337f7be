/*
 * Copies each role field from the PK report into a DXReportRoleInfo and submits it to DX for the
 * stored activity. No result callback is handled here, so the submit is fire-and-forget from this
 * class's view.
 */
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
        DXReportRoleInfo dxReportRoleInfo = new DXReportRoleInfo();
        dxReportRoleInfo.setRole_id(reportRoleInfo.getRole_id());
        dxReportRoleInfo.setRole_name(reportRoleInfo.getRole_name());
        dxReportRoleInfo.setRole_level(reportRoleInfo.getRole_level());
        dxReportRoleInfo.setZone_id(reportRoleInfo.getZone_id());
        dxReportRoleInfo.setZone_name(reportRoleInfo.getZone_name());
        dxReportRoleInfo.setBalance(reportRoleInfo.getBalance());
        dxReportRoleInfo.setVip(reportRoleInfo.getVip());
        dxReportRoleInfo.setParty_name(reportRoleInfo.getParty_name());
        // Attach is not filled from the report, so it is the only field set independently of the
        // input.
        dxReportRoleInfo.setAttach("");
        // The activity passed to DX is the one given at construction, not necessarily the one
        // currently shown.
        DXGameSDK.getInstance().submitRoleInfo(mActivity, dxReportRoleInfo);
    }
}
