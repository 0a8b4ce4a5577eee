/*
 * Shows a purchase screen for the package passed in the launching Intent, lets the user choose one
 * of two payment types and drives the payment through PayPresenter. Tapping pay calls
 * requestPermission, whose body runs through PermissionAspect's around advice and then asks the
 * presenter for payment info of the chosen type. The success callbacks store payment_id and hand
 * the returned params to the matching pay flow. When the Ali flow reports back, or an event bus
 * message reports the Wx result, getPayOrderStatus queries the order status with that id and
 * getPayInfoStatus acts on it.
 */
package com.brilafen.adult.transaction.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.R;
import com.brilafen.adult.transaction.entity.PackageEntity;
import com.brilafen.adult.transaction.entity.ParamsEntity;
import com.brilafen.adult.transaction.entity.PayResult;
import com.brilafen.adult.transaction.entity.PayResultEntity;
import com.brilafen.adult.transaction.entity.PayStatusEntity;
import com.brilafen.adult.transaction.entity.ZfbPayResultEntity;
import com.brilafen.adult.transaction.presenter.PayPresenter;
import com.brilafen.adult.transaction.presenter.contact.PayContact;
import com.brilafen.adult.util.eventbus.CommunicateEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.wxapi.WxPayUtils;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;

public class PayActivity extends RxBaseActivity<PayPresenter> implements PayContact.IView {
	/**
	 * Caches the NeedPermission annotation of requestPermission after its first reflective lookup,
	 * so later calls skip the reflection.
	 */
	private static Annotation ajc$anno$0;
	/**
	 * Static description of the execution of requestPermission, built once in ajc$preClinit and
	 * passed to Factory.makeJP on every call.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;

	static {
		// Runs at class initialisation, so ajc$tjp_0 is set before requestPermission can first
		// build a join point.
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("PayActivity.java", PayActivity.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "requestPermission", "com.brilafen.adult.transaction.ui.PayActivity", "", "", "", "void"), 135);
	}

	/**
	 * Values kept in payType and sent to the presenter; PayPopupWindow declares the same pair.
	 */
	public final static int TYPE_WX_PAY = 1;
	public final static int TYPE_ZFB_PAY = 2;

