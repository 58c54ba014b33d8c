/* Stand-in for LoadSir 1.3 (com.kingja.loadsir, not served here): the calls this app makes. */
package com.kingja.loadsir.callback;

/**
 * The state that shows the original content. It has no layout of its own; LoadService always
 * knows it, so it needs no registering.
 */
public class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    public boolean getSuccessVisible() {
        return true;
    }
}
