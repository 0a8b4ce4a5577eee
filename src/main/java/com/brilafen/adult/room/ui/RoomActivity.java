/*
 * Runs a student's live video class: it reads the course and live parameters from the launching
 * intent, previews the local camera, and joins the channel once the first-tips dialog is
 * confirmed. Remote-user callbacks from the presenter put the teacher's stream in a large frame
 * and list other students in a muted horizontal strip. Signal messages can mute or unmute this
 * device, mute other students, or force a logout. Leaving always goes through the presenter's HTTP
 * leave first; only its success callback leaves the channel and finishes the screen. A handler
 * repeats the device volume to the teacher, and a timer auto-hides the control bars.
 */
package com.brilafen.adult.room.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.room.StudentAdapter;
import com.brilafen.adult.room.VolumeChangeObserver;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.adult.room.entity.SignalEntity;
import com.brilafen.adult.room.entity.StudentEntity;
import com.brilafen.adult.room.model.AgoraSignal;
import com.brilafen.adult.room.presenter.RoomPresenter;
import com.brilafen.adult.room.presenter.contact.RoomContact;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.view.choice.ChoiceEntity;
import com.brilafen.adult.view.dialog.DialogBtnClickListener;
import com.brilafen.adult.view.dialog.DoubleConfirmDialog;
import com.brilafen.adult.view.dialog.FeedBackDialog;
import com.brilafen.adult.view.dialog.FeedBackResultDialog;
import com.brilafen.adult.view.dialog.FirstTipsDialog;
import com.brilafen.adult.view.dialog.LoadingDialog;
import com.brilafen.adult.view.dialog.NetInvalidDialog;
import com.brilafen.mvp.LogConfig;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.mvp.utils.ToastUtil;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * des: 学员的连麦课堂
 * des：UI
 */
