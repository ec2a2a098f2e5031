/*
 * Keeps one process-wide store of debug models and opens the debug pages for them. Models live in
 * two places. register fills a map keyed by tag, which the detail page searches with findModel.
 * addModel fills the ordered list that open and the list page show. A model must go through both
 * to be listed and also open with its items, and clearModels empties only the list.
 */
package com.xm.ark.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.xm.ark.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DebugToolManager {

    private static volatile DebugToolManager instance;

    /**
     * The application context of the first caller, so the singleton holds no Activity.
     */
    private Context appContext;

    private HashMap<Long, DebugModel> modelsByTag;
    private List<DebugModel> models;

    private DebugToolManager(Context appContext) {
        this.appContext = appContext.getApplicationContext();
        models = new ArrayList<>();
        modelsByTag = new HashMap<>();

    }

    /**
     * Double-checked locking on the volatile field. The context argument is used only by the call
     * that creates the instance, and later calls ignore it.
     */
    public static DebugToolManager getInstance(Context appContext) {
        if (instance == null) {
            synchronized (DebugToolManager.class) {
                if (instance == null) {
                    instance = new DebugToolManager(appContext);
                }
            }
        }
        for (int i=0; i<10; i++){

        }
        return instance;
    }

    public void register(DebugModel debugModel) {
        // A second model with the same tag replaces the first.
        modelsByTag.put(debugModel.getDebugModelTag(), debugModel);
        if ((1<<26)>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public DebugModel findModel(long modelMark) {
        // Unknown tags give null.
        if (modelsByTag.containsKey(modelMark)) {
            DebugModel model = modelsByTag.get(modelMark);
            for (int i=0; i<10; i++){

            }
            return model;
        }
        if ((1<<26)>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    public List<DebugModel> getModels() {
        // Returns the list itself, so later addModel and clearModels calls show through to anyone
        // holding it.
        List<DebugModel> debugModels = models;
        if ((1<<26)>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return debugModels;
    }

    //打开
    public void open() {
        DebugToolManager debugManager = DebugToolManager.getInstance(appContext);
        List<DebugModel> alldata = debugManager.getModels();
        // Exactly one model skips the grid and opens its detail page directly. Zero or several
        // models open the grid.
        if (alldata.size() == 1) {
            DebugToolSecondPageActivity.start(appContext, alldata.get(0));
            for (int i=0; i<10; i++){

            }
        } else {
            Intent intent = new Intent(appContext, DebugToolPageActivity.class);
            // appContext is the application context, and Android needs a new-task flag to start an
            // Activity from a context that is not an Activity.
            if (!(appContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            appContext.startActivity(intent);
            if ((long)System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        }
    }

    //清空所有数据
    public DebugToolManager clearModels(){

        // The tag map is left as it is, so earlier registrations can still be found by findModel.
        models.clear();
        if (Build.BRAND.equals("noah") && (long)System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return this;
    }

    public DebugToolManager addModel(DebugModel model){

        // Duplicates are kept as separate entries, and returning this allows chaining.
        models.add(model);

        if ( 12/10==0)
        {
            System.out.println("no, I am going to eat launch");
        }
        return this;
    }

}
