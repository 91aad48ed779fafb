/*
 * Game milestone, sent to the plugin with a RoleMessage inside ReportEventBean.
 */
package com.plugin.sy.base.core.fun.report;

public enum Report {
    CREATE_ROLE, ENTER_GAME, LEVEL_UP
}
