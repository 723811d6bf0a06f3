package com.torvenix.pellanix.basecommons.eventbus.braroria;

import java.io.Serializable;

/** The upload information of a short video (the answer of the upload-info address). */
public class GVUploadInfo implements Serializable {
}
