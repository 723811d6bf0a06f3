/*
 * Declares the typed view fields of the bill details layout for Android data binding: an action
 * bar, text views for the transaction, and several container-and-text pairs. The class is
 * abstract, so a concrete subclass supplies the views through the constructor. The constructor
 * stores each view in a final field, so callers reach the views without findViewById.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Holds typed references to the views of R.layout.activity_billdetails.
 */
public abstract class ActivityBilldetailsBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionbar;
  @NonNull
  public final TextView tvTransname;
  @NonNull
  public final TextView tvCreatetime;
  @NonNull
  public final TextView tvOrderno;
  @NonNull
  public final TextView tvTransamountstr;
  /**
   * Each container here, such as llWeb, llbmb, llbmbcard and llcoupon, pairs with the text view
   * declared after it, so a screen can hide a whole row by hiding its container.
   */
  @NonNull
  public final LinearLayout llWeb;
  @NonNull
  public final TextView tvWeb;
  @NonNull
  public final LinearLayout llbmb;
  @NonNull
  public final TextView text1bmb;
  @NonNull
  public final LinearLayout llbmbcard;
  @NonNull
  public final TextView text1bmbcard;
  @NonNull
  public final LinearLayout llcoupon;
  @NonNull
  public final TextView text1coupon;

  public ActivityBilldetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionbar, TextView tvTransname, TextView tvCreatetime, TextView tvOrderno,
      TextView tvTransamountstr, LinearLayout llWeb, TextView tvWeb, LinearLayout llbmb,
      TextView text1bmb, LinearLayout llbmbcard, TextView text1bmbcard, LinearLayout llcoupon,
      TextView text1coupon) {
    // Hands the binding component, root view and local field count to ViewDataBinding before any
    // field is assigned, since Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.tvTransname = tvTransname;
    this.tvCreatetime = tvCreatetime;
    this.tvOrderno = tvOrderno;
    this.tvTransamountstr = tvTransamountstr;
    this.llWeb = llWeb;
    this.tvWeb = tvWeb;
    this.llbmb = llbmb;
    this.text1bmb = text1bmb;
    this.llbmbcard = llbmbcard;
    this.text1bmbcard = text1bmbcard;
    this.llcoupon = llcoupon;
    this.text1coupon = text1coupon;
  }
}
