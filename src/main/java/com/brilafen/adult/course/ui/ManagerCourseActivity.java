/*
 * Shows the learner's booked courses in a pull-to-refresh list and lets them cancel a lesson,
 * switch teacher or ask to drop a course. init builds the RecyclerView and starts an automatic
 * refresh, which asks ManagerCoursePresenter for the list. The presenter's replies arrive through
 * the IView callbacks, which edit multiCouseEntities in place and notify ManageCourseAdapter by
 * position. Row buttons open confirmation dialogs that pass the course and its row index to the
 * presenter. A Handler schedules a later redraw of each single-course row, and the
 * customer-service call runs callCs through PermissionAspect with the CALL_PHONE permission before
 * dialing.
 */
package com.brilafen.adult.course.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.course.adapter.ManageCourseAdapter;
import com.brilafen.adult.course.entity.CancelCourseEntity;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.entity.MultiCouseEntity;
import com.brilafen.adult.course.presenter.ManagerCoursePresenter;
import com.brilafen.adult.course.presenter.contact.ManagerCourseContact;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.view.dialog.AppointErrorDialog;
import com.brilafen.adult.view.dialog.DialogBtnClickListener;
import com.brilafen.adult.view.dialog.DoubleConfirmDialog;
import com.brilafen.adult.view.dialog.DropCourseDialog;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ManagerCourseActivity extends RxBaseActivity<ManagerCoursePresenter>
    implements ManagerCourseContact.IView {

  //callCs 的连接点信息，供权限切面使用
  private static JoinPoint.StaticPart callCsStaticPart;
  /**
   * Holds the NeedPermission annotation of callCs. It stays null until the first call looks it up
   * by reflection, and later calls reuse it.
   */
  private static Annotation callCsAnnotation;

  @BindView(R.id.ibtn_back)
  ImageButton ibtnBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;

  private int page = 0;
  private ManageCourseAdapter mAdapter;
  /**
   * Backing data for the rows. It is assigned once in initRecyclerView, and the callbacks below
   * change it in place and then notify mAdapter for the affected positions.
   */
  private List<MultiCouseEntity> multiCouseEntities;
  /**
   * Created in initRecyclerView, so showManagerList depends on init having run first.
   */
  private CancelCourseCountDownHandler mHandler;
  private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      // Rejects any index outside the current list, including -1, before it is used with get.
      if (position < 0 || position >= multiCouseEntities.size()) {//防止异常
        return;
      }
      switch (view.getId()) {
        case R.id.btn_cancel_course://取消
          showCancelDialog(multiCouseEntities.get(position).getCourseEntity(), position);
          break;
        case R.id.btn_change_teacher://更换老师
          showChangeTeacherDialog(multiCouseEntities.get(position).getCourseEntity(), position);
          break;

        case R.id.btn_drop_course://退课
          showDropCourseDialog();
          break;
      }
    }
  };

  static {
    // Builds the static join point for callCs once, when the class loads, so it exists before any
    // instance can call callCs.
    initJoinPoints();
  }

  /**
   * Describes the execution of callCs, a void method with no parameters, so PermissionAspect
   * receives a join point with that signature.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("ManagerCourseActivity.java", ManagerCourseActivity.class);
    callCsStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "callCs", "com.brilafen.adult.course.ui.ManagerCourseActivity", "", "", "",
            "void"), 344);
  }

  @Override
  protected void init() {
    // Only sets the title and builds the list here; data loading starts from the auto-refresh at
    // the end of initRecyclerView.
    tvTitle.setText(getString(R.string.course_list));
    initRecyclerView();
  }

  private void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    multiCouseEntities = new ArrayList<>();

    // Recreated on every call, and it holds this activity only through a weak reference.
    mHandler = new CancelCourseCountDownHandler(this);
    // Keeps an adapter that already exists; the listener and the RecyclerView binding below are
    // applied in either case.
    if (mAdapter == null) {
      mAdapter = new ManageCourseAdapter(multiCouseEntities);
    }
    mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    recyclerView.setAdapter(mAdapter);
    // Every pull, including the automatic one below, reloads the whole list. showManagerList or
    // showError then ends the refresh animation.
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getManageCourses();
      }

    });
    smartRefreshLayout.autoRefresh();
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_manage_course;
  }

  @Override
  public boolean isFullScreen() {
    return false;
  }

  @Override
  public void showManagerList(List<MultiCouseEntity> couseEntities) {
    // Replaces the contents rather than the list object, because mAdapter was built with this same
    // list.
    multiCouseEntities.clear();
    multiCouseEntities.addAll(couseEntities);
    mAdapter.notifyDataSetChanged();
    smartRefreshLayout.finishRefresh();
    if (couseEntities.size() == 0) {
      mAdapter.setEmptyView(getEmptyView());
    }
    // Clears the timers from the previous load first. Their arg1 indices refer to the old order
    // and would redraw the wrong rows.
    mHandler.removeMessages(CancelCourseCountDownHandler.REQUEST_HIDEN_CANCEL_BTN);
    for (MultiCouseEntity multiCouseEntity : couseEntities) {
      // Only single-course rows get a timer. The delay is start_time minus server_time minus 1800,
      // treated as seconds and turned into milliseconds. For example, start_time 10000 and
      // server_time 7000 give 1200 s, so the row is redrawn 1,200,000 ms later. A course starting
      // within 1800 s of server time gives zero or less and is not scheduled.
      if (multiCouseEntity.getItemType() == MultiCouseEntity.TYPE_SINGLE) {
        Message message = mHandler.obtainMessage();
        message.what = CancelCourseCountDownHandler.REQUEST_HIDEN_CANCEL_BTN;
        // arg1 carries the row index that handleMessage later passes to refreshAdapter.
        message.arg1 = couseEntities.indexOf(multiCouseEntity);
        long time = (multiCouseEntity.getCourseEntity().getStart_time() - multiCouseEntity
            .getCourseEntity().getServer_time() - 1800);
        time = time * 1000;
        if (time > 0) {
          mHandler.sendMessageDelayed(message, time);//再次刷新
        }
      }
    }
  }

  /**
   * Builds the placeholder the adapter shows for an empty list. It is inflated without a parent,
   * so layout params from its root element are not applied.
   */
  private View getEmptyView() {
    View emptyView = LayoutInflater.from(this)
        .inflate(R.layout.layout_empty, null, false);
    Button btnAppoinment = emptyView.findViewById(R.id.btn_appointment);
    return emptyView;
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public void showError(String msg) {
    ToastUtil.showToast(msg);
    // Also ends the refresh, so a failed load does not leave the spinner running.
    smartRefreshLayout.finishRefresh();
  }

  @Override
  public void cancelCourseSuccess(CancelCourseEntity courseEntity, int position) {
    // Removes the row only if the returned record's id equals the stu_schedule_id of the course
    // now at that position. If the row no longer matches or the reply is null, the list is left
    // alone and a server-error toast is shown.
    if (position >= multiCouseEntities.size()) {
      return;
    }
    boolean isSucc = true;
    CourseEntity subed = multiCouseEntities.get(position).getCourseEntity();
    if (courseEntity != null && courseEntity.getId() == subed.getStu_schedule_id()) {
      multiCouseEntities.remove(position);
      mAdapter.notifyItemRemoved(position);
      // Rows after the removed one have shifted up by one, so their bound positions are refreshed;
      // nothing follows a removed last row. For example, removing position 2 of 5 leaves 4 rows
      // and refreshes positions 2 and 3.
      if (position != multiCouseEntities.size()) {//设置当前位置以后的进行notify
        mAdapter.notifyItemRangeChanged(position, multiCouseEntities.size() - position);
      }
      // Announces the confirmed removal on FDEventBus for other listeners.
      FDEventBus.postEvent("fd_Cancel_course_success");
    } else {
      isSucc = false;
    }
    if (!isSucc) {
      ToastUtil.showToast(getString(R.string.server_exception));
    }
  }

  @Override
  public void cancelCourseError(String msg) {
    ToastUtil.showToast(msg);
  }

  @Override
  public void changeTeacherSuccess(CourseEntity courseEntity, int position) {
    // A reply without teacher data counts as a server error and leaves the row as it was.
    // Otherwise the row at the index captured when the dialog opened is replaced by a new wrapper
    // around the returned course.
    if (courseEntity == null || courseEntity.getTeacher_data() == null) {
      ToastUtil.showToast(getString(R.string.server_exception));
      return;
    }
    MultiCouseEntity entity = new MultiCouseEntity(courseEntity);
    multiCouseEntities.set(position, entity);
    mAdapter.notifyItemChanged(position);
  }

  @Override
  public void changeTeacherError(String msg) {
    // The failure appears in a single-button dialog showing the server's message, not in a toast.
    new AppointErrorDialog.SingleBtnDialogBuilder()
        .setContext(this)
        .setTitle(getString(R.string.change_teacher_error))
        .setTipDesc(msg)
        .setPositive(getString(R.string.commit))
        .build()
        .show();
  }

  @OnClick(R.id.ibtn_back)
  public void onViewClicked() {
    finish();
  }

  private void showDropCourseDialog() {
    // Puts the customer phone from GlobalSetting into the tip; the positive button dials that same
    // number through callCs.
    String tipMain = getString(R.string.unit_customer_tips, GlobalSetting.getCustomerPhone());
    new DropCourseDialog(this, tipMain,
        new DialogBtnClickListener() {
          @Override
          public void onNavigate(View v) {

          }

          @Override
          public void onPositive(View v) {
            callCs();
          }
        }).show();
  }

  private void showCancelDialog(CourseEntity courseEntity, int position) {
    // The course and its row index are captured when the dialog is built and go to the presenter
    // only if the user confirms.
    DialogBtnClickListener clickListener = new DialogBtnClickListener() {
      @Override
      public void onPositive(View v) {
        mPresenter.cancelCourse(courseEntity, position);
      }

      @Override
      public void onNavigate(View v) {

      }
    };
    new DoubleConfirmDialog.DConfirmBuilder()
        .setTitle(getString(R.string.cancel_course))
        .setTipMain(getString(R.string.cancel_course_tip_title))
        .setTipDesc(getString(R.string.cancel_course_tip_desc))
        .setPositive(getString(R.string.cancel_confirm))
        .setNavigate(getString(R.string.cancel_drop))
        .setmClickListener(clickListener)
        .setContext(this)
        .build()
        .show();
  }

  private void showChangeTeacherDialog(CourseEntity courseEntity, int position) {
    DialogBtnClickListener clickListener = new DialogBtnClickListener() {
      @Override
      public void onPositive(View v) {
        mPresenter.changeTeacher(courseEntity, position);
      }

      @Override
      public void onNavigate(View v) {

      }
    };
    new DoubleConfirmDialog.DConfirmBuilder()
        .setTitle(getString(R.string.change_teacher))
        .setTipMain(getString(R.string.change_teacher_desc))
        .setTipDesc("")//  默认不显示
        .setPositive(getString(R.string.change_teacher))
        .setNavigate(getString(R.string.cancle))
        .setmClickListener(clickListener)
        .setContext(this)
        .build()
        .show();
  }

  //拨打客服电话，实际执行体，由权限切面放行后调用
  static final void callCsBody(ManagerCourseActivity activity, JoinPoint joinPoint) {
    Intent intent = new Intent();
    // ACTION_CALL places the call directly instead of opening the dialer, which is why callCs
    // demands CALL_PHONE.
    intent.setAction(Intent.ACTION_CALL);
    intent.setData(Uri.parse("tel:" + GlobalSetting.getCustomerPhone()));
    activity.startActivity(intent);
  }

  /**
   * Builds a runtime join point for this call and runs PermissionAspect's around advice with the
   * method's NeedPermission annotation. The state array of this activity and the join point goes
   * into CallCsClosure to form the ProceedingJoinPoint that the advice receives. Any Throwable is
   * rethrown unchanged through sneakyThrow.
   */
  @NeedPermission(value = android.Manifest.permission.CALL_PHONE, requestCode = 100)
  public void callCs() {
    try {
      JoinPoint joinPoint = Factory.makeJP(callCsStaticPart, this, this);
      PermissionAspect aspect = PermissionAspect.aspectOf();
      Object[] state = {this, joinPoint};
      ProceedingJoinPoint proceedingJoinPoint = new CallCsClosure(state).linkClosureAndJoinPoint(69648);
      Annotation annotation = callCsAnnotation;
      if (annotation == null) {
        annotation = ManagerCourseActivity.class.getDeclaredMethod("callCs").getAnnotation(NeedPermission.class);
        callCsAnnotation = annotation;
      }
      aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @PermissionCanceled
  public void cancelPermission() {
  }

  @PermissionDenied
  public void denyPermission(DenyBean bean) {
    Toast.makeText(ManagerCourseActivity.this, "您禁止了拨打电话功能！",
        Toast.LENGTH_LONG).show();
  }

  /**
   * Rethrows any Throwable, checked or not, without declaring it. The cast to T is unchecked and
   * erased, so the original object is thrown as it is. The RuntimeException return type only lets
   * callers write throw sneakyThrow(...); the method never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the activity only weakly, so a delayed message still pending does not keep it reachable.
   * If the activity has been collected, the message is dropped.
   */
  public static class CancelCourseCountDownHandler extends Handler {

    public static final int REQUEST_HIDEN_CANCEL_BTN = 0x134;
    private WeakReference<ManagerCourseActivity> weakAct;

    public CancelCourseCountDownHandler(ManagerCourseActivity activity) {
      weakAct = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      ManagerCourseActivity activity = weakAct.get();
      if (activity == null) {
        return;
      }
      switch (msg.what) {
        case REQUEST_HIDEN_CANCEL_BTN:
          activity.refreshAdapter(msg.arg1);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Redraws one row when its timer fires. The range check skips indices the list no longer has
   * after removals or a reload.
   */
  private void refreshAdapter(int pos) {
    if (pos < multiCouseEntities.size() && pos >= 0 && mAdapter != null) {
      mAdapter.notifyItemChanged(pos);
    }
  }
}
