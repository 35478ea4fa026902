/*
 * Pairs a LinearLayout root with its RecyclerView; inflate builds both from view_list, and a()
 * returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privefen.app.R;

public final class ListBinding implements e.c0.a {
  @NonNull public final LinearLayout rootView;

  @NonNull public final RecyclerView list;

  public ListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_list, null, false);
      int id = R.id.list;
      RecyclerView list = (RecyclerView) root.findViewById(id);
      // A missing list id throws at once, with getResourceName's name in the message, rather than
      // leaving a null field.
      if (list == null) {
          throw new NullPointerException(String.format("Missing required view with ID: %s", root.getResources().getResourceName(id)));
      }

      // The cast throws ClassCastException if view_list's top view is not a LinearLayout.
      return new ListBinding((LinearLayout) root, list);
  }
}
