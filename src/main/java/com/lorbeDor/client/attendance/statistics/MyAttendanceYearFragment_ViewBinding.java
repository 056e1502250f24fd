/*
 * Binds the year fragment's chart, six total labels and six clickable type rows to the fragment
 * from a given root view, and undoes that in unbind. Every row forwards to the fragment's single
 * onClick, which reads the row id to choose the detail type. The row views are stored here only so
 * their listeners can be detached later. The fragment's fields hold views from construction until
 * unbind, which may be called only once.
 */
package com.lorbeDor.client.attendance.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.widget.LineView;

public class MyAttendanceYearFragment_ViewBinding implements Unbinder {
  private MyAttendanceYearFragment target;

  private View llType1View;
  private View llType2View;
  private View llType3View;
  private View llType4View;
  private View llType5View;
  private View llType6View;

  @UiThread
  public MyAttendanceYearFragment_ViewBinding(final MyAttendanceYearFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another class. A layout
    // missing any of these ids therefore fails here, at bind time, rather than on first use.
    target.lineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'lineView'", LineView.class);
    target.type1Tv = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'type1Tv'", TextView.class);
    target.type2Tv = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'type2Tv'", TextView.class);
    target.type3Tv = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'type3Tv'", TextView.class);
    target.type4Tv = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'type4Tv'", TextView.class);
    target.type5Tv = Utils.findRequiredViewAsType(source, R.id.tv_type5, "field 'type5Tv'", TextView.class);
    target.type6Tv = Utils.findRequiredViewAsType(source, R.id.tv_type6, "field 'type6Tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_type1, "method 'onClick'");
    llType1View = view;
    // The debouncing wrapper drops a click that arrives before the previous one has been handled
    // and the main thread has re-enabled clicks, so a fast double tap normally opens the detail
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type2, "method 'onClick'");
    llType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type3, "method 'onClick'");
    llType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type4, "method 'onClick'");
    llType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type5, "method 'onClick'");
    llType5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type6, "method 'onClick'");
    llType6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttendanceYearFragment target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineView = null;
    target.type1Tv = null;
    target.type2Tv = null;
    target.type3Tv = null;
    target.type4Tv = null;
    target.type5Tv = null;
    target.type6Tv = null;

    // Listeners are removed as well as references, so row views that outlive this binding no
    // longer reach the fragment through the anonymous listeners.
    llType1View.setOnClickListener(null);
    llType1View = null;
    llType2View.setOnClickListener(null);
    llType2View = null;
    llType3View.setOnClickListener(null);
    llType3View = null;
    llType4View.setOnClickListener(null);
    llType4View = null;
    llType5View.setOnClickListener(null);
    llType5View = null;
    llType6View.setOnClickListener(null);
    llType6View = null;
  }
}
