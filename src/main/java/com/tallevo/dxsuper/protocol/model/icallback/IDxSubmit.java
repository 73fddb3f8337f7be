/*
 * Submit hook that receives the role report as a DXReportRoleInfo.
 */
package com.tallevo.dxsuper.protocol.model.icallback;

import com.tallevo.dxsuper.protocol.request.DXReportRoleInfo;

public interface IDxSubmit extends ISuper {

    void onSubmit(DXReportRoleInfo info);

}