	@BindView(R.id.ibtn_back)
	ImageButton ibtnBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_goods_desc)
	TextView tvGoodsDesc;
	@BindView(R.id.tv_goods_price)
	TextView tvGoodsPrice;
	@BindView(R.id.tv_wx_pay)
	TextView tvWxPay;
	@BindView(R.id.iv_wx_selected)
	ImageView ivWxSelected;
	@BindView(R.id.ll_wx_pay)
	LinearLayout llWxPay;
	@BindView(R.id.tv_zfb_pay)
	TextView tvZfbPay;
	@BindView(R.id.iv_zfb_selected)
	ImageView ivZfbSelected;
	@BindView(R.id.ll_zfb_pay)
	LinearLayout llZfbPay;
	@BindView(R.id.btn_to_pay)
	Button btnToPay;

	private PackageEntity packageEntity;
	/**
	 * Because of this default, pressing pay without touching either row starts the Wx flow.
	 */
	private int payType = TYPE_WX_PAY;
	/**
	 * Set by the two pay info success callbacks and read by getPayOrderStatus; it stays 0 until
	 * one of them succeeds.
	 */
	private int payment_id;

	public static final String REQUEST_TYPE = "request_buy_goods_type";
	/**
	 * Intent extra key under which callers put the Parcelable PackageEntity that init reads.
	 */
	public static final String REQUEST_BUY_GOODS_INFO = "request_buy_goods_info";

	@Override
	protected int getContentViewId() {
		return R.layout.activity_pay_page;
	}

	/**
	 * Runs on the main thread between the register call in init and the unRegister call in
	 * onDestroy. Each of the three Wx result actions, cancel included, only triggers a status
	 * query, so the server status decides what is shown.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(CommunicateEntity communicateEntity) {
		String action = communicateEntity.getAction();
		if (action.equals("fd_wx_pay_course_success") || action.equals("fd_wx_pay_course_fail") || action.equals("fd_wx_pay_course_cancle")) {
			getPayOrderStatus();
		}
	}

	@Override
	protected void init() {
		FDEventBus.register(this);
		tvTitle.setText("支付方式");
		packageEntity = getIntent().getParcelableExtra(REQUEST_BUY_GOODS_INFO);
		// With no package there is nothing to price, and the pay path dereferences packageEntity,
		// so the screen closes at once.
		if (null == packageEntity) {
			finish();
			return;
		}
		// The format resource receives the package type and its class hours as a string.
		tvGoodsDesc.setText(getString(R.string.unit_pay_type_class_hours, packageEntity.getType(), String.valueOf(packageEntity.getClass_hours())));
		tvGoodsPrice.setText(String.valueOf(packageEntity.getAmount()));
	}

	@OnClick({R.id.ibtn_back, R.id.ll_wx_pay, R.id.ll_zfb_pay, R.id.btn_to_pay})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ibtn_back:
				finish();
				break;
			case R.id.ll_wx_pay:
				// Each row click recolours both rows and swaps both check icons so only one
				// appears selected, then records the choice in payType.
				tvWxPay.setTextColor(getResources().getColor(R.color.tab_checked_color));
				tvZfbPay.setTextColor(getResources().getColor(R.color.primaryBlack));
				ivWxSelected.setImageResource(R.mipmap.ic_correct_checked);
				ivZfbSelected.setImageResource(R.mipmap.ic_correct_unchecked);
				payType = TYPE_WX_PAY;
				break;
			case R.id.ll_zfb_pay:
				tvWxPay.setTextColor(getResources().getColor(R.color.primaryBlack));
				tvZfbPay.setTextColor(getResources().getColor(R.color.tab_checked_color));
				ivWxSelected.setImageResource(R.mipmap.ic_correct_unchecked);
				ivZfbSelected.setImageResource(R.mipmap.ic_correct_checked);
				payType = TYPE_ZFB_PAY;
				break;
			case R.id.btn_to_pay:
				// The payment request starts only if the permission aspect lets the call proceed.
				requestPermission();
				break;
			default:
				break;
		}
	}

	/**
	 * Body of requestPermission, reached through the closure when the aspect proceeds; a payType
	 * other than the two constants sends no request.
	 */
	static final void requestPermission_aroundBody0(PayActivity activity, JoinPoint joinPoint) {
		if (activity.payType == TYPE_WX_PAY) {
			activity.mPresenter.getWxPayInfoIPresenter(activity.payType, activity.packageEntity.getId());
		} else if (activity.payType == TYPE_ZFB_PAY) {
			activity.mPresenter.getZFBPayInfoIPresenter(activity.payType, activity.packageEntity.getId());
		}
	}

	@NeedPermission(requestCode = 101,
			value = {Manifest.permission.INTERNET,
					Manifest.permission.MODIFY_AUDIO_SETTINGS,
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_PHONE_STATE}
	)
	public void requestPermission() {
		try {
			// Wraps this activity and the join point in a closure so the aspect can later run
			// requestPermission_aroundBody0.
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
			PermissionAspect aspect = PermissionAspect.aspectOf();
			Object[] closureState = {this, joinPoint};
			ProceedingJoinPoint proceedingJoinPoint =
					new PayActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
			Annotation annotation = ajc$anno$0;
			if (annotation == null) {
				annotation = PayActivity.class.getDeclaredMethod("requestPermission").getAnnotation(NeedPermission.class);
				ajc$anno$0 = annotation;
			}
			// The aspect receives the closure and the annotation; the request body runs only if it
			// calls proceed on the closure.
			aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
		} catch (Throwable thrown) {
			// Rethrows any Throwable unchanged, checked ones included, through the generic cast in
			// sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void onAliPaySuccess(PayResult payResult) {
		// 支付状态
		getPayOrderStatus();
	}

	@Override
	public void onError(String errorMsg) {
		ToastUtil.showToast(errorMsg);
	}

	@Override
	public void getZFBPayInfoSuccess(ZfbPayResultEntity zfbPayResultEntity) {
		// A null result is ignored silently and payment_id keeps its earlier value.
		if (zfbPayResultEntity != null) {
			payment_id = zfbPayResultEntity.getId();
			// payment_id is stored first because onAliPaySuccess queries the status with it.
			mPresenter.requestAliPayIPresenter(zfbPayResultEntity.getParams(), this);
		}
	}

	@Override
	public void getWXPayInfoSuccess(PayResultEntity payResultEntity) {
		if (payResultEntity != null) {
			payment_id = payResultEntity.getId();
			// The Wx outcome arrives later as an event bus message, which onMessageEvent turns
			// into a status query.
			toWXPayNotSign(payResultEntity.getParams());
		}
	}

	/**
	 * 状态 0、1、3 跳转购买结果页，4 支付失败，5 支付超时
	 */
	@Override
	public void getPayInfoStatus(PayStatusEntity payStatusEntity) {
		if (payStatusEntity != null) {
			// Example: status 1 opens BuyStatusActivity with extra fd_cousre_pay_status set to 1.
			// Status 4 or 5 only shows a toast, and any other value does nothing.
			if (payStatusEntity.getStatus() == 0 ||
					payStatusEntity.getStatus() == 1 ||
					payStatusEntity.getStatus() == 3) {
				Intent intent = new Intent(PayActivity.this, BuyStatusActivity.class);
				intent.putExtra("fd_cousre_pay_status", payStatusEntity.getStatus());
				startActivity(intent);
			} else if (payStatusEntity.getStatus() == 4) {
				ToastUtil.showToast("支付失败");
			} else if (payStatusEntity.getStatus() == 5) {
				ToastUtil.showToast("支付超时");
			}
		}
	}

	/**
	 * 获取订单状态
	 */
	private void getPayOrderStatus() {
		// Sends whichever payment_id the last pay info success stored.
		mPresenter.getPayInfoStatusIPresenter(payment_id);
	}

	private void toWXPayNotSign(ParamsEntity params) {
		// With null params no payment starts and nothing is shown to the user.
		if (params != null) {
			new WxPayUtils.WXPayBuilder()
					.setAppId(params.getAppid())
					.setPrepayId(params.getPrepayid())
					.setPartnerId(params.getPartnerid())
					.setPackageValue(params.getPackageX())
					.setNonceStr(params.getNoncestr())
					.setTimeStamp(params.getTimestamp())
					.setSign(params.getSign())
					.build()
					.toWXPayNotSign(PayActivity.this);
		}
	}

	@Override
	public Context getContext() {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in init, so the bus stops delivering events to this
		// destroyed activity.
		FDEventBus.unRegister(this);
	}

	@Override
	public boolean isFullScreen() {
		return false;
	}

	/**
	 * T is inferred as an unchecked type at the call site, so checked exceptions pass without a
	 * throws clause; the method never returns normally.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
