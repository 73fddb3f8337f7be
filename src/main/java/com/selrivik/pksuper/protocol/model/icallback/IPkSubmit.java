/*
 * Contract with one hook, onSubmit, which receives role details as a PKReportRoleInfo.
 */
package com.selrivik.pksuper.protocol.model.icallback;

import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;

public interface IPkSubmit extends ISuper {

    /**
     *  角色信息提交
     * @param pkReportRoleInfo 角色信息
     */
    void onSubmit(PKReportRoleInfo pkReportRoleInfo);

}
