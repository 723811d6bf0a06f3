package com.torvenix.forum.base;

import com.uber.autodispose.AutoDisposeConverter;

/** The view side of a forum contract: takes its presenter and binds requests to its lifetime. */
public interface BaseView<P> {
    void setPresenter(P presenter);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
