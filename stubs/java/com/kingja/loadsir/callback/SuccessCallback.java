// Stand-in for LoadSir (com.kingja.loadsir, not served): SuccessCallback, which stands for the registered view itself.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
