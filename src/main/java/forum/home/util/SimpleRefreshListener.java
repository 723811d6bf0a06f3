package forum.home.util;

import e.b.o0;

import h.e0.a.a.b.f_2;
import h.e0.a.a.b.g_2;
import h.e0.a.a.b.j_2;
import h.e0.a.a.h.c_2;

/**
 * 对 {@link c_2} 的包装，实现需要重写的方法。
 */
public abstract class SimpleRefreshListener implements c_2 {


    /**
     * Every callback is an empty no-op. Subclasses override only the events they need. The first
     * four methods take header events and the next four take footer events.
     */
    @Override
    public void a(f_2 header, int headerHeight, int extendHeight) { }

    @Override
    public void b(f_2 header, int headerHeight, int extendHeight) { }

    @Override
    public void a(f_2 header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) { }

    @Override
    public void a(f_2 header, boolean success) { }


    @Override
    public void a(g_2 footer, int footerHeight, int extendHeight) { }

    @Override
    public void b(g_2 footer, int footerHeight, int extendHeight) { }

    @Override
    public void a(g_2 footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) { }

    @Override
    public void a(g_2 footer, boolean success) { }


    /**
     * Callbacks that take the refresh layout itself.
     */
    @Override
    public void a(@o0 j_2 refreshLayout) { }

    @Override
    public void b(@o0 j_2 refreshLayout) { }
}
