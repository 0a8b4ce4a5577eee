/*
 * Fills PayActivity's annotated view fields from a root view and routes clicks on four of those
 * views to onViewClicked, then undoes both in unbind. The one-argument constructor uses the
 * activity window's decor view as the root. Required lookups throw on a missing or wrongly typed
 * view rather than leaving a field null. Clickable views are also kept in this object's own
 * fields, because unbind nulls the activity's fields before it removes the listeners.
 */
package com.brilafen.adult.transaction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;

public class PayActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, so a second unbind call finds null and throws.
	 */
	private PayActivity target;

	/**
	 * Saved references to the clickable views, used only by unbind to detach their listeners.
	 */
	private View ibtnBackView;
	private View llWxPayView;
	private View llZfbPayView;
	private View btnToPayView;

	@UiThread
	public PayActivity_ViewBinding(PayActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PayActivity_ViewBinding(final PayActivity target, View source) {
		this.target = target;

		View view;
		// The description string goes into the error message when the id is missing; castView uses
		// its own string when the type does not match.
		view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
		target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
		ibtnBackView = view;
		// DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the
		// clicked view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// Display-only views are looked up and cast in one step and get no listener.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
		target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
		target.tvWxPay = Utils.findRequiredViewAsType(source, R.id.tv_wx_pay, "field 'tvWxPay'", TextView.class);
		target.ivWxSelected = Utils.findRequiredViewAsType(source, R.id.iv_wx_selected, "field 'ivWxSelected'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'onViewClicked'");
		target.llWxPay = Utils.castView(view, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
		llWxPayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.tvZfbPay = Utils.findRequiredViewAsType(source, R.id.tv_zfb_pay, "field 'tvZfbPay'", TextView.class);
		target.ivZfbSelected = Utils.findRequiredViewAsType(source, R.id.iv_zfb_selected, "field 'ivZfbSelected'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ll_zfb_pay, "field 'llZfbPay' and method 'onViewClicked'");
		target.llZfbPay = Utils.castView(view, R.id.ll_zfb_pay, "field 'llZfbPay'", LinearLayout.class);
		llZfbPayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClicked'");
		target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", Button.class);
		btnToPayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PayActivity target = this.target;
		// Clearing target first means any later unbind fails fast instead of nulling fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ibtnBack = null;
		target.tvTitle = null;
		target.tvGoodsDesc = null;
		target.tvGoodsPrice = null;
		target.tvWxPay = null;
		target.ivWxSelected = null;
		target.llWxPay = null;
		target.tvZfbPay = null;
		target.ivZfbSelected = null;
		target.llZfbPay = null;
		target.btnToPay = null;

		// The saved view references are used here because the target's fields were already nulled
		// above.
		ibtnBackView.setOnClickListener(null);
		ibtnBackView = null;
		llWxPayView.setOnClickListener(null);
		llWxPayView = null;
		llZfbPayView.setOnClickListener(null);
		llZfbPayView = null;
		btnToPayView.setOnClickListener(null);
		btnToPayView = null;
	}
}
