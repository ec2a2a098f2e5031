/*
 * Lists every model held by DebugToolManager in a two-column grid, passing the manager's list to
 * DebugToolPageAdapter.
 */
package com.xm.ark.debugtools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.debugtools.adapter.DebugToolPageAdapter;
import com.xm.ark.debugtools.model.DebugModel;

import java.util.List;

public class DebugToolPageActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    protected DebugToolPageAdapter adapter;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_tool_page);
        DebugToolManager debugManager = DebugToolManager.getInstance(this);
        List<DebugModel> alldata = debugManager.getModels();

        recyclerView = findViewById(R.id.recyclerView);

		// 固定两列
        int spanCount = 2;

        recyclerView.setLayoutManager(new GridLayoutManager(this,spanCount));

        adapter = new DebugToolPageAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter gets the manager's list itself, and notifyDataSetChanged makes the grid draw
        // it.
        adapter.setData(alldata);
        adapter.notifyDataSetChanged();
        if ( 12/10==0)
        {
            System.out.println("no, I am going to eat launch");
        }
    }
}
