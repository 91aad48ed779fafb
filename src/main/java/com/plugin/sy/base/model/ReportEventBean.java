/*
 * Pairs a Report milestone with the RoleMessage it concerns; the test checks that the plugin
 * receives the very enum and role object passed to report.
 */
package com.plugin.sy.base.model;

import com.plugin.sy.base.core.fun.report.Report;
import com.plugin.sy.base.core.model.RoleMessage;

public class ReportEventBean {
    private final Report report;
    private final RoleMessage roleMessage;

    public ReportEventBean(Report report, RoleMessage roleMessage) {
        this.report = report;
        this.roleMessage = roleMessage;
    }

    public Report getReport() {
        return report;
    }

    public RoleMessage getRoleMessage() {
        return roleMessage;
    }
}
