/*
 * Popup that shows a price and two payment rows; a tap on a row records it in payType, and the pay
 * button reports payType to an OnPayTypeSelectListener. Row and close clicks share one
 * View.OnClickListener, while the pay button goes through an Rx stream throttled to one event per
 * second. The popup is focusable and dismisses on an outside touch.
 */
package com.brilafen.adult.transaction.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilafen.adult.R;
import com.brilafen.mvp.rx.RxOneClick;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PayPopupWindow extends PopupWindow {

	private LinearLayout llWxPay;
	private TextView tvWxPay;
	private ImageView ivWxSelected;
	private LinearLayout llZfbPay;
	private TextView tvZfbPay;
	private ImageView ivZfbSelected;
	private Button btnToPay;
	private ImageView ibtnClose;
	private TextView tvPrice;

	public final static int TYPE_WX_PAY = 1;
	public final static int TYPE_ZFB_PAY = 2;

	private int payType = TYPE_WX_PAY;

	private Context mContext;
	private OnPayTypeSelectListener mListener;

	public PayPopupWindow(Context context, String price, OnPayTypeSelectListener listener) {
		// The AttributeSet is passed as null and is never read by the other constructor.
		this(context, null,price,listener);
	}

	public PayPopupWindow(Context context, AttributeSet attrs, String price, OnPayTypeSelectListener listener) {
		// The true argument makes the popup focusable; it spans the full width and wraps its
		// content height.
		super(LayoutInflater.from(context).inflate(R.layout.popwindow_pay, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mContext = context;
		mListener = listener;
		initView(price);
		// Setting a background drawable together with setOutsideTouchable lets an outside touch
		// dismiss the popup.
		setBackgroundDrawable(new ColorDrawable());
		setOutsideTouchable(true);
		setAnimationStyle(R.style.pay_pop_anim);
	}

	private void initView(String price) {
		ibtnClose = getContentView().findViewById(R.id.ibtn_close);
		// mClickListener is already set here because field initialisers run before the constructor
		// body calls initView.
		ibtnClose.setOnClickListener(mClickListener);
		tvPrice = getContentView().findViewById(R.id.tv_price);
		llWxPay = getContentView().findViewById(R.id.ll_wx_pay);
		llWxPay.setOnClickListener(mClickListener);
		tvWxPay = getContentView().findViewById(R.id.tv_wx_pay);
		llZfbPay = getContentView().findViewById(R.id.ll_zfb_pay);
		llZfbPay.setOnClickListener(mClickListener);
		tvZfbPay = getContentView().findViewById(R.id.tv_zfb_pay);
		btnToPay = getContentView().findViewById(R.id.btn_to_pay);
		// throttleFirst passes the first click and drops later ones for one second. For example,
		// taps at 0 ms and 400 ms give one selectPayType call, and a tap at 1200 ms gives another.
		Observable
				.create(new RxOneClick(btnToPay))
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(new Consumer<View>() {
					@Override
					public void accept(View view) throws Exception {
						if (null != mListener) {
							mListener.selectPayType(payType);
						}
					}
				});
		ivWxSelected = getContentView().findViewById(R.id.iv_wx_selected);
		ivZfbSelected = getContentView().findViewById(R.id.iv_zfb_selected);
		// String.valueOf turns a null price into the text null rather than throwing.
		tvPrice.setText(mContext.getResources().getString(R.string.unit_monetary,String.valueOf(price)));
	}

	private View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.ibtn_close:
					dismiss();
					break;
				case R.id.ll_wx_pay:
					tvWxPay.setTextColor(mContext.getResources().getColor(R.color.tab_checked_color));
					// Unlike PayActivity, selection is shown by toggling the visibility of the
					// check icons rather than swapping their images.
					ivWxSelected.setVisibility(View.VISIBLE);
					tvZfbPay.setTextColor(mContext.getResources().getColor(R.color.primaryBlack));
					ivZfbSelected.setVisibility(View.GONE);
					payType = TYPE_WX_PAY;
					break;
				case R.id.ll_zfb_pay:
					tvWxPay.setTextColor(mContext.getResources().getColor(R.color.primaryBlack));
					ivWxSelected.setVisibility(View.GONE);
					tvZfbPay.setTextColor(mContext.getResources().getColor(R.color.tab_checked_color));
					ivZfbSelected.setVisibility(View.VISIBLE);
					payType = TYPE_ZFB_PAY;
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Receives TYPE_WX_PAY or TYPE_ZFB_PAY, whichever row was last chosen or the Wx default.
	 */
	public interface OnPayTypeSelectListener {
		/**
		 * 选择支付类型接口
		 */
		void selectPayType(int type);
	}
}