public class RoomActivity extends RxBaseActivity<RoomPresenter>
    implements RoomContact.IView, VolumeChangeObserver.VolumeChangeListener,CustomAdapt{
  private static final String TAG = RoomActivity.class.getSimpleName();

  public static final String LIVE_PARAMS = "room_live_params";
  public static final String COURSE_PARAMS = "room_course_params";
  @BindView(R.id.tv_name)
  Button tvName;
  @BindView(R.id.fl_teacher)
  FrameLayout flTeacher;
  @BindView(R.id.fl_self)
  FrameLayout flSelf;
  @BindView(R.id.video_container)
  FrameLayout videoContainer;
  @BindView(R.id.ibtn_close)
  Button ibtnClose;
  @BindView(R.id.btn_feedback)
  Button btnFeedback;
  @BindView(R.id.ll_controll_content)
  LinearLayout llControllContent;
  @BindView(R.id.rclv_students)
  RecyclerView rclvStudents;
  @BindView(R.id.btn_sep_screen)
  Button btnSepScreen;
  /**
   * Wraps studentEntityList itself, so code that edits the list must call notifyDataSetChanged
   * afterwards for the strip to update.
   */
  private StudentAdapter mStudentAdapter;
  private List<StudentEntity> studentEntityList = new ArrayList<>();

  /**
   * True when teacher and self share the screen side by side; onUserJoined reads it so a teacher
   * who joins late gets the current layout.
   */
  private boolean isHarf = false;

  private LiveEntity liveEntity;
  private CourseEntity courseEntity;
  private SurfaceView mLocalView;

  private SurfaceView teacherView;
  private int[] screenWH;

  private NetInvalidDialog netInvalidDialog;
  private LoadingDialog loadingDialog;
  private VolumeChangeObserver mVolumeChangeObserver;
  private Handler mHandler = new CountDownHandler(this);
  private FirstTipsDialog firstTipsDialog;


  @Override
  protected int getContentViewId() {
    return R.layout.activity_student_room;
  }



  @Override
  protected void init() {
    initBasic();
    initStudentRecyclerView();

    courseEntity = (CourseEntity) getIntent().getParcelableExtra(COURSE_PARAMS);
    if (courseEntity == null) {
      finish();
      return;
    }
    liveEntity = getIntent().getParcelableExtra(LIVE_PARAMS);
    if (liveEntity == null) {
      return;
    }
    // Class type 1 has no feedback button.
    if (courseEntity.getClass_type() == 1) {
      btnFeedback.setVisibility(View.GONE);
    }
    final int uid = mPresenter.getUserId();

    mPresenter.init(getApplicationContext(), liveEntity, courseEntity);
    mLocalView = RtcEngine.CreateRendererView(this);
    // Puts the small self-preview surface above the teacher's surface so it is not hidden when the
    // two frames overlap.
    mLocalView.setZOrderOnTop(true);
    mLocalView.setZOrderMediaOverlay(true);
    firstTipsDialog.setLocalView(mLocalView);
    mPresenter.getRtcEngine().setupLocalVideo(new VideoCanvas(mLocalView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    mPresenter.getmWorkerThread().preview(true, mLocalView, uid);
  }

  /**
   * Lays out the student strip horizontally, backed by studentEntityList.
   */
  private void initStudentRecyclerView() {

    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rclvStudents.setLayoutManager(manager);
    studentEntityList.clear();
    mStudentAdapter = new StudentAdapter(R.layout.item_video_student, studentEntityList);
    rclvStudents.setAdapter(mStudentAdapter);
  }

  /**
   * Builds the layout and dialogs in a fixed order: screen size first, because teacherFullScreen
   * sizes the frames from screenWH. The control bar starts visible, which also starts its
   * five-second auto-hide.
   */
  private void initBasic() {
    screenWH = SystemUtil.getRealScreenWH(this);
    loadingDialog = new LoadingDialog(this);
    teacherFullScreen();
    tvName.setText(GlobalSetting.getUserInfo().getName());
    controllBarStatus = true;
    showControllBar(controllBarStatus);
    mVolumeChangeObserver = new VolumeChangeObserver(this);
    mVolumeChangeObserver.setmVolumeChangeListener(this);

    firstTipsDialog = new FirstTipsDialog(this);

    firstTipsDialog.show();
    firstTipsDialog.setOnBtnClickListener(new DialogBtnClickListener() {
      // The local view is only attached, and the channel only joined, after the student confirms
      // the tips dialog.
      @Override
      public void onPositive(View view) {
        flSelf.addView(mLocalView);
        mPresenter.joinChannel(liveEntity.getLive_token(), liveEntity.getChannel_name(), "", mPresenter.getUserId());
      }

      @Override
      public void onNavigate(View view) {

      }
    });

  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
  }

  @Override
  public void onVolumeChanged(int volumeLevel) {
    String volume = mPresenter.getVolume(volumeLevel);
    TeacherEntity teacherEntity = courseEntity.getTeacher_data();
    mPresenter.sendInstantMsg(String.valueOf(teacherEntity.getUid()), teacherEntity.getUid(), String.valueOf(volume), null);
  }

  @Override
  public void onJoinSuccess(String channel, final int uid, int elapsed) {
    Log.e("LOGIN_SUCCESS", channel + uid + elapsed);
  }

  @Override
  protected void onDestroy() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
    if (mHandler != null) {
      mHandler.removeCallbacks(controllBarDismssRunnable);
    }
    super.onDestroy();
  }

  @Override
  public void onUserJoined(final int uid, int elapsed) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (uid == courseEntity.getTeacher_data().getUid()) {
          teacherView = RtcEngine.CreateRendererView(RoomActivity.this);
          mPresenter.getRtcEngine().setupRemoteVideo(new VideoCanvas(teacherView, VideoCanvas.RENDER_MODE_FIT, uid));
          flTeacher.addView(teacherView);
          if (isHarf) {
            studentHalfScreen();
          } else {
            teacherFullScreen();
          }

          sendVolume();
        } else {
          // uids above this bound are not shown as students
          if (uid > 900000000) {
            return;
          }
          studentEntityList.add(new StudentEntity(uid));
          mStudentAdapter.notifyDataSetChanged();
          mPresenter.getRtcEngine().muteRemoteVideoStream(uid, true);
          mPresenter.getRtcEngine().muteRemoteAudioStream(uid,true);
        }
      }
    });

  }

  /**
   * Sends the volume as a percent of the maximum, e.g. current 7 of max 15 gives 7*100/15 = 46. It
   * then queues a request three seconds later. CountDownHandler answers each request while
   * countDownTimes is above zero, so the first call leads to 6 sends in all. The counter is never
   * reset, so a later call sends only once.
   */
  private void sendVolume() {
    int currentVolume = mVolumeChangeObserver.getCurrentVolume() * 100 / mVolumeChangeObserver.getMaxVolumne();
    TeacherEntity teacherEntity = courseEntity.getTeacher_data();
    String volume = mPresenter.getVolume(currentVolume);
    mPresenter.sendInstantMsg(String.valueOf(teacherEntity.getUid()), teacherEntity.getUid(), volume, null);
    Message message = new Message();
    message.what = CountDownHandler.COUNT_DOWN_REQUEST;
    mHandler.sendMessageDelayed(message, 3000);
  }

  @Override
  public void onUserOffline(final int uid, int reason) {

    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (uid>900000000){
          return;
        }
        if (uid == courseEntity.getTeacher_data().getUid()) {
          flTeacher.removeView(teacherView);
          teacherView = null;
        } else {
          int index = 0;
          for (StudentEntity entity : studentEntityList) {
            if (entity.getuId() == uid) {
              break;
            }
            index++;
          }
          if (index < studentEntityList.size()) {
            studentEntityList.remove(index);
            mStudentAdapter.notifyDataSetChanged();
          }
        }
      }
    });

  }

  @Override
  public void onConnectionInterrupted() {
    showNetError();

  }

  @Override
  public void onConnectionLost() {
    showNetError();
  }

  /**
   * Interrupted and lost connections share one dialog, created on first use; it is not shown again
   * while already showing.
   */
  private void showNetError() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (netInvalidDialog == null) {
          netInvalidDialog = new NetInvalidDialog(RoomActivity.this);
        }
        if (!netInvalidDialog.isShowing()) {
          netInvalidDialog.show();
        }
      }
    });
  }

  @Override
  public void onSignalLoginSuccess(int uid, int fd) {

  }

  @Override
  public void onSignalLoginFail(final int ecode) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ToastUtil.showToast(String.valueOf(ecode));
      }
    });

  }

  /**
   * 学生端默认nothing
   *
   * @param ecode
   */
  @Override
  public void logout(int ecode) {

  }

  @Override
  public void onMessageInstantReceive(final String account, final int uid, final String msg) {
    LogConfig.d("RECIEVE_SIGNAL_MSG", "msg");
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        SignalEntity signalEntity = mPresenter.parseSignal(msg);
        if (signalEntity == null) {
          return;
        }
        if (signalEntity.getAction().equals(AgoraSignal.ACTION_MUTE_SELF)) {
          mPresenter.getRtcEngine().muteLocalAudioStream(true);
        } else if (signalEntity.getAction().equals(AgoraSignal.ACTION_UNMUTE_SELF)) {
          mPresenter.getRtcEngine().muteLocalAudioStream(false);
        } else if (signalEntity.getAction().equals(AgoraSignal.ACTION_LOGOUT)) {
          leaveAction = signalEntity.getAction();
          leaveHttpChannelFirst();
        }
      }
    });

  }

  @Override
  public void onMessageChannelReceive(String channelID, String account, int uid, final String msg) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        SignalEntity signalEntity = mPresenter.parseSignal(msg);
        if (signalEntity == null) {
          return;
        }
        if (signalEntity.getAction().equals(AgoraSignal.ACTION_MUTE_OTHERS)) {
          if (studentEntityList == null || studentEntityList.size() == 0) {
            return;
          }
          for (StudentEntity entity : studentEntityList) {
            mPresenter.getRtcEngine().muteRemoteAudioStream(entity.getuId(), true);
          }
        } else if (signalEntity.getAction().equals(AgoraSignal.ACTION_UNMUTE_OTHERS)) {
          if (studentEntityList == null || studentEntityList.size() == 0) {
            return;
          }
          for (StudentEntity entity : studentEntityList) {
            mPresenter.getRtcEngine().muteRemoteAudioStream(entity.getuId(), false);
          }
        }
      }
    });


  }

  @Override
  public void onError(final String name, final int ecode, final String desc) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ToastUtil.showToast(name + ":" + ecode + ":" + desc);
      }
    });
  }

  @Override
  public void onFeedbackSuccess() {
    new FeedBackResultDialog(this).show();
  }

  @Override
  public void onFirstLocalVideoFrame(int width, int height, int elapsed) {

  }

  @Override
  public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

  }

  @Override
  public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {

  }

  @Override
  public void onUserMuteAudio(int uid, boolean muted) {

  }

  @Override
  public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
  }

  @Override
  public void onMicrophoneEnabled(boolean enabled) {

  }

  /**
   * With a screen of 1920 by 1080, the teacher frame becomes 960x540 on the left, its video 960 by
   * 960*9/16 = 540, and the self frame 960x540 offset 960 to the right.
   */
  private void studentHalfScreen() {
    FDUtil.reSizeFrameLayoutChild(flTeacher, screenWH[0] / 2, screenWH[1] / 2, 0, 0, Gravity.LEFT|Gravity.CENTER_VERTICAL);
    FDUtil.reSizeFrameLayoutChild(teacherView, screenWH[0] / 2, screenWH[0] / 2 * 9 / 16, 0, 0, Gravity.CENTER);
    FDUtil.reSizeFrameLayoutChild(flSelf, screenWH[0] / 2, screenWH[1] / 2, screenWH[0] / 2, 0, Gravity.RIGHT|Gravity.CENTER_VERTICAL);
  }

  /**
   * With a screen of 1920 by 1080, the teacher frame fills 1920x1080 with a 1920x1080 video, and
   * the self frame shrinks to a fifth, 384x216, in the top-right corner.
   */
  private void teacherFullScreen() {
    FDUtil.reSizeFrameLayoutChild(flTeacher, screenWH[0], screenWH[1], 0, 0, Gravity.CENTER);
    FDUtil.reSizeFrameLayoutChild(teacherView, screenWH[0], screenWH[0] * 9 / 16, 0, 0, Gravity.CENTER);
    FDUtil.reSizeFrameLayoutChild(flSelf, screenWH[0] / 5, screenWH[1] / 5, 0, 0, Gravity.RIGHT|Gravity.TOP);
  }


  @Override
  public void onBackPressed() {
    showLeaveDialog();
  }

  private void showLeaveDialog() {
    new DoubleConfirmDialog.DConfirmBuilder()
        .setContext(this)
        .setTitle("退出直播")
        .setPositive(getString(R.string.commit))
        .setNavigate(getString(R.string.cancle))
        .setTipDesc("您是否要退出直播")
        .setmClickListener(mLeaveChannelListener)
        .build()
        .show();
  }


  @OnClick({R.id.ibtn_close, R.id.btn_feedback, R.id.btn_sep_screen})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ibtn_close:
        showLeaveDialog();
        break;
      case R.id.btn_feedback:
        feedback();
        break;
      case R.id.btn_sep_screen:
        sepScreenClick();
        break;
    }
  }

  /**
   * Flips the layout flag and then shows the button for the other mode: the full-screen layout
   * offers split screen, and the split layout offers full screen.
   */
  private void sepScreenClick() {
    isHarf = !isHarf;
    if (!isHarf) {
      btnSepScreen.setText("切换至分屏");
      btnSepScreen.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_harf_screen, 0, 0, 0);
      teacherFullScreen();
    } else {
      btnSepScreen.setText("切换至全屏");
      btnSepScreen.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_full_screen, 0, 0, 0);
      studentHalfScreen();
    }
  }

  /**
   * Confirming leaves without changing leaveAction, so a student-initiated exit finishes without
   * setting RESULT_OK.
   */
  private DialogBtnClickListener mLeaveChannelListener = new DialogBtnClickListener() {
    @Override
    public void onPositive(View view) {
      leaveHttpChannelFirst();
    }

    @Override
    public void onNavigate(View view) {

    }
  };

  private void feedback() {
    mPresenter.getFeedbackInfo();
  }

  /**
   * Step one of leaving: asks the presenter to leave the class over HTTP and shows the loading
   * dialog. The channel itself is left only in showHttpLeaveSuccess.
   */
  private void leaveHttpChannelFirst() {
    mPresenter.leave(liveEntity.getClass_id());
    if (loadingDialog != null) {
      loadingDialog.show();
    }
  }

  @Override
  public void showHttpLeaveSuccess() {
    flSelf.removeView(mLocalView);
    mPresenter.leavelChannel(liveEntity.getChannel_name());
    if (leaveAction.equals(AgoraSignal.ACTION_LOGOUT)) {
      setResult(RESULT_OK);
    }
    finish();
  }

  /**
   * Whether the top control bar and the student strip are currently shown; touches and the
   * auto-hide runnable toggle it.
   */
  private boolean controllBarStatus = false;
  /**
   * Remaining repeat volume reports, decremented by CountDownHandler.
   */
  private int countDownTimes = 5;
  /**
   * Starts empty and is set only by a logout signal.
   */
  private String leaveAction = "";

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      controllBarStatus = !controllBarStatus;
      showControllBar(controllBarStatus);
    }
    return super.onTouchEvent(event);
  }

  /**
   * Auto-hide task; it skips the UI change once the activity is finishing.
   */
  private Runnable controllBarDismssRunnable = new Runnable() {
    @Override
    public void run() {
      if (!isFinishing()) {
        controllBarStatus = false;
        showControllBar(controllBarStatus);
      }
    }
  };

  /**
   * Animates the top control bar and the bottom student strip in or out together. Showing queues a
   * hide after five seconds, and hiding cancels the pending hide.
   */
  private void showControllBar(boolean show) {
    if (!isFinishing()) {
      llControllContent.setAnimation(AnimationUtils.loadAnimation(this, show ? R.anim.top_in : R.anim.top_out));
      llControllContent.setVisibility(show ? View.VISIBLE : View.GONE);
      rclvStudents.setAnimation(AnimationUtils.loadAnimation(this, show ? R.anim.bottom_in : R.anim.bottom_out));
      rclvStudents.setVisibility(show ? View.VISIBLE : View.GONE);
      if (show) {
        mHandler.postDelayed(controllBarDismssRunnable, 5000);
      } else {
        mHandler.removeCallbacks(controllBarDismssRunnable);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    mVolumeChangeObserver.registerReceiver();
  }

  @Override
  protected void onPause() {
    mVolumeChangeObserver.unregisterReceiver();
    super.onPause();
  }

  @Override
  public Context getContext() {
    return null;
  }

  @Override
  public void showFeedbackInfo(List<String> info) {
    final FeedBackDialog feedBackDialog = new FeedBackDialog(this, info);
    feedBackDialog.setDialogBtnClickListener(new DialogBtnClickListener() {
      @Override
      public void onPositive(View view) {
        List<ChoiceEntity> choices = feedBackDialog.getchoices();
        List<String> feedbacks = new ArrayList<>();
        for (ChoiceEntity entity : choices) {
          feedbacks.add(entity.getName());
        }
        mPresenter.complain(courseEntity.getTemp_class_id(), feedbacks);
      }

      @Override
      public void onNavigate(View view) {

      }
    });
    feedBackDialog.show();
  }

  @Override
  public void showError(String message) {
    ToastUtil.showToast(message);
  }

  @Override
  public void showAgoraError(final int error) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ToastUtil.showToast(String.valueOf(error));
      }
    });
  }

  @Override
  public float getSizeInDp() {
    return 375;
  }

  @Override
  public boolean isBaseOnWidth() {
    return false;
  }

  @Override
  public boolean isFullScreen() {
    return true;
  }


  @Override
  public Resources getResources() {
    AutoSizeCompat.autoConvertDensity(super.getResources(), getSizeInDp(),
        isBaseOnWidth());
    return super.getResources();
  }


  /**
   * Static, and holding the activity only weakly, so queued volume requests do not keep a
   * destroyed activity in memory; a request that arrives after the activity is collected is
   * dropped.
   */
  private static class CountDownHandler extends Handler {

    public static final int COUNT_DOWN_REQUEST = 0x123;

    private WeakReference<RoomActivity> weakAct;

    public CountDownHandler(RoomActivity activity) {
      weakAct = new WeakReference<RoomActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      RoomActivity act = weakAct.get();
      if (act == null) {
        return;
      }
      switch (msg.what) {
        case COUNT_DOWN_REQUEST:
          if (act.countDownTimes > 0) {
            act.countDownTimes--;
            act.sendVolume();
          }
          break;
      }
    }
  }

}
