/*
 * Binds the views of the application control layout by ID. inflate parses the layout and passes
 * its root to bind. bind looks up the add, back and edit buttons and the recycler view in order
 * and keeps them in final fields. The root must be a ConstraintLayout because bind casts it. The
 * first ID that is not found stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.zensaza.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensaza.traffic.R;

/**
 * Holds the ID-bearing views of activity_application_control.
 */
public final class ActivityApplicationControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Argument order follows the alphabetical ID order that bind uses; swapping the two TextView
   * arguments would still compile but would wire the wrong views.
   */
  private ActivityApplicationControlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addButton, @NonNull ImageView backButton, @NonNull TextView editButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.editButton = editButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand afterwards, so bind receives the layout
    // root in both cases; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_application_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationControlBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.add_button;
      TextView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityApplicationControlBinding((ConstraintLayout) rootView, addButton, backButton, editButton, recyclerView);
    }
    // Turns the numeric ID into its resource name, in the form package:id/edit_button, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
