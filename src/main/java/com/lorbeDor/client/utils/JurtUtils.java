package com.lorbeDor.client.utils;

import com.lorbeDor.client.network.bean.user.BaseComEmployees;
import com.lorbeDor.client.network.bean.user.UserInfo;
import com.lorbeDor.client.user.UserInfoManager;

/**
 * Rights of the signed-in user.
 */
public class JurtUtils {
    /** Visitor passes are issued by staff: the saved user must be an employee of the current company. */
    public static boolean isPassVisitor() {
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (userInfo == null || userInfo.getUserDetails() == null || userInfo.getUserDetails().getBaseComEmployees() == null) {
            return false;
        }
        String companyId = SPUtils.getString("sp_user_companyid", "");
        for (BaseComEmployees employee : userInfo.getUserDetails().getBaseComEmployees()) {
            if (companyId.equals(employee.getCompanyId()) && employee.getEmployeeId() != null) {
                return true;
            }
        }
        return false;
    }
}
