package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A reporting option (reporting_options): its id and the reason shown to the user. */
public class GVReportShareBean implements Serializable {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
