package com.torvenix.pellanix.appcenter.data.bean.comment;

/** The details of a report (read by the report page). */
public class ReportDetailsInfo {
}
