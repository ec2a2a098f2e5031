/*
 * Resets the shared DebugToolManager's display list and hands the manager back so callers can
 * chain addModel.
 */
package com.xm.ark.debugtools;

import android.content.Context;

public class DebugToolFacade {

    ///可以执行get 再执行addModel
    public static DebugToolManager get(Context context){
        DebugToolManager debugManager = DebugToolManager.getInstance(context).clearModels();
        for (int i=0; i<10; i++){

        }
        return debugManager;
    }


}
