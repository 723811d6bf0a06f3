// Stand-in for xUtils 2 (com.lidroid.xutils, not served): HttpHandler, the handle of one running
// download, and its State; the app keeps it in its download records.
package com.lidroid.xutils.http;

public class HttpHandler<T> {
    public enum State {
        WAITING, STARTED, LOADING, FAILURE, CANCELLED, SUCCESS
    }
}
