package com.torvenix.pellanix.appcenter.data.event;

/** Posted when the share drafts changed; the drafts page reads them again. */
public class UpdateDraftsEvent {
}
