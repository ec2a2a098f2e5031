package com.xm.ark.debug.check;

import android.content.Context;

/**
 * no op check
 */
final class NoOpCheck extends BaseCheck {

    NoOpCheck(BaseCheck parent) {
        super(parent);
    }

    @Override
    public void runCheck(Context context) {
        
    }

    @Override
    String getCheckName() {
        return null;
    }

}
