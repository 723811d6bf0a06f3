package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A reporting option (reporting_options). */
public class GVReportShareBean implements Serializable {
}
