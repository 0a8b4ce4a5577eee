/*
 * Course summary screen whose only active behaviour is the call-service button. A click reaches
 * callCs, which passes a join point, a closure and the method's NeedPermission annotation to
 * PermissionAspect.AroundJoinPoint. callCs_aroundBody0 holds the real work, asking the presenter
 * for the customer-service number. The presenter answers through showCustomerPhone, which starts
 * an ACTION_CALL intent to that number. The static block prepares ajc$tjp_0 before any callCs can
 * run.
 */
package com.brilafen.adult.course.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.SummaryEntity;
import com.brilafen.adult.course.presenter.SummaryPresenter;
import com.brilafen.adult.course.presenter.contact.SummaryContact;
import com.brilafen.adult.main.entity.CustomerPhoneEntity;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.ToastUtil;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;

import java.util.List;
import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;

public class SummaryFragment extends RxBaseFragment<SummaryPresenter> implements SummaryContact.IView{
    /**
     * Filled on the first callCs by a reflective lookup and reused on every later call.
     */
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs when the class initialises, so ajc$tjp_0 is set before callCs can build a join
        // point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Describes callCs as a method execution: public modifier flag "1", declaring class, no
        // parameters, no exceptions and a void return.
        Factory factory = new Factory("SummaryFragment.java", SummaryFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "callCs", "com.brilafen.adult.course.ui.SummaryFragment", "", "", "", "void"), 76);
    }

    @BindView(R.id.btn_call_service)
    Button btnCallService;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_summary_adult;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void init() {
    }

    @Override
    public void showSummary(List<SummaryEntity> SummaryEntitys) {
    }

    @Override
    public void showCustomerPhone(CustomerPhoneEntity customerPhoneEntity) {

        // With no entity or no phone number, no call is started.
        if (customerPhoneEntity == null || customerPhoneEntity.getPhone() == null){
            return;
        }

        // ACTION_CALL dials immediately rather than opening the dialer, which is why the path here
        // runs through the CALL_PHONE-annotated callCs.
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // For example, a phone value of 12345 becomes the URI tel:12345.
        intent.setData(Uri.parse("tel:" + customerPhoneEntity.getPhone()));//电话号码
        startActivity(intent);//开始拨号
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @OnClick(R.id.btn_call_service)
    public void onViewClicked() {
        callCs();
    }

    /**
     * Static body that receives the fragment explicitly and issues the presenter request for the
     * service number.
     */
    static final void callCs_aroundBody0(SummaryFragment fragment, JoinPoint joinPoint) {
        fragment.mPresenter.getCustomerService();
    }

    // Woven by the permission aspect: runs only once CALL_PHONE is granted
    @NeedPermission(value = {Manifest.permission.CALL_PHONE}, requestCode = 100)
    public void callCs() {
        try {
            // The fragment is both the this and target object of the join point, which carries no
            // arguments.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] closureState = {this, joinPoint};
            // The closure carries the fragment and join point; linking it yields the
            // ProceedingJoinPoint the aspect uses to continue into the body.
            ProceedingJoinPoint proceedingJoinPoint =
                    new SummaryFragment$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                // getDeclaredMethod("callCs") finds the no-argument method, and its NeedPermission
                // annotation supplies the permission list and request code to the aspect.
                annotation = SummaryFragment.class.getDeclaredMethod("callCs").getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
