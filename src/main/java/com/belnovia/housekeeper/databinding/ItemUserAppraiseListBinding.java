/*
 * View binding for one appraisal row. bind looks up each child by id under the root and passes the
 * views to the constructor, which stores them in public final fields. getRoot hands back the root
 * the binding was made from.
 */
package com.belnovia.housekeeper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belnovia.housekeeper.R;

/**
 * Binding of item_user_appraise_list (one received appraisal); getRoot() returns the LinearLayout root.
 */
public final class ItemUserAppraiseListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView avatar;

  public final TextView nickname;

  public final TextView time;

  public final TextView content;

  public final TextView outNo;

  /**
   * taskLink is typed as a plain View, so any view kind with that id fits.
   */
  public final View taskLink;

  public final RecyclerView evaluateRecycler;

  public ItemUserAppraiseListBinding(LinearLayout rootView, ImageView avatar, TextView nickname,
      TextView time, TextView content, TextView outNo, View taskLink,
      RecyclerView evaluateRecycler) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.time = time;
    this.content = content;
    this.outNo = outNo;
    this.taskLink = taskLink;
    this.evaluateRecycler = evaluateRecycler;
  }

  public static ItemUserAppraiseListBinding bind(View root) {
    // The cast throws ClassCastException if root is not a LinearLayout. A child id missing from
    // the layout leaves that field null, since findViewById returns null and nothing here checks
    // it.
    return new ItemUserAppraiseListBinding((LinearLayout) root, root.findViewById(R.id.avatar),
        root.findViewById(R.id.nickname), root.findViewById(R.id.time),
        root.findViewById(R.id.content), root.findViewById(R.id.outNo),
        root.findViewById(R.id.taskLink), root.findViewById(R.id.evaluateRecycler));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
