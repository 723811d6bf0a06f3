/*
 * Gets one result of type T back from an operation.
 */
package app.core.common.base.interfaces;

/**
 * 一个是/否结果的回调
 */
public interface BooleanCallback<T> {
    void onResult(T result);
}
