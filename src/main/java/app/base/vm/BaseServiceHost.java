/*
 * A BaseViewModel that is also a LifecycleHandler, so a BaseLifecycleService can report its
 * destruction to it.
 */
package app.base.vm;

import app.home.callback.LifecycleHandler;

public abstract class BaseServiceHost extends BaseViewModel implements LifecycleHandler {
}
