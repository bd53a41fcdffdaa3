/*
 * Looks up every row once in the constructor and keeps the results in final fields, so callers
 * reach them without searching the tree again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnovia.housekeeper.R;

/**
 * The task detail's rows (activity_task_detail), found under the root by id.
 */
public final class ExtraView {
  public final TextView orderNo;
  public final TextView time;
  public final TextView address;
  public final TextView status;
  public final TextView cancelTime;
  public final TextView employer;
  public final TextView goodsName;
  public final TextView remark;
  public final TextView orderSource;
  public final TextView employeeRemark;
  public final View cancelLayout;
  public final View remarkLayout;
  public final View employeeRemarkLayout;
  public final View picContainer;
  public final View addressLayout;
  /**
   * Typed as RecyclerView, so a caller can set its adapter and layout manager without a cast.
   */
  public final RecyclerView picRecycler;
  public final View callButton;

  /**
   * The root must contain the task-detail layout. findViewById returns null for an id outside its
   * subtree, and that null stays in the final field.
   */
  public ExtraView(View root) {
    orderNo = root.findViewById(R.id.orderNo);
    time = root.findViewById(R.id.time);
    address = root.findViewById(R.id.address);
    status = root.findViewById(R.id.status);
    cancelTime = root.findViewById(R.id.cancelTime);
    employer = root.findViewById(R.id.employer);
    goodsName = root.findViewById(R.id.goodsName);
    remark = root.findViewById(R.id.remark);
    orderSource = root.findViewById(R.id.orderSource);
    employeeRemark = root.findViewById(R.id.employeeRemark);
    cancelLayout = root.findViewById(R.id.cancelLayout);
    remarkLayout = root.findViewById(R.id.remarkLayout);
    employeeRemarkLayout = root.findViewById(R.id.employeeRemarkLayout);
    picContainer = root.findViewById(R.id.picContainer);
    addressLayout = root.findViewById(R.id.addressLayout);
    picRecycler = root.findViewById(R.id.picRecycler);
    callButton = root.findViewById(R.id.callButton);
  }
}
